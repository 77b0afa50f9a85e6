package com.selnenia.pg.asm.identitypool.api.network.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A query for networks, sent in the body of a request to the network (identity pool) service.
 */
@XmlRootElement(name = "GetNetworksRequest")
@XmlType(name = "GetNetworksRequest")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetNetworksRequest implements Serializable {

    private static final long serialVersionUID = 1L;
}
