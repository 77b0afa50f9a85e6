package com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The telemetry service's answer to a request for the latest packet counts of a switch's ports: a
 * status code (200 when the data is there), the data, and the service's error text otherwise.
 */
@XmlRootElement(name = "LatestSwitchMetricsResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class LatestSwitchMetricsResponse {

    @XmlElement(name = "code")
    private int code;
    @XmlElement(name = "data")
    private List<LatestSwitchMetrics> data;
    @XmlElement(name = "error")
    private String error;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<LatestSwitchMetrics> getData() {
        return data;
    }

    public void setData(List<LatestSwitchMetrics> data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "LatestSwitchMetricsResponse{code=" + code + ", data=" + data + ", error=" + error + '}';
    }
}
