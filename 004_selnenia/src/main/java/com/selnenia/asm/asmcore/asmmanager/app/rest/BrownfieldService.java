package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.client.brownfield.BrownfieldServiceType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentSubType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ClusterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatacenterDTO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;

import java.util.UUID;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * The manager's service for existing (brownfield) services: it describes clusters and hosts that
 * exist already as components of a service template, so the manager can take them over.
 */
@Service
public class BrownfieldService {

    private static final Logger logger = Logger.getLogger(BrownfieldService.class);

    private static final String CLUSTER_CATEGORY = "asm::cluster";

    /**
     * Describes an existing cluster of a virtualization manager as a new cluster component, made
     * from a model cluster component (the default template's): it stands for the manager, selects
     * the cluster's data center and the cluster itself by id, and its role in the service follows
     * the kind of service taken over.
     *
     * @param vCenter the virtualization manager, from the device inventory
     * @param datacenter the data center of the cluster
     * @param cluster the cluster
     * @param serviceType the kind of service the cluster is taken over as
     * @param defaultClusterComponent the model cluster component
     * @return the component, or null when the cluster, its data center, the manager or the model
     *         is missing
     */
    public ServiceTemplateComponent getEsxiClusterComponent(DeviceInventoryEntity vCenter, DatacenterDTO datacenter,
                                                            ClusterDTO cluster, BrownfieldServiceType serviceType,
                                                            ServiceTemplateComponent defaultClusterComponent) {
        if (vCenter == null || datacenter == null || cluster == null || defaultClusterComponent == null) {
            logger.warn("Cannot describe cluster " + (cluster == null ? null : cluster.getName())
                    + ": the manager, data center, cluster or model component is missing");
            return null;
        }
        ServiceTemplateComponent component = new ServiceTemplateComponent(defaultClusterComponent);
        component.setId(UUID.randomUUID().toString());
        component.setType(ServiceTemplateComponentType.CLUSTER);
        component.setName(cluster.getName());
        component.setIdentifier(cluster.getId());
        component.setAsmGUID(vCenter.getRefId());
        component.setPuppetCertName(vCenter.getPuppetCertName());
        component.setBrownfield(true);
        if (serviceType != null) {
            component.setSubType(ServiceTemplateComponentSubType.valueOf(serviceType.name()));
        }

        ServiceTemplateClientUtil.updateSettingOption(component, CLUSTER_CATEGORY, "asm_guid", null,
                vCenter.getRefId(), vCenter.getDisplayName());
        ServiceTemplateClientUtil.updateSettingOption(component, CLUSTER_CATEGORY, "datacenter", vCenter.getRefId(),
                datacenter.getId(), datacenter.getName());
        ServiceTemplateClientUtil.updateSettingOption(component, CLUSTER_CATEGORY, "cluster", datacenter.getId(),
                cluster.getId(), cluster.getName());
        return component;
    }
}
