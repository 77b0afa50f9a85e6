package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ansible;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A system service of a server, as the services of its Ansible facts report it: its name, whether
 * it runs (state), whether it starts at boot (status) and the service manager that keeps it
 * (source).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AnsibleServiceDetail {

    @JsonProperty
    private String name;

    @JsonProperty
    private String state;

    @JsonProperty
    private String status;

    @JsonProperty
    private String source;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "AnsibleServiceDetail{name='" + name + "', state='" + state + "', status='" + status
                + "', source='" + source + "'}";
    }
}
