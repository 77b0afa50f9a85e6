package com.selnenia.pg.asm.identitypool.api.network.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The usage ids under which the addresses of a network of the network (identity pool) service are
 * assigned.
 */
@XmlRootElement(name = "UsageIdList")
@XmlType(name = "UsageIdList")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class UsageIdList implements Serializable {

    private static final long serialVersionUID = 1L;
}
