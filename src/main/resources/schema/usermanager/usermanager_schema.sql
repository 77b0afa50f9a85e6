-- Schema of the user manager's database (usermanager), read by ResourcePathDBDefs:
-- statements end with ';', and the version below is stored in orion_version once they ran.
-- The roles and the system user (id 0) with its API key pair are added by LocalUserManager.
-- version: 1.0.0

-- Users (UserEntity); password holds a BCrypt hash
CREATE SEQUENCE seq_users START WITH 1;

CREATE TABLE users (
    user_seq_id bigint NOT NULL PRIMARY KEY,
    user_name character varying(255) NOT NULL,
    domain_name character varying(255) NOT NULL,
    group_name character varying(255),
    group_dn character varying(1024),
    first_name character varying(255),
    last_name character varying(255),
    enabled boolean NOT NULL,
    is_system_user boolean NOT NULL,
    email character varying(255),
    phone_number character varying(64),
    password character varying(255),
    update_password boolean NOT NULL,
    user_preference text,
    created_by character varying(255),
    created_date timestamp,
    updated_by character varying(255),
    updated_date timestamp,
    UNIQUE (user_name, domain_name)
);

-- Roles (RolesEntity): the role names of AsmUserRole and their privilege sets
CREATE TABLE roles (
    role_name character varying(64) NOT NULL PRIMARY KEY,
    privilege_set bigint NOT NULL
);

-- The roles of each user (UserEntity.role)
CREATE TABLE user_roles (
    user_seq_id bigint NOT NULL REFERENCES users (user_seq_id) ON DELETE CASCADE,
    role_name character varying(64) NOT NULL REFERENCES roles (role_name),
    PRIMARY KEY (user_seq_id, role_name)
);

-- The API key pair of each user (AccessKeyPairEntity), which signed requests are checked with
CREATE TABLE user_key_pairs (
    user_seq_id bigint NOT NULL PRIMARY KEY REFERENCES users (user_seq_id) ON DELETE CASCADE,
    api_key character varying(255) NOT NULL UNIQUE,
    api_secret character varying(255) NOT NULL
);
