package com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The telemetry service's answer to a request for the primary and secondary write history of a
 * storage data server: a status code (200 when the data is there), the data, and the service's
 * error text otherwise.
 */
@XmlRootElement(name = "HistoricPrimarySecondaryMetricsResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoricPrimarySecondaryMetricsResponse {

    @XmlElement(name = "code")
    private int code;
    @XmlElement(name = "data")
    private HistoricPrimarySecondaryMetrics data;
    @XmlElement(name = "error")
    private String error;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public HistoricPrimarySecondaryMetrics getData() {
        return data;
    }

    public void setData(HistoricPrimarySecondaryMetrics data) {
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
        return "HistoricPrimarySecondaryMetricsResponse{code=" + code + ", data=" + data + ", error=" + error + '}';
    }
}
