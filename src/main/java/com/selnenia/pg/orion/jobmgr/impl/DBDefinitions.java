/*
 * Builds the database schema as lists of SQL statements. One list is for a Quartz JDBC job store,
 * and the others are for the job manager's own history tables. The statements use PostgreSQL
 * column types such as BYTEA, BOOL, character varying and timestamp with time zone. Every method
 * returns a new list in which each table comes before any statement that references, alters or
 * indexes it. The version-suffixed methods build on one another: later sets reference or alter
 * tables created by earlier sets, and the last one alters a Quartz table. Each set therefore
 * assumes the sets it depends on were applied first, and that none of its own objects exist yet,
 * since no statement uses IF NOT EXISTS.
 */
package com.selnenia.pg.orion.jobmgr.impl;

import java.util.LinkedList;
import java.util.List;

public final class DBDefinitions
{
    // private constructor to prevent instantiation
    private DBDefinitions()
    {
    }
    
    /**
     * Returns the eleven Quartz tables and then their indexes. Each CREATE TABLE is glued together
     * from fragments with no line breaks, so the finished statement is a single line. Because the
     * class is final, protected works like package access here: no subclass can exist.
     */
    protected static List<String> getQuartzDefinitions()
    {
        // The list keeps insertion order, and that order follows the dependencies.
        // qrtz_job_details is added before qrtz_triggers, whose foreign key names it, and
        // qrtz_triggers is added before the four tables keyed on it.
        List<String> tableDefs = new LinkedList<String>();
        
        // One buffer is reused for every table statement, so it must be emptied after each
        // statement is added to the list.
        StringBuilder buffer = new StringBuilder();
        
        buffer.append("CREATE TABLE qrtz_job_details");
        buffer.append("  (");
        buffer.append("    SCHED_NAME VARCHAR(120) NOT NULL,");
        buffer.append("    JOB_NAME  VARCHAR(200) NOT NULL,");
        buffer.append("    JOB_GROUP VARCHAR(200) NOT NULL,");
        buffer.append("    DESCRIPTION VARCHAR(250) NULL,");
        buffer.append("    JOB_CLASS_NAME   VARCHAR(250) NOT NULL, ");
        buffer.append("    IS_DURABLE BOOL NOT NULL,");
        buffer.append("    IS_NONCONCURRENT BOOL NOT NULL,");
        buffer.append("    IS_UPDATE_DATA BOOL NOT NULL,");
        buffer.append("    REQUESTS_RECOVERY BOOL NOT NULL,");
        buffer.append("    JOB_DATA BYTEA NULL,");
        buffer.append("    PRIMARY KEY (SCHED_NAME,JOB_NAME,JOB_GROUP)");
        buffer.append(");");
        
        tableDefs.add(buffer.toString());
        // StringBuilder.delete clamps the end index to the current length, so deleting up to
        // Integer.MAX_VALUE empties the buffer. Without this step, the next CREATE TABLE would be
        // appended to this one in a single string.
        buffer.delete(0, Integer.MAX_VALUE);

        
        // Each trigger is keyed by scheduler name, trigger name and trigger group. Its foreign key
        // requires the matching job row to exist. The key has no ON DELETE clause, so under the
        // default NO ACTION rule a job that still has triggers cannot be deleted.
        buffer.append("CREATE TABLE qrtz_triggers");
        buffer.append("  (");
        buffer.append("    SCHED_NAME VARCHAR(120) NOT NULL,");
        buffer.append("    TRIGGER_NAME VARCHAR(200) NOT NULL,");
        buffer.append("    TRIGGER_GROUP VARCHAR(200) NOT NULL,");
        buffer.append("    JOB_NAME  VARCHAR(200) NOT NULL,");
        buffer.append("    JOB_GROUP VARCHAR(200) NOT NULL,");
        buffer.append("    DESCRIPTION VARCHAR(250) NULL,");
        buffer.append("    NEXT_FIRE_TIME BIGINT NULL,");
        buffer.append("    PREV_FIRE_TIME BIGINT NULL,");
        buffer.append("    PRIORITY INTEGER NULL,");
        buffer.append("    TRIGGER_STATE VARCHAR(16) NOT NULL,");
        buffer.append("    TRIGGER_TYPE VARCHAR(8) NOT NULL,");
        buffer.append("    START_TIME BIGINT NOT NULL,");
        buffer.append("    END_TIME BIGINT NULL,");
        buffer.append("    CALENDAR_NAME VARCHAR(200) NULL,");
        buffer.append("    MISFIRE_INSTR SMALLINT NULL,");
        buffer.append("    JOB_DATA BYTEA NULL,");
        buffer.append("    PRIMARY KEY (SCHED_NAME,TRIGGER_NAME,TRIGGER_GROUP),");
        buffer.append("    FOREIGN KEY (SCHED_NAME,JOB_NAME,JOB_GROUP) ");
        // The identifiers are unquoted, so the upper-case QRTZ_JOB_DETAILS folds to the same name
        // as the lower-case table created above.
        buffer.append("    REFERENCES QRTZ_JOB_DETAILS(SCHED_NAME,JOB_NAME,JOB_GROUP)");
        buffer.append(");");
        
        tableDefs.add(buffer.toString());
        buffer.delete(0, Integer.MAX_VALUE);
        

        // This table and the cron, simprop and blob tables use the trigger's three-column key as
        // both their primary key and their foreign key. As a result, a trigger has at most one row
        // in each of these tables, and that row cannot exist without the trigger.
        buffer.append("CREATE TABLE qrtz_simple_triggers");
        buffer.append("  (");
        buffer.append("    SCHED_NAME VARCHAR(120) NOT NULL,");
        buffer.append("    TRIGGER_NAME VARCHAR(200) NOT NULL,");
        buffer.append("    TRIGGER_GROUP VARCHAR(200) NOT NULL,");
        buffer.append("    REPEAT_COUNT BIGINT NOT NULL,");
        buffer.append("    REPEAT_INTERVAL BIGINT NOT NULL,");
        buffer.append("    TIMES_TRIGGERED BIGINT NOT NULL,");
        buffer.append("    PRIMARY KEY (SCHED_NAME,TRIGGER_NAME,TRIGGER_GROUP),");
        buffer.append("    FOREIGN KEY (SCHED_NAME,TRIGGER_NAME,TRIGGER_GROUP) ");
        buffer.append("    REFERENCES QRTZ_TRIGGERS(SCHED_NAME,TRIGGER_NAME,TRIGGER_GROUP)");
        buffer.append(");");
        
        tableDefs.add(buffer.toString());
        buffer.delete(0, Integer.MAX_VALUE);
        

        buffer.append("CREATE TABLE qrtz_cron_triggers");
        buffer.append("  (");
        buffer.append("    SCHED_NAME VARCHAR(120) NOT NULL,");
        buffer.append("    TRIGGER_NAME VARCHAR(200) NOT NULL,");
        buffer.append("    TRIGGER_GROUP VARCHAR(200) NOT NULL,");
        buffer.append("    CRON_EXPRESSION VARCHAR(120) NOT NULL,");
        buffer.append("    TIME_ZONE_ID VARCHAR(80),");
        buffer.append("    PRIMARY KEY (SCHED_NAME,TRIGGER_NAME,TRIGGER_GROUP),");
        buffer.append("    FOREIGN KEY (SCHED_NAME,TRIGGER_NAME,TRIGGER_GROUP) ");
        buffer.append("    REFERENCES QRTZ_TRIGGERS(SCHED_NAME,TRIGGER_NAME,TRIGGER_GROUP)");
        buffer.append(");");
        
        tableDefs.add(buffer.toString());
        buffer.delete(0, Integer.MAX_VALUE);
        

        buffer.append("CREATE TABLE qrtz_simprop_triggers");
        buffer.append("  (");
        buffer.append("    SCHED_NAME VARCHAR(120) NOT NULL,");
        buffer.append("    TRIGGER_NAME VARCHAR(200) NOT NULL,");
        buffer.append("    TRIGGER_GROUP VARCHAR(200) NOT NULL,");
        buffer.append("    STR_PROP_1 VARCHAR(512) NULL,");
        buffer.append("    STR_PROP_2 VARCHAR(512) NULL,");
        buffer.append("    STR_PROP_3 VARCHAR(512) NULL,");
        buffer.append("    INT_PROP_1 INT NULL,");
        buffer.append("    INT_PROP_2 INT NULL,");
        buffer.append("    LONG_PROP_1 BIGINT NULL,");
        buffer.append("    LONG_PROP_2 BIGINT NULL,");
        // NUMERIC(13,4) holds 13 significant digits, 4 of them after the decimal point, so the
        // largest value is 999999999.9999.
        buffer.append("    DEC_PROP_1 NUMERIC(13,4) NULL,");
        buffer.append("    DEC_PROP_2 NUMERIC(13,4) NULL,");
        buffer.append("    BOOL_PROP_1 BOOL NULL,");
        buffer.append("    BOOL_PROP_2 BOOL NULL,");
        buffer.append("    PRIMARY KEY (SCHED_NAME,TRIGGER_NAME,TRIGGER_GROUP),");
        buffer.append("    FOREIGN KEY (SCHED_NAME,TRIGGER_NAME,TRIGGER_GROUP) ");
        buffer.append("    REFERENCES QRTZ_TRIGGERS(SCHED_NAME,TRIGGER_NAME,TRIGGER_GROUP)");
        buffer.append(");");
        
        tableDefs.add(buffer.toString());
        buffer.delete(0, Integer.MAX_VALUE);
        

        buffer.append("CREATE TABLE qrtz_blob_triggers");
        buffer.append("  (");
        buffer.append("    SCHED_NAME VARCHAR(120) NOT NULL,");
        buffer.append("    TRIGGER_NAME VARCHAR(200) NOT NULL,");
        buffer.append("    TRIGGER_GROUP VARCHAR(200) NOT NULL,");
        buffer.append("    BLOB_DATA BYTEA NULL,");
        buffer.append("    PRIMARY KEY (SCHED_NAME,TRIGGER_NAME,TRIGGER_GROUP),");
        buffer.append("    FOREIGN KEY (SCHED_NAME,TRIGGER_NAME,TRIGGER_GROUP) ");
        buffer.append("        REFERENCES QRTZ_TRIGGERS(SCHED_NAME,TRIGGER_NAME,TRIGGER_GROUP)");
        buffer.append(");");
        
        tableDefs.add(buffer.toString());
        buffer.delete(0, Integer.MAX_VALUE);
        

        // Calendars are not referenced by any foreign key. The CALENDAR_NAME column in
        // qrtz_triggers is nullable and unconstrained, so a trigger can name a calendar that has
        // no row here.
        buffer.append("CREATE TABLE qrtz_calendars");
        buffer.append("  (");
        buffer.append("    SCHED_NAME VARCHAR(120) NOT NULL,");
        buffer.append("    CALENDAR_NAME  VARCHAR(200) NOT NULL, ");
        buffer.append("    CALENDAR BYTEA NOT NULL,");
        buffer.append("    PRIMARY KEY (SCHED_NAME,CALENDAR_NAME)");
        buffer.append(");");
        
        tableDefs.add(buffer.toString());
        buffer.delete(0, Integer.MAX_VALUE);
        

        buffer.append("CREATE TABLE qrtz_paused_trigger_grps");
        buffer.append("  (");
        buffer.append("    SCHED_NAME VARCHAR(120) NOT NULL,");
        buffer.append("    TRIGGER_GROUP  VARCHAR(200) NOT NULL, ");
        buffer.append("    PRIMARY KEY (SCHED_NAME,TRIGGER_GROUP)");
        buffer.append(");");
        
        tableDefs.add(buffer.toString());
        buffer.delete(0, Integer.MAX_VALUE);
        

        // Fired-trigger rows are keyed by ENTRY_ID within a scheduler and have no foreign keys.
        // Their job columns are nullable, so a row can outlive, or precede, matching trigger and
        // job rows.
        buffer.append("CREATE TABLE qrtz_fired_triggers ");
        buffer.append("  (");
        buffer.append("    SCHED_NAME VARCHAR(120) NOT NULL,");
        buffer.append("    ENTRY_ID VARCHAR(95) NOT NULL,");
        buffer.append("    TRIGGER_NAME VARCHAR(200) NOT NULL,");
        buffer.append("    TRIGGER_GROUP VARCHAR(200) NOT NULL,");
        buffer.append("    INSTANCE_NAME VARCHAR(200) NOT NULL,");
        buffer.append("    FIRED_TIME BIGINT NOT NULL,");
        buffer.append("    PRIORITY INTEGER NOT NULL,");
        buffer.append("    STATE VARCHAR(16) NOT NULL,");
        buffer.append("    JOB_NAME VARCHAR(200) NULL,");
        buffer.append("    JOB_GROUP VARCHAR(200) NULL,");
        buffer.append("    IS_NONCONCURRENT BOOL NULL,");
        buffer.append("    REQUESTS_RECOVERY BOOL NULL,");
        buffer.append("    PRIMARY KEY (SCHED_NAME,ENTRY_ID)");
        buffer.append(");");
        
        tableDefs.add(buffer.toString());
        buffer.delete(0, Integer.MAX_VALUE);
        

        // Holds one row per scheduler name and instance name pair. The time columns are BIGINT,
        // like the fire times in qrtz_triggers.
        buffer.append("CREATE TABLE qrtz_scheduler_state");
        buffer.append("  (");
        buffer.append("    SCHED_NAME VARCHAR(120) NOT NULL,");
        buffer.append("    INSTANCE_NAME VARCHAR(200) NOT NULL,");
        buffer.append("    LAST_CHECKIN_TIME BIGINT NOT NULL,");
        buffer.append("    CHECKIN_INTERVAL BIGINT NOT NULL,");
        buffer.append("    PRIMARY KEY (SCHED_NAME,INSTANCE_NAME)");
        buffer.append(");");
        
        tableDefs.add(buffer.toString());
        buffer.delete(0, Integer.MAX_VALUE);
        

        buffer.append("CREATE TABLE qrtz_locks");
        buffer.append("  (");
        buffer.append("    SCHED_NAME VARCHAR(120) NOT NULL,");
        buffer.append("    LOCK_NAME  VARCHAR(40) NOT NULL, ");
        buffer.append("    PRIMARY KEY (SCHED_NAME,LOCK_NAME)");
        buffer.append(");");
        
        tableDefs.add(buffer.toString());
        buffer.delete(0, Integer.MAX_VALUE);
        

        // Indexes are added only after all the tables exist, because each one names an existing
        // table and column. Every index leads with SCHED_NAME, as every primary key does.
        tableDefs.add("create index idx_qrtz_j_req_recovery on qrtz_job_details(SCHED_NAME,REQUESTS_RECOVERY);");
        tableDefs.add("create index idx_qrtz_j_grp on qrtz_job_details(SCHED_NAME,JOB_GROUP);");

        tableDefs.add("create index idx_qrtz_t_j on qrtz_triggers(SCHED_NAME,JOB_NAME,JOB_GROUP);");
        tableDefs.add("create index idx_qrtz_t_jg on qrtz_triggers(SCHED_NAME,JOB_GROUP);");
        tableDefs.add("create index idx_qrtz_t_c on qrtz_triggers(SCHED_NAME,CALENDAR_NAME);");
        tableDefs.add("create index idx_qrtz_t_g on qrtz_triggers(SCHED_NAME,TRIGGER_GROUP);");
        tableDefs.add("create index idx_qrtz_t_state on qrtz_triggers(SCHED_NAME,TRIGGER_STATE);");
        tableDefs.add("create index idx_qrtz_t_n_state on qrtz_triggers(SCHED_NAME,TRIGGER_NAME,TRIGGER_GROUP,TRIGGER_STATE);");
        tableDefs.add("create index idx_qrtz_t_n_g_state on qrtz_triggers(SCHED_NAME,TRIGGER_GROUP,TRIGGER_STATE);");
        tableDefs.add("create index idx_qrtz_t_next_fire_time on qrtz_triggers(SCHED_NAME,NEXT_FIRE_TIME);");
        tableDefs.add("create index idx_qrtz_t_nft_st on qrtz_triggers(SCHED_NAME,TRIGGER_STATE,NEXT_FIRE_TIME);");
        tableDefs.add("create index idx_qrtz_t_nft_misfire on qrtz_triggers(SCHED_NAME,MISFIRE_INSTR,NEXT_FIRE_TIME);");
        tableDefs.add("create index idx_qrtz_t_nft_st_misfire on qrtz_triggers(SCHED_NAME,MISFIRE_INSTR,NEXT_FIRE_TIME,TRIGGER_STATE);");
        tableDefs.add("create index idx_qrtz_t_nft_st_misfire_grp on qrtz_triggers(SCHED_NAME,MISFIRE_INSTR,NEXT_FIRE_TIME,TRIGGER_GROUP,TRIGGER_STATE);");
        
        tableDefs.add("create index idx_qrtz_ft_trig_inst_name on qrtz_fired_triggers(SCHED_NAME,INSTANCE_NAME);");
        tableDefs.add("create index idx_qrtz_ft_inst_job_req_rcvry on qrtz_fired_triggers(SCHED_NAME,INSTANCE_NAME,REQUESTS_RECOVERY);");
        tableDefs.add("create index idx_qrtz_ft_j_g on qrtz_fired_triggers(SCHED_NAME,JOB_NAME,JOB_GROUP);");
        tableDefs.add("create index idx_qrtz_ft_jg on qrtz_fired_triggers(SCHED_NAME,JOB_GROUP);");
        tableDefs.add("create index idx_qrtz_ft_t_g on qrtz_fired_triggers(SCHED_NAME,TRIGGER_NAME,TRIGGER_GROUP);");
        tableDefs.add("create index idx_qrtz_ft_tg on qrtz_fired_triggers(SCHED_NAME,TRIGGER_GROUP);");

        
        return tableDefs;
    }

    /**
     * Builds three job-manager tables linked by cascading foreign keys, each followed by its
     * indexes and a sequence. The sequence is named after the table, while the table's bigint id
     * column has no DEFAULT, so each insert must supply the id itself.
     */
    protected static List<String> getJobManagerDefinitions_1_0_0()
    {
        List<String> tableDefs = new LinkedList<String>();
        StringBuilder buffer = new StringBuilder();
           
        buffer.append("CREATE TABLE job_history");
        buffer.append("(");
        buffer.append("  job_id bigint NOT NULL,");
        buffer.append("  job_name character varying(255) NOT NULL,");
        buffer.append("  job_selector character varying(127) NOT NULL,");
        buffer.append("  qrtz_name character varying(200) NOT NULL,");
        buffer.append("  qrtz_group character varying(200) NOT NULL,");
        buffer.append("  create_time timestamp with time zone NOT NULL,");
        buffer.append("  description character varying(2048),");        
        // Because job_name is unique, and so is the qrtz_name and qrtz_group pair, each history
        // row maps to one job name and to one Quartz name and group pair.
        buffer.append("  CONSTRAINT job_history_pkey PRIMARY KEY (job_id ),");
        buffer.append("  CONSTRAINT job_history_job_name_key UNIQUE (job_name ),");
        buffer.append("  CONSTRAINT job_history_qrtz_name_qrtz_group_key UNIQUE (qrtz_name , qrtz_group )");
        buffer.append(");");
        tableDefs.add(buffer.toString());
                
        // The buffer is emptied here so that the next CREATE TABLE starts clean. The index and
        // sequence statements in between are added to the list directly and do not use the buffer.
        buffer.delete(0, Integer.MAX_VALUE);
        
        tableDefs.add("CREATE INDEX qrtz_group_index ON job_history (qrtz_group);");
        
        tableDefs.add("CREATE INDEX job_selector_index ON job_history (job_selector);");
        
        // With CACHE 10, each session reserves ten values at a time. Values from different
        // sessions can therefore interleave, and reserved values that are never used leave gaps:
        // ids are unique but not dense.
        tableDefs.add("CREATE SEQUENCE seq_job_history START WITH 1 CACHE 10;");
        
        buffer.append("CREATE TABLE job_execution_history");
        buffer.append("(");
        buffer.append("  job_execution_history_id bigint NOT NULL,");
        buffer.append("  job_id bigint NOT NULL,");
        buffer.append("  qrtz_fire_instance_id character varying(127) NOT NULL,");  
        buffer.append("  status character varying(127) NOT NULL,");
        buffer.append("  start_time timestamp with time zone NOT NULL,");
        buffer.append("  end_time timestamp with time zone,");        
        buffer.append("  CONSTRAINT job_execution_history_pkey PRIMARY KEY (job_execution_history_id ),");        
        // Deletes and updates cascade down the chain. Deleting job_history row 7 removes its
        // job_execution_history rows, and through the detail table's own cascading key it also
        // removes their detail rows. Changing job_id 7 to 8 updates the child rows to match.
        buffer.append("  CONSTRAINT job_execution_history_job_id_fkey FOREIGN KEY (job_id)");
        buffer.append("      REFERENCES job_history (job_id) MATCH SIMPLE");
        buffer.append("      ON UPDATE CASCADE ON DELETE CASCADE");
        buffer.append(");");
        tableDefs.add(buffer.toString());
        
        buffer.delete(0, Integer.MAX_VALUE);
        
        tableDefs.add("CREATE INDEX job_id_index ON job_execution_history (job_id);");
        
        tableDefs.add("CREATE INDEX status_index ON job_execution_history (status);");
        
        // This sequence is added before the detail table is created, because the detail table's
        // foreign key only needs job_execution_history, which already exists.
        tableDefs.add("CREATE SEQUENCE seq_job_execution_history START WITH 1 CACHE 10;");
        
        buffer.append("CREATE TABLE job_execution_history_detail");
        buffer.append("(");
        buffer.append("  job_execution_history_detail_id bigint NOT NULL,");
        buffer.append("  job_execution_history_id bigint NOT NULL,");   
        buffer.append("  create_time timestamp with time zone NOT NULL,");
        buffer.append("  last_update_time timestamp with time zone NOT NULL,");
        buffer.append("  key character varying(127) NOT NULL,");
        buffer.append("  value character varying(2048),");     
        buffer.append("  CONSTRAINT job_execution_history_detail_pkey PRIMARY KEY (job_execution_history_detail_id ),");
        buffer.append("  CONSTRAINT job_execution_history_detail_job_execution_history_id_fkey FOREIGN KEY (job_execution_history_id)");
        buffer.append("      REFERENCES job_execution_history (job_execution_history_id) MATCH SIMPLE");
        buffer.append("      ON UPDATE CASCADE ON DELETE CASCADE,");
        // Each execution can hold at most one value per key. A second insert of the same execution
        // id and key fails rather than overwriting the first value.
        buffer.append("  CONSTRAINT job_execution_history_detail_job_execution_history_id_key_key UNIQUE (job_execution_history_id , key )");     
        buffer.append(");");
        tableDefs.add(buffer.toString());
        
        buffer.delete(0, Integer.MAX_VALUE);
        
        // The buffer is emptied above even though no further statement reuses it in this method.
        tableDefs.add("CREATE SEQUENCE seq_job_execution_history_detail START WITH 1 CACHE 10;");
        
        return tableDefs;
    }
    
    /**
     * Adds the execution tree table. Its foreign keys point at job_execution_history, so the 1_0_0
     * set must already have been applied.
     */
    protected static List<String> getJobManagerDefinitions_1_0_1()
    {
        List<String> tableDefs = new LinkedList<String>();
        StringBuilder buffer = new StringBuilder();
           
        buffer.append("CREATE TABLE job_execution_tree");
        buffer.append("(");
        buffer.append("  tree_id bigint NOT NULL,");
        // The parent column is nullable and the child column is unique. Each execution therefore
        // appears as a child at most once and so has at most one parent, while a row with a NULL
        // parent links the child to no parent.
        buffer.append("  parent_job_execution_history_id bigint,");
        buffer.append("  child_job_execution_history_id bigint NOT NULL,");
        buffer.append("  create_time timestamp with time zone NOT NULL,");        
        buffer.append("  CONSTRAINT job_execution_tree_pkey PRIMARY KEY (tree_id),");        
        buffer.append("  CONSTRAINT job_execution_tree_parent_job_fkey FOREIGN KEY (parent_job_execution_history_id)");
        buffer.append("      REFERENCES job_execution_history (job_execution_history_id) MATCH SIMPLE");
        // Both foreign keys cascade. Deleting an execution removes every tree row in which it is
        // the parent or the child.
        buffer.append("      ON UPDATE CASCADE ON DELETE CASCADE,");
        buffer.append("  CONSTRAINT job_execution_tree_child_job_fkey FOREIGN KEY (child_job_execution_history_id)");
        buffer.append("      REFERENCES job_execution_history (job_execution_history_id) MATCH SIMPLE");
        buffer.append("      ON UPDATE CASCADE ON DELETE CASCADE,");
        buffer.append("  CONSTRAINT job_execution_tree_child_key UNIQUE (child_job_execution_history_id)");        
        buffer.append(");");
        tableDefs.add(buffer.toString());
                
        buffer.delete(0, Integer.MAX_VALUE);
        
        tableDefs.add("CREATE INDEX parent_job_execution_history_id_index ON job_execution_tree (parent_job_execution_history_id);");
        
        // Like the other id columns, tree_id has no DEFAULT, so callers must supply it, for
        // example from this sequence.
        tableDefs.add("CREATE SEQUENCE seq_job_execution_tree START WITH 1 CACHE 10;");
        
        return tableDefs;
    }
    
    /**
     * Alters tables from the 1_0_0 set. The added columns are nullable with no default, so
     * existing rows get NULL in them.
     */
    protected static List<String> getJobManagerDefinitions_1_0_2()
    {
        List<String> tableDefs = new LinkedList<String>();
        StringBuilder buffer = new StringBuilder();
           
        // Fragments are joined with no separator. The leading spaces in the next fragment are what
        // keep COLUMN and created_by apart; without them the result would read COLUMNcreated_by.
        buffer.append("ALTER TABLE job_history ADD COLUMN");
        buffer.append("  created_by character varying(127);");      
        tableDefs.add(buffer.toString());        
        buffer.delete(0, Integer.MAX_VALUE);
        
        buffer.append("ALTER TABLE job_execution_history ADD COLUMN");
        buffer.append("  started_by character varying(127);");      
        tableDefs.add(buffer.toString());        
        buffer.delete(0, Integer.MAX_VALUE);
        
        tableDefs.add("CREATE INDEX created_by_job_history_index ON job_history (created_by);");
        tableDefs.add("CREATE INDEX started_by_job_execution_history_index ON job_execution_history (started_by);");
                
        return tableDefs;
    }
    
    /**
     * Adds a nullable SCHED_TIME column to the Quartz fired-trigger table, so getQuartzDefinitions
     * must already have been applied. The unquoted upper-case name folds to match the lower-case
     * table. The buffer is used only once here, so it needs no reset.
     */
    protected static List<String> getJobManagerDefinitions_1_0_3()
    {
        List<String> tableDefs = new LinkedList<String>();
        StringBuilder buffer = new StringBuilder();           
           
        buffer.append("ALTER TABLE QRTZ_FIRED_TRIGGERS ADD COLUMN SCHED_TIME BIGINT;");        
        tableDefs.add(buffer.toString());                
                
        return tableDefs;
    }
}
