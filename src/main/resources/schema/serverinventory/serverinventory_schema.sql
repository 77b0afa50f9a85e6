-- Schema of the server app's database (serverinventory), read by ResourcePathDBDefs: statements
-- end with ';', and the version below is stored once they ran. Keys are uuid strings set by
-- Hibernate, except the server's and the discovery request's ref id (assigned) and the virtual
-- disk's id (set by discovery).
-- version: 1.0.0

-- Discovered servers (ServerInventoryEntity)
CREATE TABLE server_inventory (
    ref_id                character varying(255) NOT NULL PRIMARY KEY,
    ref_type              character varying(255),
    display_name          character varying(255),
    management_ip         character varying(255),
    credential_id         character varying(255),
    device_id             character varying(255),
    service_tag           character varying(255),
    mgmt_mac_address      character varying(255),
    mgmt_dns_name         character varying(255),
    net_mask              character varying(255),
    inventory_time        timestamp,
    server_type           character varying(64),
    operating_system_name character varying(255),
    hostname              character varying(255),
    model                 character varying(255),
    asset_tag             character varying(255),
    harddisk              integer NOT NULL DEFAULT 0,
    sdcard                integer NOT NULL DEFAULT 0,
    sd_state              character varying(64),
    boot_source           character varying(255),
    bios                  text,
    memory                bigint,
    no_of_controllers     integer NOT NULL DEFAULT 0,
    power_state           character varying(64),
    health                character varying(64),
    current_job           character varying(255)
);

CREATE INDEX server_inventory_service_tag_idx ON server_inventory (service_tag);

-- Processors of a server (ProcessorEntity)
CREATE TABLE processor_inventory (
    id                  character varying(255) NOT NULL PRIMARY KEY,
    server_ref          character varying(255) CONSTRAINT processor_server_fk REFERENCES server_inventory (ref_id),
    fqdd                character varying(255),
    model               character varying(255),
    manufacturer        character varying(255),
    cores               integer NOT NULL DEFAULT 0,
    enabled_cores       integer NOT NULL DEFAULT 0,
    current_clock_speed integer NOT NULL DEFAULT 0,
    max_clock_speed     integer NOT NULL DEFAULT 0
);

-- Memory modules of a server (MemoryEntity)
CREATE TABLE memory_inventory (
    id                              character varying(255) NOT NULL PRIMARY KEY,
    server_ref                      character varying(255) CONSTRAINT memory_server_fk REFERENCES server_inventory (ref_id),
    bank_label                      character varying(255),
    current_operating_speed         integer NOT NULL DEFAULT 0,
    fqdd                            character varying(255),
    instance_id                     character varying(255),
    last_system_inventory_time      timestamp,
    last_update_time                timestamp,
    manufacture_date                timestamp,
    manufacturer                    character varying(255),
    memory_type                     character varying(255),
    memory_technology               character varying(255),
    model                           character varying(255),
    part_number                     character varying(255),
    primary_status                  character varying(255),
    memory_rank                     character varying(255),
    remaining_rated_write_endurance character varying(255),
    serial_number                   character varying(255),
    size                            integer NOT NULL DEFAULT 0,
    speed                           integer NOT NULL DEFAULT 0
);

-- Firmware and software components of a server (FirmwareInventoryEntity)
CREATE TABLE firmware_inventory (
    firmware_id      character varying(255) NOT NULL PRIMARY KEY,
    device_ref       character varying(255) CONSTRAINT firmware_server_fk REFERENCES server_inventory (ref_id),
    fqdd             character varying(255),
    name             character varying(255),
    version          character varying(255),
    updateable       boolean NOT NULL DEFAULT false,
    component_id     character varying(255),
    device_id        character varying(255),
    subdevice_id     character varying(255),
    vendor_id        character varying(255),
    subvendor_id     character varying(255),
    component_type   character varying(255),
    last_update_time timestamp
);

-- Sensors of a server's management controller (IDracDCIMSensorEntity)
CREATE TABLE sensor_inventory (
    id                            character varying(255) NOT NULL PRIMARY KEY,
    server_ref                    character varying(255) CONSTRAINT sensor_server_fk REFERENCES server_inventory (ref_id),
    creation_class_name           character varying(255),
    current_state                 character varying(255),
    device_id                     character varying(255),
    element_name                  character varying(255),
    enabled_state                 character varying(255),
    health_state                  character varying(255),
    operational_status            character varying(255),
    other_sensor_type_description character varying(255),
    possible_states               text,
    primary_status                character varying(255),
    requested_state               character varying(255),
    sensor_type                   character varying(255),
    system_creation_class_name    character varying(255),
    system_name                   character varying(255)
);

-- Logical network interfaces of a server and their identities (LogicalNetworkInterfaceEntity,
-- LogicalNetworkIdentityInventoryEntity); network_mode is the NetworkMode ordinal
CREATE TABLE logical_network_interface_inventory (
    id                 character varying(255) NOT NULL PRIMARY KEY,
    server_ref         character varying(255) CONSTRAINT network_interface_server_fk REFERENCES server_inventory (ref_id),
    vendor             character varying(255),
    vendor_id          character varying(255),
    product            character varying(255),
    product_id         character varying(255),
    fqdd               character varying(255),
    network_mode       integer,
    relative_bw_weight integer NOT NULL DEFAULT 0,
    max_bandwidth      double precision NOT NULL DEFAULT 0,
    port_id            character varying(255)
);

CREATE TABLE logical_network_identity (
    id                 character varying(255) NOT NULL PRIMARY KEY,
    interface_ref      character varying(255) CONSTRAINT network_identity_interface_fk REFERENCES logical_network_interface_inventory (id),
    identity_type      character varying(64),
    permanent_identity character varying(255),
    current_identity   character varying(255)
);

-- Storage controllers of a server and their enclosures and disks (ControllerEntity,
-- EnclosureEntity, PhysicalDiskEntity, VirtualDiskEntity, DiskMappingEntity)
CREATE TABLE controller (
    id                 character varying(255) NOT NULL PRIMARY KEY,
    server_ref         character varying(255) CONSTRAINT controller_server_fk REFERENCES server_inventory (ref_id),
    fqdd               character varying(255),
    product_name       character varying(255),
    device_description character varying(255),
    firmware_version   character varying(255),
    driver_version     character varying(255),
    pci_slot           integer,
    num_phys_disks     integer NOT NULL DEFAULT 0,
    cache_size_in_mb   character varying(255)
);

CREATE TABLE enclosure (
    id               character varying(255) NOT NULL PRIMARY KEY,
    controller_ref   character varying(255) CONSTRAINT enclosure_controller_fk REFERENCES controller (id),
    fqdd             character varying(255),
    product_name     character varying(255),
    slot_count       integer NOT NULL DEFAULT 0,
    firmware_version character varying(255)
);

CREATE TABLE physical_disk (
    id                              character varying(255) NOT NULL PRIMARY KEY,
    controller_ref                  character varying(255) CONSTRAINT pdisk_controller_fk REFERENCES controller (id),
    fqdd                            character varying(255),
    device_description              character varying(255),
    raid_status                     integer,
    slot                            character varying(255),
    sizeInBytes                     character varying(255),
    security_state                  integer,
    bus_protocol                    integer,
    mediaType                       character varying(255),
    hot_spare                       character varying(255),
    device_serial                   character varying(255),
    manufacturer                    character varying(255),
    model                           character varying(255),
    remaining_rated_write_endurance character varying(255),
    roll_up_status                  character varying(255),
    predictive_failure_state        character varying(255),
    state                           character varying(255),
    encryption_types                character varying(255)
);

CREATE TABLE virtual_disk (
    id                 character varying(255) NOT NULL PRIMARY KEY,
    controller_ref     character varying(255) CONSTRAINT vdisk_controller_fk REFERENCES controller (id),
    fqdd               character varying(255),
    name               character varying(255),
    raid_status        integer,
    raidtype           character varying(255),
    disk_size_in_bytes character varying(255),
    mediatype          character varying(255),
    read_cache_policy  integer,
    write_cache_policy integer,
    roll_up_status     character varying(255)
);

CREATE TABLE raid_disk_mapping (
    id         character varying(255) NOT NULL PRIMARY KEY,
    vdisk_id   character varying(255) CONSTRAINT disk_mapping_vdisk_fk REFERENCES virtual_disk (id),
    vdisk_fqdd character varying(255),
    pdisk_fqdd character varying(255)
);

-- Requests to discover a server by IP address (ServerIPDiscoveryReqEntity)
CREATE TABLE server_ip_discovery_request (
    ref_id        character varying(255) NOT NULL PRIMARY KEY,
    ref_type      character varying(255) NOT NULL,
    display_name  character varying(255),
    credential_id character varying(255),
    ip_address    character varying(255),
    created_by    character varying(255),
    created_date  timestamp,
    updated_by    character varying(255),
    updated_date  timestamp
);
