package com.selnenia.asm.asmcore.asmmanager.util.template.adjuster;

import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.Interface;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.NetworkConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.Partition;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting.ServiceTemplateSettingType;
import com.selnenia.asm.asmcore.asmmanager.util.ServiceTemplateUtil;
import com.selnenia.asm.asmcore.asmmanager.util.template.adjuster.model.PartitionNetworks;
import com.selnenia.pg.asm.identitypool.api.network.model.Network;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Refines the virtual switch settings of a cluster component (category "asm::cluster::vds") from
 * the networks of the servers of the cluster: one switch ("vds_name::&lt;n&gt;") for each distinct
 * set of networks a server partition carries, with a port group ("vds_pg::&lt;n&gt;::&lt;network
 * id&gt;") for each network of the set.
 */
public final class ClusterAdjuster {

    private static final String VDS_CATEGORY = "asm::cluster::vds";
    private static final String NETWORK_CONFIGURATION = "network_configuration";

    private ClusterAdjuster() {
    }

    /**
     * Adds to {@code partitionNetworks} the sets of networks that the partitions of the server's
     * ports carry, unless the list holds the same set already. Networks that {@code networksMap}
     * does not know are left out.
     *
     * @param serverComponent a server component of the cluster
     * @param partitionNetworks the sets found so far
     * @param networksMap network id to network
     */
    public static void getUniqueNetworkList(ServiceTemplateComponent serverComponent, List<PartitionNetworks> partitionNetworks,
                                            Map<String, Network> networksMap) {
        for (ServiceTemplateCategory category : serverComponent.getResources()) {
            ServiceTemplateSetting setting = category.getParameter(NETWORK_CONFIGURATION);
            NetworkConfiguration configuration = setting == null ? null : ServiceTemplateUtil.deserializeNetwork(setting.getValue());
            if (configuration == null) {
                continue;
            }
            for (Interface port : configuration.getUsedInterfaces()) {
                for (Partition partition : port.getPartitions()) {
                    PartitionNetworks networks = new PartitionNetworks();
                    partition.getNetworks().stream().map(networksMap::get).filter(network -> network != null)
                            .forEach(networks.getNetworks()::add);
                    if (!networks.getNetworks().isEmpty() && partitionNetworks.stream()
                            .noneMatch(known -> known.getNetworkIds().equals(networks.getNetworkIds()))) {
                        partitionNetworks.add(networks);
                    }
                }
            }
        }
    }

    /**
     * Gives the cluster one switch setting per set of networks and one port group setting per
     * network of each set; the values of settings the cluster has already are kept, and the
     * settings of switches and port groups that no server needs any more are removed.
     *
     * @param component the cluster component
     * @param partitionNetworks the sets of networks of the cluster's servers
     */
    public static void refineClusterByServerNetworks(ServiceTemplateComponent component, List<PartitionNetworks> partitionNetworks) {
        ServiceTemplateCategory vds = component.getTemplateResource(VDS_CATEGORY);
        if (vds == null) {
            return;
        }
        Map<String, ServiceTemplateSetting> existing = new HashMap<>();
        vds.getParameters().forEach(setting -> existing.put(setting.getId(), setting));
        vds.getParameters().removeIf(setting -> setting.getId().startsWith("vds_name::") || setting.getId().startsWith("vds_pg::"));
        for (int i = 0; i < partitionNetworks.size(); i++) {
            String vdsNumber = String.valueOf(i + 1);
            vds.getParameters().add(vdsSetting(existing, "vds_name::" + vdsNumber, "VDS Name"));
            for (Network network : partitionNetworks.get(i).getNetworks()) {
                vds.getParameters().add(vdsSetting(existing, "vds_pg::" + vdsNumber + "::" + network.getId(),
                        network.getName() + " Port Group"));
            }
        }
    }

    private static ServiceTemplateSetting vdsSetting(Map<String, ServiceTemplateSetting> existing, String id, String displayName) {
        ServiceTemplateSetting setting = existing.get(id);
        if (setting == null) {
            setting = new ServiceTemplateSetting();
            setting.setId(id);
            setting.setDisplayName(displayName);
            setting.setType(ServiceTemplateSettingType.ENUMERATED);
            setting.setRequired(true);
        }
        return setting;
    }
}
