package com.selnenia.pg.jraf.client.common;

import com.selnenia.pg.orion.common.print.Dump;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The answer to a request that starts a job: the name of the job, by which its outcome is fetched
 * once it has finished.
 */
@XmlRootElement(name = "AsyncResponse")
@XmlAccessorType(XmlAccessType.FIELD)
public class JrafAsyncResponse {

    private String jobName;

    /**
     * no-arg constructor - required for serialization.
     */
    public JrafAsyncResponse() {
    }

    public JrafAsyncResponse(String jobName) {
        this.jobName = jobName;
    }

    /**
     * @return the name of the job started
     */
    public String getJobName() {
        return jobName;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }
}
