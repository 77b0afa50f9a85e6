package com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The telemetry service's answer to a request for the history of a storage metric (IOPS,
 * bandwidth, IO size or latency): a status code (200 when the data is there), the data, and the
 * service's error text otherwise.
 */
@XmlRootElement(name = "HistoricalPerformanceMetricsResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoricalPerformanceMetricsResponse {

    @XmlElement(name = "code")
    private int code;
    @XmlElement(name = "data")
    private HistoricalPerformanceMetrics data;
    @XmlElement(name = "error")
    private String error;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public HistoricalPerformanceMetrics getData() {
        return data;
    }

    public void setData(HistoricalPerformanceMetrics data) {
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
        return "HistoricalPerformanceMetricsResponse{code=" + code + ", data=" + data + ", error=" + error + '}';
    }
}
