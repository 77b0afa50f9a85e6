-- Schema of the discovery manager's database (discoverymgr): the discovery request groups and
-- the discovery requests they hold (entities DiscoveryRequestGroup and DiscoveryRequestRef).
-- version: 1.0.0

CREATE SEQUENCE seq_discovery_request_group START 1 INCREMENT 1;

CREATE SEQUENCE seq_discovery_request_ref START 1 INCREMENT 1;

CREATE TABLE discovery_request_group (
    id           BIGINT       NOT NULL PRIMARY KEY,
    name         VARCHAR(255) NOT NULL UNIQUE,
    display_name VARCHAR(255),
    created_by   VARCHAR(255),
    updated_by   VARCHAR(255)
);

CREATE TABLE discovery_request_ref (
    id           BIGINT       NOT NULL PRIMARY KEY,
    ref_id       VARCHAR(255) NOT NULL,
    ref_type     VARCHAR(255) NOT NULL,
    display_name VARCHAR(255)
);

CREATE TABLE discovery_request_group_ref_rel (
    group_id BIGINT NOT NULL REFERENCES discovery_request_group (id),
    ref_id   BIGINT NOT NULL REFERENCES discovery_request_ref (id),
    PRIMARY KEY (group_id, ref_id)
);
