-- Schema of the message log's database (localizablelogger), read by ResourcePathDBDefs:
-- statements end with ';', and the version below is stored in orion_version once they ran.
-- version: 1.0.0

-- Stored localizable messages (LocalizableMessageEntity)
CREATE SEQUENCE seq_localizable_messages;

CREATE TABLE localizable_messages (
    msg_id bigint NOT NULL PRIMARY KEY,
    message_code character varying(255) NOT NULL,
    marshalled_localizable_message text NOT NULL
);

-- Log entries, each referring to a stored message (LogLocalizableMessageEntity)
CREATE SEQUENCE seq_log_messages;

CREATE TABLE log_messages (
    log_id bigint NOT NULL PRIMARY KEY,
    msg_id bigint NOT NULL REFERENCES localizable_messages (msg_id),
    bundle_name character varying(255) NOT NULL,
    category character varying(64) NOT NULL,
    severity character varying(64) NOT NULL,
    user_name character varying(255),
    correlation_id character varying(255),
    agent_id character varying(255),
    timestamp_col timestamp NOT NULL
);

-- Log entries with their message code and text (LogLocalizableMessageView)
CREATE VIEW log_messages_view AS
    SELECT l.log_id, l.msg_id, l.bundle_name, l.category, l.severity, l.user_name,
           l.correlation_id, l.agent_id, l.timestamp_col,
           m.message_code, m.marshalled_localizable_message
    FROM log_messages l
    JOIN localizable_messages m ON m.msg_id = l.msg_id;
