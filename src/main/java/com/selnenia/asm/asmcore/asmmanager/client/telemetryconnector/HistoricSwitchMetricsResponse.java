package com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The telemetry service's answer to a request for the packet count history of a switch port: a
 * status code (200 when the data is there), the data, and the service's error text otherwise.
 */
@XmlRootElement(name = "HistoricSwitchMetricsResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoricSwitchMetricsResponse {

    @XmlElement(name = "code")
    private int code;
    @XmlElement(name = "data")
    private HistoricSwitchMetrics data;
    @XmlElement(name = "error")
    private String error;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public HistoricSwitchMetrics getData() {
        return data;
    }

    public void setData(HistoricSwitchMetrics data) {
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
        return "HistoricSwitchMetricsResponse{code=" + code + ", data=" + data + ", error=" + error + '}';
    }
}
