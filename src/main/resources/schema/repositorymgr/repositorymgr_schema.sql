-- Schema of the firmware database (repositorymgr): the firmware repositories (RepositoryEntity),
-- their catalogs with bundles and packages (CatalogEntity, SoftwareBundleEntity,
-- SoftwareComponentEntity) and the update packages staged from them (UpdatePackageEntity,
-- UpdateComponentEntity). Row ids are uuid strings made by Hibernate.
-- version: 1.0.0

CREATE TABLE repository (
    id              VARCHAR(64)   NOT NULL PRIMARY KEY,
    name            VARCHAR(255)  NOT NULL,
    source_location VARCHAR(2048) NOT NULL
);

CREATE TABLE catalog (
    id              VARCHAR(64) NOT NULL PRIMARY KEY,
    repository_id   VARCHAR(64) NOT NULL REFERENCES repository (id),
    download_status VARCHAR(32)
);

CREATE TABLE software_bundle (
    id             VARCHAR(64) NOT NULL PRIMARY KEY,
    catalog_id     VARCHAR(64) NOT NULL REFERENCES catalog (id),
    name           VARCHAR(255),
    model_name     VARCHAR(255),
    system_id      VARCHAR(32),
    os_code        VARCHAR(32),
    vendor_version VARCHAR(64),
    release_date   TIMESTAMP
);

CREATE TABLE software_component (
    id             VARCHAR(64) NOT NULL PRIMARY KEY,
    bundle_id      VARCHAR(64) NOT NULL REFERENCES software_bundle (id),
    name           VARCHAR(255),
    component_id   VARCHAR(64),
    component_type VARCHAR(64),
    device_id      VARCHAR(16),
    subdevice_id   VARCHAR(16),
    vendor_id      VARCHAR(16),
    subvendor_id   VARCHAR(16),
    vendor_version VARCHAR(64),
    path           VARCHAR(2048),
    hash_md5       VARCHAR(64)
);

CREATE TABLE update_package (
    id                  VARCHAR(64) NOT NULL PRIMARY KEY,
    repository_id       VARCHAR(64) NOT NULL REFERENCES repository (id),
    bundle_staging_type VARCHAR(32) NOT NULL,
    status              VARCHAR(32)
);

CREATE TABLE update_component (
    id                       VARCHAR(64) NOT NULL PRIMARY KEY,
    package_id               VARCHAR(64) NOT NULL REFERENCES update_package (id),
    component_id             VARCHAR(64),
    component_name           VARCHAR(255),
    device_id                VARCHAR(16),
    subdevice_id             VARCHAR(16),
    vendor_id                VARCHAR(16),
    subvendor_id             VARCHAR(16),
    device_model_name        VARCHAR(255),
    os_code                  VARCHAR(32),
    appliance_component_path VARCHAR(2048),
    stage_failure_code       VARCHAR(64)
);
