/*
 * Carries the outcome of a proxy connection test as a status flag plus a text description. It is
 * marshalled to XML under the testProxyResponse root element and documented through Swagger
 * annotations.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Test proxy connection response DTO.
 */
@ApiModel(value = "Test proxy connection response object", description = "Test proxy connection response object")
@XmlRootElement(name = "testProxyResponse")
public class TestProxyResponse {

    /**
     * Boxed Boolean, so a response whose result was never set holds null rather than false.
     */
    @ApiModelProperty("Test proxy result status")
    private Boolean testProxyResult;

    @ApiModelProperty("Test proxy result description")
    private String testProxyDescription;

    public Boolean getTestProxyResult() {
        return testProxyResult;
    }

    public void setTestProxyResult(Boolean testProxyResult) {
        this.testProxyResult = testProxyResult;
    }

    public String getTestProxyDescription() {
        return testProxyDescription;
    }

    public void setTestProxyDescription(String testProxyDescription) {
        this.testProxyDescription = testProxyDescription;
    }
}
