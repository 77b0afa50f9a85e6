package com.selnenia.asm.asmcore.asmmanager.client.credential;

/**
 * The kinds of credentials the manager keeps. A credential of the first four kinds is a user name
 * and a password; the SNMP kinds also hold what the SNMP trap converter needs to read the traps of
 * devices: a community string (v2c), or a user with an authentication and a privacy password (v3).
 */
public enum CredentialType {
    /** Of a server's management controller, such as the default credential of the server app. */
    server,
    /** Of the operating system of a host. */
    os,
    /** Of a storage (ScaleIO) gateway. */
    scaleio,
    /** Of a presentation server. */
    presentationserver,
    /** An SNMP v2c community string. */
    snmpv2c,
    /** An SNMP v3 user. */
    snmpv3
}
