/*
 * Holds the database names that the rest of the program shares as plain strings: a table name, a
 * sequence name and column names for each table, plus a few complete SQL statements at the end.
 * Each block starts with a table name constant (mostly prefixed T_SPEC_) and a sequence constant
 * (prefixed SEQ_), then column constants under a short prefix of its own. Callers can read the
 * constants through the interface name or by implementing it. The SQL strings spell their table
 * and column names out as literals rather than building them from the constants above, so the two
 * must be kept in step by hand.
 */
package com.selnenia.pg.orion.common.constants;

/**
 * Every field in an interface is implicitly public, static and final, and each one here is a
 * compile-time constant. The compiler therefore copies the value into each class that reads it. A
 * changed value reaches a caller only after that caller is recompiled too.
 */
public interface TableConstants {

    // ORION_CONFIGURATION table details:
    public static final String T_SPEC_CONFIGURATION = "configuration";
    /**
     * Most blocks follow this pattern: the sequence name is SEQ_ plus the upper-cased table name.
     * A few later blocks (task_svctag_map, software_identity, host_compliance_info,
     * localized_msg_codes) give theirs in lower case instead.
     */
    public static final String SEQ_CONFIGURATION = "SEQ_CONFIGURATION";        
    /**
     * The value "id" also appears as ECATE_ID, EDEF_ID, WARRANTY_ID, FIRMWAREUPDATE_ID,
     * HINV_HARDWARE_INVENTORY_ID_12G, SOFTWARE_ID and LOCALIZED_MESSAGES_ID. Only the constant's
     * prefix tells which table is meant, because the interface has a single flat namespace.
     */
    public static final String C_ID = "id";
    /**
     * GET_UPDATE_REPOSITORY filters on this column by its literal name "key", not through this
     * constant.
     */
    public static final String C_KEY = "key";
    public static final String C_DESCRIPTION = "description"; 
    /**
     * GET_UPDATE_REPOSITORY reads this column, and INSERT_CONFIGURATION_UPDATE_KEY writes it as
     * its third bound parameter.
     */
    public static final String C_VALUE = "value"; 
    /**
     * INSERT_CONFIGURATION_UPDATE_KEY always writes the fixed value 1 into this column.
     */
    public static final String C_CONFIGURATION_TYPE = "configuration_type";
    /**
     * INSERT_CONFIGURATION_UPDATE_KEY fills this from now() on the database side, so callers never
     * bind it.
     */
    public static final String C_LASTUPDATED = "lastupdated";
    
    // DEPLOYMENT_TEMPLATE table details:
    public static final String T_SPEC_DEPLOYMENT_TEMPLATE = "deployment_template";
    public static final String SEQ_DEPLOYMENT_TEMPLATE = "SEQ_DEPLOYMENT_TEMPLATE";
    public static final String DT_DEPLOYMENT_TEMPLATE_ID = "deployment_template_id";  
    /**
     * Holds the same string as OS_OS_PROFILE_ID, so queries joining deployment_template to
     * operating_system_profile can use one name for both sides.
     */
    public static final String DT_OS_PROFILE_ID = "os_profile_id"; 
    /**
     * Holds the same string as HPROF_HARDWARE_PROFILE_ID in the hardware_profile block.
     */
    public static final String DT_HARDWARE_PROFILE_ID = "hardware_profile_id";          
    public static final String DT_NAME = "name";
    public static final String DT_DESCRIPTION = "description"; 
    public static final String DT_CREATION_DATE = "creation_date"; 
    public static final String DT_UPDATE_DATE = "update_date";
    public static final String DT_UPDATED_BY = "updated_by";
    public static final String DT_CREATED_BY = "created_by";

    // EVENT_LOG table details:
    public static final String T_SPEC_EVENT_LOG = "event_log";
    public static final String SEQ_EVENT_LOG = "SEQ_EVENT_LOG";
    public static final String EL_EVENT_LOG_ID = "event_log_id";
    public static final String EL_CREATION_TIME = "creation_time";
    public static final String EL_MESSAGE = "message";
    /**
     * "device_id" is also the value of D_DEVICE_ID, WARRANTY_DEVICE_ID and
     * SOFTWARE_DEVICE_DEVICEID.
     */
    public static final String EL_DEVICE_ID = "device_id";
    public static final String EL_PROCESS_STATUS = "process_status";
    public static final String EL_SOURCE_IP = "source_ip";

    // EVENT_CATALOG table details:
    public static final String T_SPEC_EVENT_CATALOG = "event_catalog";
    public static final String SEQ_EVENT_CATALOG = "SEQ_EVENT_CATALOG";
    public static final String ECATA_EVENT_CATALOG_ID = "event_catalog_id";
    public static final String ECATA_NAME = "name";
    public static final String ECATA_RELEASE_VERSION = "release_version";

    // EVENT_CATEGORY table details:
    public static final String T_SPEC_EVENT_CATEGORY = "event_category";
    public static final String SEQ_EVENT_CATEGORY = "SEQ_EVENT_CATEGORY";
    /**
     * This table has two id-like columns: the plain "id" here and event_category_id on the next
     * line. EDEF_ID and EDEF_EVENT_DEFINITION_ID form the same pair for event_definition.
     */
    public static final String ECATE_ID = "id";
    public static final String ECATE_EVENT_CATEGORY_ID = "event_category_id";
    public static final String ECATE_NAME = "name";

    // EVENT_DEFINITION table details:
    public static final String T_SPEC_EVENT_DEFINITION = "event_definition";
    public static final String SEQ_EVENT_DEFINITION = "SEQ_EVENT_DEFINITION";
    public static final String EDEF_ID = "id";
    public static final String EDEF_EVENT_DEFINITION_ID = "event_definition_id";
    public static final String EDEF_NAME = "name";
    public static final String EDEF_DESCRIPTION = "description";

    // EVENT_FILTER table details:
    public static final String T_SPEC_EVENT_FILTER = "event_filter";
    public static final String SEQ_EVENT_FILTER = "SEQ_EVENT_FILTER";
    public static final String EFIL_EVENT_FILTER_ID = "event_filter_id";
    public static final String EFIL_NAME = "name";
    public static final String EFIL_DESCRIPTION = "description";

    // EVENT_SEVERITY table details:
    public static final String T_SPEC_EVENT_SEVERITY = "event_severity";
    public static final String SEQ_EVENT_SEVERITY = "SEQ_EVENT_SEVERITY";
    public static final String ESEV_EVENT_SEVERITY_ID = "event_severity_id";
    public static final String ESEV_NAME = "name";

    // EVENT_TYPE table details:
    public static final String T_SPEC_EVENT_TYPE = "event_type";
    public static final String SEQ_EVENT_TYPE = "SEQ_EVENT_TYPE";
    public static final String ETYPE_EVENT_TYPE_ID = "event_type_id";
    public static final String ETYPE_NAME = "name";

    // SNMP_EVENT table details:
    public static final String T_SPEC_SNMP_EVENT = "snmp_event";
    public static final String SEQ_SNMP_EVENT = "SEQ_SNMP_EVENT";
    public static final String ESNMP_SNMP_EVENT_ID = "snmp_event_id";
    public static final String ESNMP_ENTERPRISE_OID = "enterprise_oid";
    public static final String ESNMP_GENERIC_TRAP_ID = "generic_trap_id";
    public static final String ESNMP_SPECIFIC_TRAP_ID = "specific_trap_id";

    // HARDWARE_INVENTORY table details:
    public static final String T_SPEC_HARDWARE_INVENTORY = "hardware_inventory";
    public static final String SEQ_HARDWARE_INVENTORY = "SEQ_HARDWARE_INVENTORY";
    public static final String HINV_HARDWARE_INVENTORY_ID = "hardware_inventory_id";
    public static final String HINV_SERVICE_TAG = "service_tag";
    public static final String HINV_INVENTORY_XML = "inventory_xml";
    public static final String HINV_CREATION_TIME = "creation_time";
    public static final String HINV_UPDATE_TIME = "update_time";
    public static final String HINV_POWERMONITORING_XML = "power_monitoring_xml";
    public static final String HINV_STORAGE_XML = "storage_xml";
    /**
     * Names the column that points at hardware_inventory_12g. That table's own key is the plain
     * "id" (HINV_HARDWARE_INVENTORY_ID_12G), not a column of this name.
     */
    public static final String HINV_12G_FOREIGN_KEY = "hardware_inventory_12g_id";

    // HOST_COMPLIANCE table details:
    public static final String HST_COMPLIANCE = "host_compliance";
    public static final String SEQ_HOST_COMPLIANCE = "SEQ_HOST_COMPLIANCE";
    public static final String HST_HOST_COMPLIANCE_ID = "host_compliance_id";
    /**
     * The host_compliance_info block reuses this value, and omsa_status, as
     * HOST_COMPLIANCE_INFO_IP_NAME and HOST_COMPLIANCE_INFO_COMSA_STATUS.
     */
    public static final String HST_HOST_IP_NAME = "host_ip_name";
    public static final String HST_OMSA_STATUS = "omsa_status";
    public static final String HST_OMSA_VERSION = "omsa_version";
    public static final String HST_CSIOR_STATUS = "csior_status";
    public static final String HST_REBOOT = "reboot";
    public static final String HST_LAST_RUN_DATE = "last_run_date";
    /**
     * Same string as CP_CONNECTION_PROFILE_ID, PCEM_CONNECTION_PROFILE_ID and
     * PWM_CONNECTION_PROFILE_ID.
     */
    public static final String HST_CONNECTION_PROFILE_ID = "connection_profile_id";
    public static final String HST_HYPERVISOR_VERSION = "hypervisor_version";
    public static final String HST_HYPERVISOR_STATUS = "hypervisor_status";

    // OPERATING_SYSTEM_PROFILE table details:
    public static final String T_SPEC_OPERATING_SYSTEM_PROFILE = "operating_system_profile";
    public static final String SEQ_OPERATING_SYSTEM_PROFILE = "SEQ_OPERATING_SYSTEM_PROFILE";
    public static final String OS_OS_PROFILE_ID = "os_profile_id";
    public static final String OS_ISO_LOCATION = "iso_location";
    public static final String OS_NAME = "name";
    public static final String OS_DESCRIPTION = "description";
    public static final String OS_SHARE_TYPE = "share_type";
    public static final String OS_USERNAME = "username";
    public static final String OS_PASSWORD = "password";
    public static final String OS_STAGING_FOLDER = "staging_folder";
    public static final String OS_CREATION_DATE = "creation_date";
    public static final String OS_UPDATE_DATE = "update_date";
    public static final String OS_UPDATED_BY = "updated_by";
    public static final String OS_DOMAIN = "domain";
    public static final String OS_VERSION = "version";

    // CONNECTION_PROFILE table details:
    public static final String T_SPEC_CONNECTION_PROFILE = "connection_profile";
    public static final String SEQ_CONNECTION_PROFILE = "SEQ_CONNECTION_PROFILE";
    public static final String CP_CONNECTION_PROFILE_ID = "connection_profile_id";
    public static final String CP_NAME = "name";
    public static final String CP_DESCRIPTION = "description";
    public static final String CP_CREATION_DATE = "creation_date";
    public static final String CP_UPDATE_DATE = "update_date";
    public static final String CP_CREATED_BY = "created_by";
    public static final String CP_UPDATED_BY = "updated_by";
    /**
     * The only int in the interface, so it can never serve as a table or column name. It holds a
     * count of 250, kept beside the connection_profile columns.
     */
    public static final int CP_PROFILE_NAME_LENGTH = 250;

    // PROFILE_CONSOLE table details:
    public static final String T_SPEC_PROFILE_CONSOLE = "profile_console";
    public static final String SEQ_PROFILE_CONSOLE = "SEQ_PROFILE_CONSOLE";
    /**
     * Same string as PCEM_CONSOLE_ID and S_CONSOLE_ID, which is how the profile-console map and
     * console blocks line up with this one.
     */
    public static final String PC_CONSOLE_ID = "console_id";
    public static final String PC_NETWORK_ADDRESS = "network_address";

    // PROFILE_CONSOLE_ENTITY table details:
    public static final String T_SPEC_PROFILE_CONSOLE_ENTITY = "profile_console_entity";
    public static final String SEQ_PROFILE_CONSOLE_ENTITY = "SEQ_PROFILE_CONSOLE_ENTITY";
    /**
     * Same string as PCEM_PROFILE_CONSOLE_ENTITY_ID in the map block below.
     */
    public static final String PCE_PROFILE_CONSOLE_ENTITY_ID = "profile_console_entity_id";
    public static final String PCE_TYPE = "type";
    public static final String PCE_NAME = "name";
    /**
     * The type, name and entity_id columns repeat the CE_ block of console_entity under a
     * different table name.
     */
    public static final String PCE_ENTITY_ID = "entity_id";    

    // PROFILE_CONSOLE_ENTITY_MAP table details:
    public static final String T_SPEC_PROFILE_CONSOLE_ENTITY_MAP = "profile_console_entity_map";
    public static final String SEQ_PROFILE_CONSOLE_ENTITY_MAP = "SEQ_PROFILE_CONSOLE_ENTITY_MAP";
    /**
     * The map table carries three references: connection profile, console and profile console
     * entity. Each reference column uses the same name as the key column of its own block.
     */
    public static final String PCEM_PROFILE_CONSOLE_ENTITY_MAP_ID = "profile_console_entity_map_id";
    public static final String PCEM_CONNECTION_PROFILE_ID = "connection_profile_id";
    public static final String PCEM_CONSOLE_ID = "console_id";        
    public static final String PCEM_PROFILE_CONSOLE_ENTITY_ID = "profile_console_entity_id";

    
    // PROFILE_WSMAN_MAP table details:
    public static final String T_SPEC_PROFILE_WSMAN_MAP = "profile_wsman_map";
    public static final String SEQ_PROFILE_WSMAN_MAP = "SEQ_PROFILE_WSMAN_MAP";
    public static final String PWM_PROFILE_WSMAN_MAP_ID = "profile_wsman_map_id";
    public static final String PWM_CONNECTION_PROFILE_ID = "connection_profile_id";
    /**
     * Same string as WCI_WSMAN_CREDENTIALS_ID, which pairs this map column with the
     * wsman_credentials key.
     */
    public static final String PWM_WSMAN_CREDENTIALS_ID = "wsman_credentials_id";    

    // WSMAN_CREDENTIALS table details:
    public static final String T_SPEC_WSMAN_CREDENTIALS = "wsman_credentials";
    public static final String SEQ_WSMAN_CREDENTIALS = "SEQ_WSMAN_CREDENTIALS";
    public static final String WCI_WSMAN_CREDENTIALS_ID = "wsman_credentials_id";
    public static final String WCI_TYPE = "type"; 
    public static final String WCI_USERID = "userid";   
    public static final String WCI_PASSWORD = "password";
    public static final String WCI_CERTIFICATE_CHECK = "certificate_check";
    
    // SERVER_DETAILS table details:
    public static final String T_SPEC_SERVER_DETAILS = "server_details";
    public static final String SEQ_SERVER_DETAILS = "SEQ_SERVER_DETAILS";
    /**
     * Mixed-case column names such as "serverId" are stored exactly as written here. Any quoting
     * or case folding is left to the code that consumes the string.
     */
    public static final String SD_SERVERID = "serverId";
    public static final String SD_SERVICE_TAG = "service_tag";
    public static final String SD_CHASSIS_SERVICE_TAG = "chassis_service_tag";
    public static final String SD_IP_ADDRESS = "ip_address";
    public static final String SD_HOST_NAME = "host_name";
    public static final String SD_MAC_ADDRESS = "mac_address";
    public static final String SD_VERSION = "version";
    public static final String SD_MODEL = "model";     
    public static final String SD_SERVER_STATUS = "server_status";
    public static final String SD_TEMPLATE = "template";
    public static final String SD_SERVER_IP = "server_ip"; 
    public static final String SD_HOST_LOM_MAC = "host_lom_mac";
    public static final String SD_USERNAME = "username";
    public static final String SD_PASSWORD = "password";
    public static final String SD_PLATFORM_GUID = "platform_guid";
    public static final String SD_CSIOR_STATUS = "csior_status";
    public static final String SD_INSTALLED_IDRAC_FRWR_VERSION = "installed_idrac_frwr_ver";
    public static final String SD_INSTALLED_BIOS_VERSION = "installed_bios_ver";
    public static final String SD_INSTALLED_LIFECYCLE_CTRLR_VERSION = "installed_lifecycle_cntrlr_ver";
    public static final String SD_AVAILABLE_IDRAC_FRWR_VERSION = "available_idrac_frwr_ver";
    public static final String SD_AVAILABLE_BIOS_VERSION = "available_bios_ver";
    public static final String SD_IDRAC_COMPONENT_ID = "idrac_component_id";
    public static final String SD_AVAILABLE_LIFECYCLE_CTRLR_VERSION = "available_lifecycle_cntrlr_ver";
    public static final String SD_HAS_SDCARD = "sdcard_avail";
    /**
     * Listed under server_details but without the SD_ prefix, and its value keeps a capital G.
     */
    public static final String SYSTEM_12G = "system_12G";
    
    // SERVER_STATUS_LOOKUP table details:
    public static final String T_SPEC_SERVER_STATUS_LOOKUP = "server_status_lookup";
    public static final String SEQ_SERVER_STATUS_LOOKUP = "SEQ_SERVER_STATUS_LOOKUP";
    /**
     * Another mixed-case key name, like SD_SERVERID and SSTD_SERVICETAGDETAILSID.
     */
    public static final String SSL_STATUSID = "statusId";
    public static final String SSL_STATUS_TYPE = "status_type";
    public static final String SSL_STATUS_NAME = "status_name";
    public static final String SSL_STATUS_DESCRIPTION = "status_description";

    // iDRAC_NIC_DETAILS table details:
    public static final String T_SPEC_iDRAC_NIC_DETAILS = "idrac_nic_details";
    /**
     * The value is fully upper case (IDRAC), while the constant names in this block keep the
     * lowercase i of iDRAC.
     */
    public static final String SEQ_iDRAC_NIC_DETAILS = "SEQ_IDRAC_NIC_DETAILS";
    public static final String iDRAC_NIC_DETAILS_ID = "idrac_nic_details_id";
    public static final String iDRAC_CURR_MAC_ADDRESS = "current_mac_address";
    public static final String iDRAC_PERMANENT_MAC_ADDRESS = "permanent_mac_address";
    public static final String iDRAC_FLEX_MAC_ADDRESS = "flex_mac_address";
    public static final String iDRAC_PRODUCT_NAME = "product_name";
    public static final String iDRAC_NIC_FQDD = "fqdd";
    /**
     * Two constants in this block concern the server_details link: server_details_id here and
     * server_details_fKey below. They are distinct strings.
     */
    public static final String iDRAC_SERVER_DETAILS_ID = "server_details_id";
    public static final String iDRAC_DISPLAY_ORDER = "display_order";
    public static final String iDRAC_FOREIGN_KEY = "server_details_fKey";
    /**
     * A short value, "server", that doesn't follow the block's column naming. It carries no table
     * prefix in its value.
     */
    public static final String iDRAC_NIC_SERVER_REF = "server";
    
    // SERVICE_TAG_DETAILS table details:
    public static final String T_SPEC_SERVICE_TAG_DETAILS = "service_tag_details";
    public static final String SEQ_SERVICE_TAG_DETAILS = "SEQ_SERVICE_TAG_DETAILS";
    public static final String SSTD_SERVICETAGDETAILSID = "serviceTagDetailsId";
    public static final String SSTD_SERVICE_TAG = "service_tag";
    public static final String SSTD_IS_WHITE_LIST = "is_whitelist";

    // SUBSCRIPTION table details:
    public static final String T_SPEC_SUBSCRIPTION = "subscription";
    public static final String SEQ_SUBSCRIPTION = "SEQ_SUBSCRIPTION";
    public static final String S_SUBSCRIPTION_ID = "subscription_id";
    public static final String S_ENDPOINT_REFERENCE = "endpoint_reference";
    public static final String S_LAST_NOTIFICATION_ATTEMPT = "last_notification_attempt";
    /**
     * The S_ prefix is shared by the subscription block and the console block below (S_CONSOLE_ID,
     * S_NETWORK_ADDRESS).
     */
    public static final String S_LAST_SUCCESSFUL_SUCCESS = "last_successful_success";
    public static final String S_ACTIVE = "active";

    // SUBSCRIPTION_EVENT_FILTER table details:
    public static final String S_SUBSCRIPTION_EVENT_FILTER = "subscription_event_filter";

    // CONSOLE table details:
    public static final String T_SPEC_CONSOLE = "console";
    public static final String SEQ_CONSOLE = "SEQ_CONSOLE";
    public static final String S_CONSOLE_ID = "console_id";
    /**
     * Same string as PC_NETWORK_ADDRESS in profile_console.
     */
    public static final String S_NETWORK_ADDRESS = "network_address";

    // CONSOLE_ENTITY table details:
    public static final String T_SPEC_CONSOLE_ENTITY = "console_entity";
    public static final String SEQ_CONSOLE_ENTITY = "SEQ_CONSOLE_ENTITY";
    public static final String CE_CONSOLE_ENTITY_ID = "console_entity_id";
    public static final String CE_TYPE = "type";
    public static final String CE_NAME = "name";
    /**
     * Same string as PCE_ENTITY_ID.
     */
    public static final String CE_SPEC_ENTITY_ID = "entity_id";    

    // device table details:
    public static final String T_SPEC_DEVICE = "device";
    public static final String SEQ_DEVICE = "SEQ_DEVICE";
    public static final String D_DEVICE_ID = "device_id";
    public static final String D_HOST_IP = "host_ip";
    public static final String D_HOST_NAME = "host_name";
    /**
     * The device block defines no constant for the country code's allowed values; it names the
     * column only.
     */
    public static final String D_COUNTRY_CODE = "country_code";    

    // TASK table details:
    public static final String T_SPEC_TASK = "task";
    public static final String SEQ_TASK = "SEQ_TASK";
    public static final String T_TASK_ID = "task_id";
    public static final String T_NAME = "name";
    public static final String T_DESCRIPTION = "description";
    public static final String T_SCHEDULE = "schedule";
    public static final String T_CREATION_TIME = "creation_time";
    public static final String T_UPDATE_TIME = "update_time";
    public static final String T_LAST_RUN = "last_run";
    public static final String T_NEXT_RUN = "next_run";
    public static final String T_CREATED_BY = "created_by";
    public static final String T_UPDATED_BY = "updated_by";
    /**
     * Both task and task_type name a column "parameters" (T_PARAMETERS, TT_PARAMETERS).
     */
    public static final String T_PARAMETERS = "parameters";
    
    // TASK_HOST_MAP table details:
    public static final String T_TASK_HOST_MAP = "task_svctag_map";
    /**
     * Lowercase, unlike SEQ_TASK above.
     */
    public static final String SEQ_HOST_SVCTAG_MAP = "seq_task_svctag_map";
    public static final String T_MAP_ID = "map_id";
    /**
     * Same value as T_TASK_ID, so a map row can be matched to its task by the column name
     * "task_id" on both tables.
     */
    public static final String T_MAP_TASK_ID = "task_id";
    /**
     * Same value as HINV_SERVICE_TAG, SD_SERVICE_TAG, SSTD_SERVICE_TAG and WARRANTY_SERVICE_TAG.
     */
    public static final String T_MAP_SERVICE_TAG = "service_tag";
    public static final String T_MAP_IP_ADDRESS = "ip_address";
    public static final String T_MAP_UPDATE_TIME = "last_update_time";
    public static final String T_MAP_STATUS = "task_status";

    // TASK_EXECUTION_DETAIL_HISTORY table details:
    public static final String T_SPEC_TASK_EXECUTION_DETAIL_HISTORY = "task_execution_detail_history";
    public static final String SEQ_TASK_EXECUTION_DETAIL_HISTORY = "SEQ_TASK_EXECUTION_DETAIL_HISTORY";
    /**
     * GET_TASK_EXECUTION_HISTORY_DETAIL filters this table by a task_execution_history_id column,
     * which has no constant of its own in this block.
     */
    public static final String TEDH_TASK_EXECUTION_DETAIL_HISTORY_ID =  "task_execution_detail_history_id";
    public static final String TEDH_PROGRESS = "progress";
    public static final String TEDH_STATUS = "status";
    public static final String TEDH_START_TIME = "start_time";
    public static final String TEDH_END_TIME = "end_time";
    public static final String TEDH_EXECUTION_SUMMARY = "execution_summary";
    /**
     * UPDATE_TASK_EXECUTION_HISTORY_DETAIL rewrites this column and TEDH_EXECUTION_SUMMARY in a
     * single statement.
     */
    public static final String TEDH_EXECUTION_DETAIL = "execution_detail";
   
    // TASK_EXECUTION_HISTORY table details:
    public static final String T_SPEC_TASK_EXECUTION_HISTORY = "task_execution_history";
    public static final String SEQ_TASK_EXECUTION_HISTORY = "SEQ_TASK_EXECUTION_HISTORY";
    public static final String TEH_TASK_EXECUTION_HISTORY_ID =  "task_execution_history_id";
    public static final String TEH_PROGRESS = "progress";
    public static final String TEH_STATUS = "status";
    public static final String TEH_START_TIME = "start_time";
    public static final String TEH_END_TIME = "end_time";
    /**
     * GET_TASK_EXECUTION_HISTORY reads, and UPDATE_TASK_EXECUTION_HISTORY rewrites, this column by
     * its literal name.
     */
    public static final String TEH_MESSAGE = "message";
    public static final String TEH_LAST_UPDATE_TIME = "last_update_time";
    public static final String TEH_EXECUTED_BY = "executed_by";

    // TASK_TYPE table details:
    public static final String T_SPEC_TASK_TYPE = "task_type";
    public static final String SEQ_TASK_TYPE = "SEQ_TASK_TYPE";
    public static final String TT_TASK_TYPE_ID = "task_type_id";
    public static final String TT_NAME = "name";
    public static final String TT_PARENT_CLASS_NAME = "parent_class_name";
    public static final String TT_CLASS_NAME = "class_name";
    public static final String TT_PARAMETERS = "parameters";

    // HARDWARE_PROFILE table details:
    public static final String T_SPEC_HARDWARE_PROFILE = "hardware_profile";
    public static final String SEQ_HARDWARE_PROFILE = "SEQ_HARDWARE_PROFILE";
    public static final String HPROF_HARDWARE_PROFILE_ID = "hardware_profile_id";
    public static final String HPROF_NAME = "name";
    public static final String HPROF_DESCRIPTION = "description";
    /**
     * The constant says VMSERVER, while the value reads vmmServerAddress in camel case. The string
     * is what a query receives.
     */
    public static final String HPROF_VMSERVER_ADDRESS = "vmmServerAddress"; 
    public static final String HPROF_CREATION_DATE = "creation_date";
    public static final String HPROF_UPDATE_DATE = "update_date";
    public static final String HPROF_UPDATED_BY = "updated_by";
    /**
     * From here to the end of the block, the HPREF_, HPDEFAULT_, HPIDRAC_ and HPINCLUDE_ prefixes
     * still belong to hardware_profile.
     */
    public static final String HPREF_SERVER = "referenceidracip";
    public static final String HPREF_HOSTIPORNAME = "referencehostnameorip";
    public static final String HPREF_SERVICETAG = "servicetag";
    public static final String HPDEFAULT_ACTION = "profileDefaultAction";
    public static final String HPIDRAC_MODEL = "idracmodel";
    public static final String HPINCLUDE_BOOT_ORDER = "includeBootOrder";

    // HARDWARE_PROFILE_CONFIG_DETAILS table details:
    public static final String HPCONFIG_DETAILS_ID = "hardware_config_details_id";
    /**
     * The foreign-key column name ends in a mixed-case "FKey", like iDRAC_FOREIGN_KEY's "fKey".
     */
    public static final String HPCONFIG_FOREIGN_KEY = "hardware_profile_config_FKey";
    public static final String SEQ_HARDWARE_PROFILE_CONFIG_DETAILS = "SEQ_HARDWARE_PROFILE_CONFIG_DETAILS";
    /**
     * Uses a T_ prefix rather than T_SPEC_. GET_BIOS_SETTINGS_XML and UPDATE_BIOS_SETTINGS_XML
     * name this same table literally.
     */
    public static final String T_HARDWARE_PROFILE_CONFIG_DETAILS = "hardware_profile_config_details";
    public static final String HP_CONFIG_BOOT_ORDER_XML = "boot_order_details_xml";
    /**
     * The column read by GET_BIOS_SETTINGS_XML and written by UPDATE_BIOS_SETTINGS_XML.
     */
    public static final String HP_CONFIG_BIOS_SETTING_XML = "bios_settings_xml";
    public static final String HP_CONFIG_RAID_SETTING_XML = "raid_config_xml";
    /**
     * Matches the id column that GET_BIOS_SETTINGS_XML selects and UPDATE_BIOS_SETTINGS_XML
     * filters on.
     */
    public static final String HP_CONFIG_DETAILS_ID = "hardware_profile_config_details_id";
    public static final String HP_CONFIG_IDRAC_SETTING_XML = "idrac_config_xml";
    
 // VCENTER_DETAILS table details:
    public static final String T_SPEC_VCENTER_DETAILS = "vcenter_details";
    public static final String SEQ_VCENTER_DETAILS = "SEQ_VCENTER_DETAILS";
    public static final String VCENTER_DETAILS_ID = "vcenter_details_id";
    /**
     * Several values in this block mix case ("vcenter_Instance", "userName",
     * "vCenter_destination", "host_Profile"). They must be matched exactly by any code comparing
     * names.
     */
    public static final String VCENTER_INSTANCE = "vcenter_Instance";
    public static final String VCENTER_USERNAME = "userName";
    public static final String VCENTER_PASSWORD = "password";
    public static final String VCENTER_DESTINATION = "vCenter_destination";
    public static final String VCENTER_DESTINATION_ID = "vcenter_destination_id";
    public static final String VCENTER_NODE_TYPE = "vcenter_node_type";
    public static final String VCENTER_LOCKDOWN_MODE = "lock_down_mode";
    public static final String VCENTER_HOST_PROFILE = "host_Profile";
    public static final String VCENTER_CREATE_DATE = "create_date";
    /**
     * Unlike its neighbours, this value is a single camel-case word without underscores.
     */
    public static final String VCENTER_DETAILS = "vCenterDetails";
    // WARRANTY table details:
    public static final String T_SPEC_WARRANTY = "warranty";
    public static final String SEQ_WARRANTY = "SEQ_WARRANTY";
    public static final String WARRANTY_ID = "id";
    public static final String WARRANTY_SERVICE_TAG = "service_tag";
    /**
     * The constant says WARRANTY_XML, but the column it names is "inventory_xml", the same string
     * as HINV_INVENTORY_XML.
     */
    public static final String WARRANTY_WARRANTY_XML = "inventory_xml";
    public static final String WARRANTY_CREATION_TIME = "creation_time";
    public static final String WARRANTY_UPDATE_TIME = "update_time";
    public static final String WARRANTY_DEVICE_ID = "device_id";
    public static final String WARRANTY_ENTITLEMENT_TYPE = "entitlement_type"; 
    public static final String WARRANTY_SERVICE_LEVEL_CODE = "service_level_code";
    public static final String WARRANTY_SERVICE_LEVEL_DESCRIPTION = "service_level_description";
    public static final String WARRANTY_PROVIDER = "provider";  
    public static final String WARRANTY_START_DATE = "start_date";
    public static final String WARRANTY_END_DATE = "end_date";
    public static final String WARRANTY_DAYS_LEFT = "days_left";

 // Firmware Update table details:
    public static final String T_SPEC_FIRMWAREUPDATE = "firmware_update_entity";
    public static final String SEQ_FIRMWAREUPDATE = "SEQ_FIRMWAREUPDATE";
    public static final String FIRMWAREUPDATE_ID = "id";
    public static final String IDRAC_IP = "idracip";
    public static final String IDRAC_USERNAME = "idracusername";
    public static final String IDRAC_PASSWORD = "idracpassword";
    public static final String BIOS_UPDATE_STATUS = "biosupgradestatus";
    public static final String LC_UPDATE_STATUS = "lcupgradestatus";
    public static final String IDRAC_UPDATE_STATUS = "idracupgradestatus";
    public static final String HOST_NAME_OR_IP = "host";
    public static final String NETWORK_CONSOLE_ADDRESS = "networkconsoleaddress";
    public static final String FIRMWARE_UPDATE_STATUS = "firmwareupdatestatus"; 
    public static final String SOURCE_TYPE = "sourcetype"; 
    /**
     * "creationtime" has no underscore, unlike the "creation_time" used by EL_, HINV_, T_,
     * WARRANTY_ and LOCALIZED_MESSAGES_ constants.
     */
    public static final String CREATION_TIME = "creationtime"; 
    public static final String REBOOT_AFTER_UPDATE ="rebootafterupdate";
    public static final String UPDATE_UUID = "uuid";
    
    // HARDWARE_INVENTORY_12 G table details:
    public static final String T_SPEC_HARDWARE_INVENTORY_12G = "hardware_inventory_12g";
    public static final String SEQ_HARDWARE_INVENTORY_12G = "SEQ_HARDWARE_INVENTORY_12G";
    /**
     * The 12G inventory key is the plain "id". Other tables point to it through
     * HINV_12G_FOREIGN_KEY.
     */
    public static final String HINV_HARDWARE_INVENTORY_ID_12G = "id";
    public static final String HINV_INVENTORY_XML_12G = "inventory_xml";
    public static final String HINV_POWERMONITORING_XML_12G = "power_monitoring_xml";
    public static final String HINV_HARDWARE_INVENTORY_XML_12G = "hardware_inventory_xml";
    public static final String HINV_STORAGE_XML_12G = "storage_xml";
 // Deployable server table
    public static final String T_SPEC_DEPLOYABLE_SERVER = "deployable_server";  
    public static final String T_SPEC_DEPLOYABLE_GROUP = "deployable_group";
    public static final String SEQ_DEPLOYABLE_SERVER = "SEQ_DEPLOYABLE_SERVER";
    public static final String SEQ_DEPLOYABLE_GROUP = "SEQ_DEPLOYABLE_GROUP";
    /**
     * "server_id" here differs from SD_SERVERID's "serverId" in server_details.
     */
    public static final String DS_SERVERID = "server_id";
    
    /**
     * The group column for deployable servers. T_SPEC_DEPLOYABLE_GROUP and SEQ_DEPLOYABLE_GROUP
     * above name that group's table and sequence.
     */
    public static final String DS_GROUPID = "server_group_id";
    
    /**
     * Only this name starts with "v_". No sequence or column constants accompany it.
     */
    public static final String T_SPEC_TASK_DEPLOYABLE_SERVER_MAP = "v_task_deployable_server_map";

    // Software table details
    public static final String T_SPEC_SOFTWARE = "software_identity";
    public static final String SEQ_SOFTWARE = "seq_software_identity";
    public static final String SOFTWARE_ID = "id";
    public static final String SOFTWARE_BUILDNUMBER = "build_number";
    public static final String SOFTWARE_CLASSIFICATIONS = "classifications";
    public static final String SOFTWARE_COMPONENTID = "component_id";
    public static final String SOFTWARE_COMPONENTTYPE = "component_type";
    public static final String SOFTWARE_DESCRIPTION = "description";
    public static final String SOFTWARE_DETAILEDSTATUS = "detailed_status";
    /**
     * Two device columns exist for software_identity: "software_device_id" here and the plain
     * "device_id" of SOFTWARE_DEVICE_DEVICEID.
     */
    public static final String SOFTWARE_DEVICEID = "software_device_id";
    public static final String SOFTWARE_ELEMENTNAME = "element_name";
    public static final String SOFTWARE_IDENTITYINFOVALUE = "identity_info_value";
    public static final String SOFTWARE_INSTALLDATE = "install_date";
    public static final String SOFTWARE_INSTALLATIONDATE = "installation_date";
    public static final String SOFTWARE_INSTANCEID = "instance_id";
    public static final String SOFTWARE_ISENTITY = "is_entity";
    public static final String SOFTWARE_MAJORVERSION = "major_version";
    public static final String SOFTWARE_MINORVERSION = "minor_version";
    public static final String SOFTWARE_RELEASEDATE = "release_date";
    public static final String SOFTWARE_REVISIONNUMBER = "revision_number";
    public static final String SOFTWARE_REVISIONSTRING = "revision_string";
    public static final String SOFTWARE_SERIALNUMBER = "serial_number";  
    public static final String SOFTWARE_STATUS = "status";
    public static final String SOFTWARE_SUBDEVICEID = "sub_device_id";
    public static final String SOFTWARE_SUBVENDORID = "sub_vendor_id";
    public static final String SOFTWARE_TARGETOSTYPES = "target_os_types";
    /**
     * The value spells "operation_systems" while the constant says OPERATINGSYSTEMS. The string is
     * what counts.
     */
    public static final String SOFTWARE_TARGETOPERATINGSYSTEMS = "target_operation_systems";
    public static final String SOFTWARE_VENDORID = "vendor_id";
    public static final String SOFTWARE_VERSIONSTRING = "version_string";
    public static final String SOFTWARE_MANUFACTURER = "manufacturer";
    public static final String SOFTWARE_NEXTVERSION = "next_version";
    public static final String SOFTWARE_DEVICE_DEVICEID = "device_id";
    
    /**
     * "servicetag" without an underscore equals HPREF_SERVICETAG, not the "service_tag" columns
     * elsewhere.
     */
    public static final String SERVICE_TAG = "servicetag";
    /**
     * Returns the row whose date_updated equals the table's maximum. If several rows share that
     * maximum, all of them come back. On an empty table, max() yields NULL, the equality matches
     * nothing, and no rows are returned.
     */
    public static final String DB_VERSION_SELECT = "select version, spectre_db_version_id from spectre_db_version where date_updated="
            + "(select max(date_updated) from spectre_db_version)";

    /**
     * Having no column list, the four placeholders bind in the table's own column order. Adding or
     * reordering columns in schema_changes changes what each parameter fills.
     */
    public static final String DB_VERSION_INSERT_SCHEMA_CHANGES =
            "insert into schema_changes values( ?, ?, ?, ?)";
    /**
     * Parameter 1 is the new version, 2 is date_updated and 3 the row id. The id is the second
     * column DB_VERSION_SELECT returns, so a caller can feed that result back here.
     */
    public static final String DB_VERSION_UPDATE = 
            "update spectre_db_version set version=?, date_updated=? where spectre_db_version_id=?";
  
    
    /**
     * Binds the key as its only parameter and returns the value column. An unknown key yields no
     * rows rather than an error.
     */
    public static final String GET_UPDATE_REPOSITORY = "select value from configuration where key=?";
    
    /**
     * Only three placeholders are bound, in this order: 1 description, 2 key, 3 value. The id
     * comes from nextval on the sequence, configuration_type is fixed at 1 and lastupdated comes
     * from now(). For example, binding ("Repo path", "k", "v") stores description "Repo path", key
     * "k" and value "v".
     */
    public static final String INSERT_CONFIGURATION_UPDATE_KEY =
            "INSERT INTO configuration (id,configuration_type,description,key,lastupdated,value) "
                    + "VALUES (nextval('seq_configuration'),1,?,?,now(),?)";
    
    /**
     * Has no WHERE clause, so it reads every row of the table, one id and its BIOS XML per row.
     */
    public static final String GET_BIOS_SETTINGS_XML = "select hardware_profile_config_details_id, bios_settings_xml from hardware_profile_config_details";
    /**
     * Parameter 1 is the new XML and parameter 2 the id from GET_BIOS_SETTINGS_XML, which reverses
     * the column order of that select.
     */
    public static final String UPDATE_BIOS_SETTINGS_XML = "update hardware_profile_config_details set bios_settings_xml=? "
            + "where hardware_profile_config_details_id=?";
    
    /**
     * Selects every mapping row. Of the BA_ columns below, it leaves out only ba_key.
     */
    public static final String GET_BIOS_ATTRIBUTE_MAPPING = "select ba_parent, ba_child, ba_parent_value, ba_child_value, ba_child_readonly from bios_attribute_mapping";
    
    /**
     * Reads every history row's id and message with no filter. UPDATE_TASK_EXECUTION_HISTORY
     * writes a message back by the same id.
     */
    public static final String GET_TASK_EXECUTION_HISTORY = "select task_execution_history_id, message from task_execution_history";
    
    /**
     * Parameter 1 is the message and parameter 2 the id, the reverse of the select's column order.
     */
    public static final String UPDATE_TASK_EXECUTION_HISTORY = "update task_execution_history set message = ? where task_execution_history_id = ?";
   
    /**
     * Selects detail before summary, while the update below binds summary first. Keep the mapping
     * in mind when passing one result to the other.
     */
    public static final String GET_TASK_EXECUTION_HISTORY_DETAIL = "select task_execution_detail_history_id, execution_detail, execution_summary from "
            + "task_execution_detail_history where task_execution_history_id = ?";
    
    /**
     * Parameters: 1 execution_summary, 2 execution_detail, 3 the detail-history id from
     * GET_TASK_EXECUTION_HISTORY_DETAIL.
     */
    public static final String UPDATE_TASK_EXECUTION_HISTORY_DETAIL = "update task_execution_detail_history set execution_summary = ?, execution_detail = ?"
            + " where task_execution_detail_history_id = ?";
    /**
     * Five placeholders bind in order: msg_code, msg_params, priority, message_group, group_order.
     * The id comes from the named sequence and creation_time from CURRENT_TIMESTAMP, so callers
     * never supply either.
     */
    public static final String INSERT_LOCALIZED_MESSAGE = 
            "INSERT INTO localized_msg_codes (id, msg_code, msg_params, creation_time, priority, message_group, group_order) "
                    + "VALUES (nextval('seq_localized_msg_codes'), ?, ?, CURRENT_TIMESTAMP, ?, ?, ?)";
    /**
     * The table name lacks a T_ prefix. It reuses host_ip_name and omsa_status, which HST_ also
     * names for host_compliance.
     */
    public static final String HOST_COMPLIANCE_INFO = "host_compliance_info";  
    public static final String SEQ_HOST_COMPLIANCE_INFO = "seq_host_compliance_info";
    public static final String HOST_COMPLIANCE_INFO_ID = "host_compliance_info_id";
    public static final String HOST_COMPLIANCE_INFO_IP_NAME =  "host_ip_name";
    public static final String HOST_COMPLIANCE_INFO_COMSA_STATUS = "omsa_status";    
    /**
     * The table GET_BIOS_ATTRIBUTE_MAPPING reads by its literal name.
     */
    public static final String T_BIOS_ATTRIBUTE_MAPPING = "bios_attribute_mapping";
    /**
     * The one column here that GET_BIOS_ATTRIBUTE_MAPPING does not select.
     */
    public static final String BA_KEY = "ba_key";
    public static final String BA_PARENT = "ba_parent";
    public static final String BA_CHILD = "ba_child";
    public static final String BA_PARENT_VALUE = "ba_parent_value";
    public static final String BA_CHILD_VALUE = "ba_child_value";
    public static final String BA_CHILD_READONLY = "ba_child_readonly";
    
    /**
     * Same table name that INSERT_LOCALIZED_MESSAGE spells out literally.
     */
    public static final String T_LOCALIZED_MESSAGES = "localized_msg_codes";  
    /**
     * Same string as the sequence inside INSERT_LOCALIZED_MESSAGE's nextval call. Changing one
     * without the other splits them.
     */
    public static final String SEQ_LOCALIZED_MESSAGES = "seq_localized_msg_codes";
    public static final String LOCALIZED_MESSAGES_ID = "id";
    public static final String LOCALIZED_MESSAGES_CODE =  "msg_code";
    public static final String LOCALIZED_MESSAGES_PARAMS = "msg_params";
    public static final String LOCALIZED_MESSAGES_CREATION_TIME = "creation_time"; 
    public static final String LOCALIZED_MESSAGES_PRIORITY = "priority";
    /**
     * The insert statement binds group_order last, after message_group, although the constants
     * list it first.
     */
    public static final String LOCALIZED_MESSAGES_GROUP_ORDER = "group_order";
    public static final String LOCALIZED_MESSAGES_GROUP = "message_group";
    
    /**
     * Two table names with no sequence or column constants alongside them.
     */
    public static final String LICENSABLE_DEVICE = "licensable_device";
    public static final String DEVICE_LICENSE = "device_license";
    /**
     * Unlike the identifiers around it, this value is a lowercase phrase containing spaces. It
     * names no table or column.
     */
    public static final String SDCARD_STR = "internal dual sd";
}
