/*
 * Maps the services JSON object to two optional entries keyed by the literal names svmd.service
 * and fio.service, ignoring any other service keys.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ansible;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude
public class AnsibleService {

    @JsonProperty("svmd.service")
    private AnsibleServiceDetail secureVM;

    @JsonProperty("fio.service")
    private AnsibleServiceDetail dasCache;

    public AnsibleServiceDetail getSecureVM() {
        return secureVM;
    }

    public void setSecureVM(AnsibleServiceDetail secureVM) {
        this.secureVM = secureVM;
    }

    public AnsibleServiceDetail getDasCache() {
        return dasCache;
    }

    public void setDasCache(AnsibleServiceDetail dasCache) {
        this.dasCache = dasCache;
    }

    @Override
    public String toString() {
        return "AnsibleService{" +
                "secureVM=" + secureVM +
                '}';
    }
}
