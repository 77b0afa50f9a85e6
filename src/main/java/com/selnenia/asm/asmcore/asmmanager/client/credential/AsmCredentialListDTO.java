package com.selnenia.asm.asmcore.asmmanager.client.credential;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One page of a list of credentials, with the number of credentials that match the list's
 * filters on all pages.
 */
@XmlRootElement(name = "credentialList")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AsmCredentialListDTO {

    private int totalRecords;
    private List<AsmCredentialDTO> credentialList = new ArrayList<>();

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public List<AsmCredentialDTO> getCredentialList() {
        return credentialList;
    }

    public void setCredentialList(List<AsmCredentialDTO> credentialList) {
        this.credentialList = credentialList;
    }
}
