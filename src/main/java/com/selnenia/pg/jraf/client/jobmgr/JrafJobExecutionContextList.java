/*
 * Wraps the execution contexts returned by getCurrentlyExecutingJobs, plus an optional URI, as the
 * JrafJobExecutionContextList XML element. add and the getter share one lazily created list.
 */
package com.selnenia.pg.jraf.client.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import java.net.URI;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Jraf job execution context list wrapper class.
 */
@XmlRootElement(name = "JrafJobExecutionContextList")
public class JrafJobExecutionContextList {

    private List<JrafJobExecutionContext> jobExecutionContexts;

    private URI url;

    public JrafJobExecutionContextList() {
        // no-op
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show up here.
     */
    public JrafJobExecutionContextList(List<JrafJobExecutionContext> jobExecutionContexts) {
        this.jobExecutionContexts = jobExecutionContexts;
    }

    public List<JrafJobExecutionContext> getJobExecutionContexts() {
        // Created as a LinkedList on first use, so add also works after the no-arg constructor or
        // after setJobExecutionContexts(null).
        if (jobExecutionContexts == null) {
            jobExecutionContexts = new LinkedList<>();
        }
        return jobExecutionContexts;
    }

    public void setJobExecutionContexts(List<JrafJobExecutionContext> jobExecutionContexts) {
        this.jobExecutionContexts = jobExecutionContexts;
    }

    public URI getUrl() {
        return url;
    }

    public void setUrl(URI url) {
        this.url = url;
    }

    public void add(JrafJobExecutionContext ec) {
        getJobExecutionContexts().add(ec);
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }
}
