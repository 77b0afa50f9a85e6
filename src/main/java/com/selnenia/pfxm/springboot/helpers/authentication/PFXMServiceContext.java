/*
 * Carries a job execution id, which starts as null, and a job step number, which starts at -1;
 * JSON deserialization skips unknown properties instead of failing.
 */
package com.selnenia.pfxm.springboot.helpers.authentication;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class PFXMServiceContext {
	private Long jobExecutionId;
	private Integer jobStep = -1;

	public Long getJobExecutionId() {
		return jobExecutionId;
	}

	public void setJobExecutionId(Long jobExecutionId) {
		this.jobExecutionId = jobExecutionId;
	}

	public Integer getJobStep() {
		return jobStep;
	}

	public void setJobStep(Integer jobStep) {
		this.jobStep = jobStep;
	}
}
