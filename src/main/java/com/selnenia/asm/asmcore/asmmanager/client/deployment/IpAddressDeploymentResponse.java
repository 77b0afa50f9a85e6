/*
 * Answers which deployment components use given IP addresses, as a flat list of entries. Each
 * entry holds an address, a deployment and a component. The outer object only holds the list, and
 * callers fill it by adding to what getComponents() returns. An address that two components use
 * therefore shows up in two entries.
 */
package com.selnenia.asm.asmcore.asmmanager.client.deployment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The components of deployments that use IP addresses of a list: one entry per address and
 * component.
 */
@XmlRootElement(name = "IpAddressDeploymentResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class IpAddressDeploymentResponse {

    /**
     * Starts empty and has no setter; entries are added to the list that getComponents() returns.
     */
    private List<ComponentIpAddress> components = new ArrayList<>();

    public List<ComponentIpAddress> getComponents() {
        return components;
    }

    /**
     * A component of a deployment that uses an IP address of the list.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ComponentIpAddress {
        /**
         * Each entry repeats the deployment's id and name beside the component's, so an entry can
         * be shown on its own. All five fields are independent strings, and nothing here checks
         * that the component belongs to the deployment or uses the address.
         */
        private String ipAddress;
        private String deploymentId;
        private String deploymentName;
        private String componentId;
        private String componentName;

        public String getIpAddress() {
            return ipAddress;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public String getDeploymentId() {
            return deploymentId;
        }

        public void setDeploymentId(String deploymentId) {
            this.deploymentId = deploymentId;
        }

        public String getDeploymentName() {
            return deploymentName;
        }

        public void setDeploymentName(String deploymentName) {
            this.deploymentName = deploymentName;
        }

        public String getComponentId() {
            return componentId;
        }

        public void setComponentId(String componentId) {
            this.componentId = componentId;
        }

        public String getComponentName() {
            return componentName;
        }

        public void setComponentName(String componentName) {
            this.componentName = componentName;
        }
    }
}
