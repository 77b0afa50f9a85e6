package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ansible;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.PackageDetails;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * One installed version of a software package of a server, as the packages of its Ansible facts
 * report it: its name and version, read as those of a storage node's packages are.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AnsiblePackageDetail extends PackageDetails {
}
