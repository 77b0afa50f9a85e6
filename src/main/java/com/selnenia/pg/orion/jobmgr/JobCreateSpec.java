package com.selnenia.pg.orion.jobmgr;

import org.quartz.Job;

/**
 * What the job manager needs to create a named job: the job class, the display name, the selector
 * and the description kept in the job history. Jobs are created non-durable, so Quartz removes a
 * job once no trigger is left for it.
 */
public class JobCreateSpec {
    private final Class<? extends Job> jobClass;
    private final boolean durable = false;
    private String name;
    private String selector;
    private String description;

    public JobCreateSpec(Class<? extends Job> jobClassParm) {
        jobClass = jobClassParm;
    }

    /**
     * Returns the class of the job.
     */
    public Class<? extends Job> getJobClass() {
        return jobClass;
    }

    /**
     * Returns whether the job stays in Quartz without a trigger.
     */
    public boolean isDurable() {
        return durable;
    }

    /**
     * Returns null or the display name of the job.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets null or the display name of the job; null has the job manager use the generated name.
     */
    public void setName(String nameParm) {
        name = nameParm;
    }

    /**
     * Returns null or the selector of the job.
     */
    public String getSelector() {
        return selector;
    }

    /**
     * Sets null or the selector of the job.
     */
    public void setSelector(String selectorParm) {
        selector = selectorParm;
    }

    /**
     * Returns null or the description of the job.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets null or the description of the job.
     */
    public void setDescription(String descriptionParm) {
        description = descriptionParm;
    }
}
