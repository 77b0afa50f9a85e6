/*
 * Pairs a parent value with a child value and a disabled flag for attributes, as a serializable
 * bean whose setters and getters store and return values unchanged. Printing, equality and hashing
 * all come from reflection over these three fields.
 */
package com.selnenia.asm.server.client.policy;

import com.selnenia.pg.orion.common.print.Dump;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Parent Value Mapping for attributes
 */
@ApiModel(value = "ParentValueMapping", description = "Represents Parent Value Mapping for Attributes")
public class ParentValueMapping implements Serializable {
    /**
     * Fixed serialization identifier; changing it breaks reading earlier serialized instances.
     */
    private static final long serialVersionUID = 5169693918167849075L;

    /**
     * required = true is only Swagger documentation; the setter accepts null.
     */
    @ApiModelProperty(value = "Parent Value", required = true)
    protected String parentValue;

    @ApiModelProperty("Child Value")
    protected String childValue;

    /**
     * Primitive, so it reads false until set.
     */
    @ApiModelProperty("Indicator of Disable")
    protected boolean disabled;

    /**
     * Gets the value of the parentValue property.
     *
     */
    public String getParentValue() {
        return parentValue;
    }

    /**
     * Sets the value of the parentValue property.
     *
     */
    public void setParentValue(String value) {
        this.parentValue = value;
    }

    /**
     * Gets the value of the childValue property.
     *
     */
    public String getChildValue() {
        return childValue;
    }

    /**
     * Sets the value of the childValue property.
     *
     */
    public void setChildValue(String value) {
        this.childValue = value;
    }

    /**
     * Gets the value of the disabled property.
     *
     */
    public boolean isDisabled() {
        return disabled;
    }

    /**
     * Sets the value of the disabled property.
     *
     */
    public void setDisabled(boolean value) {
        this.disabled = value;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }

    /**
     * Two mappings are equal only when parentValue, childValue and disabled all match, with null
     * strings matching each other. For example, ("a", null, false) equals ("a", null, false) but
     * not ("a", null, true).
     */
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
