/*
 * For each ScaleIO component with a visible gateway id setting, loads the cached system facts and,
 * if its MDM cluster has virtual IPs, maps them onto the static ScaleIO data networks the service
 * uses. Those networks are the ids in the component's interface list plus the destinations of the
 * first server's static routes, each given a subnet from its destination address or first IP
 * range. A VIP inside a subnet pins that network's IP source and value settings to manual and the
 * VIP, adding hidden settings for route destinations. The matched network ids then replace the
 * interface list, after checks that can reject the template.
 */
package com.selnenia.asm.asmcore.asmmanager.util.template;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.Cluster;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.PuppetScaleIOSystem;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateDependency;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.StaticRoute;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.util.DeviceInventoryFactsCache;
import com.selnenia.asm.asmcore.asmmanager.util.ServiceTemplateUtil;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.INetworkService;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;
import com.selnenia.pg.asm.identitypool.api.network.model.IpRange;
import com.selnenia.pg.asm.identitypool.api.network.model.Network;
import com.selnenia.pg.asm.identitypool.api.network.model.StaticNetworkConfiguration;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.core.Response;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.util.SubnetUtils;
import org.apache.log4j.Logger;

/**
 * Transformer for ScaleIO template
 * Used to find ScaleIO Virtual IPs and to be used to fill out the virtual interface fields
 * This transformer uses only for case when discovered mdm cluster has VIPs
 */
public class ScaleIOVirtualIPTransformer implements IServiceTemplateTransformer {

   private static final Logger LOGGER = Logger.getLogger(ScaleIOVirtualIPTransformer.class);

   private DeviceInventoryDAO deviceInventoryDAO;

   private DeviceInventoryFactsCache deviceInventoryFactsCache;

   private INetworkService networkService;

   /**
    * The three collaborators are stored as given; applyTransformation reaches them through the
    * getters, so a later setter call changes what the next transformation uses.
    */
   public ScaleIOVirtualIPTransformer(INetworkService networkService, DeviceInventoryDAO deviceInventoryDAO, DeviceInventoryFactsCache deviceInventoryFactsCache) {
      this.deviceInventoryDAO = deviceInventoryDAO;
      this.deviceInventoryFactsCache = deviceInventoryFactsCache;
      this.networkService = networkService;
   }

   @Override
   public void applyTransformation(ServiceTemplate serviceTemplate) throws LocalizedWebApplicationException {
      if (serviceTemplate == null) {
         return;
      }

      List<ServiceTemplateComponent> scaleIOComponents =
            serviceTemplate.getServiceTemplateComponentsByType(ServiceTemplateComponentType.SCALEIO);

      List<ServiceTemplateComponent> serverComponents =
            serviceTemplate.getServiceTemplateComponentsByType(ServiceTemplateComponentType.SERVER);
      // Only the first server component is consulted, both for static routes and for its ScaleIO
      // role; with no server both steps are skipped.
      ServiceTemplateComponent server = null;
      if (CollectionUtils.isNotEmpty(serverComponents)) {
         server = serverComponents.get(0);
      }

      if (CollectionUtils.isNotEmpty(scaleIOComponents)) {
         for (ServiceTemplateComponent component : scaleIOComponents) {

            ServiceTemplateSetting scaleIOGatewayIdSetting = component.getParameter("asm::scaleio", "asm_guid");
            // Components without the gateway id setting, or with it hidden, are left unchanged;
            // the setting's value is the key for looking up the discovered system.
            if (scaleIOGatewayIdSetting != null && !scaleIOGatewayIdSetting.isHideFromTemplate()) {
               PuppetScaleIOSystem scaleIOSystem;
               try {
                  // An IOException thrown anywhere in this try block is logged at its end and this
                  // component is skipped without failing the template.
                  scaleIOSystem = getDeviceInventoryFactsCache().getCachedDeviceInventoryFacts(PuppetScaleIOSystem.class,
                        scaleIOGatewayIdSetting.getValue(),
                        getDeviceInventoryDAO());

                  if (scaleIOSystem != null && scaleIOSystem.getGeneral() != null && scaleIOSystem.getGeneral().getMdmCluster() != null) {
                     Cluster mdmCluster = scaleIOSystem.getGeneral().getMdmCluster();

                     // With no virtual IPs discovered nothing below runs, so the interface list
                     // and IP settings keep their template values.
                     if (CollectionUtils.isNotEmpty(mdmCluster.getVirtualIps())) {
                        // networkIdsOnService gathers every candidate network id;
                        // networkIdsExternalSource holds only those that came from static routes,
                        // which later get newly created settings instead of existing ones.
                        Set<String> networkIdsOnService = new HashSet<>();
                        Set<String> networkIdsExternalSource = new HashSet<>();

                        ServiceTemplateSetting scaleIOVirtualInterfaces = component.getParameter("asm::scaleio", "virtual_network_interfaces");
                        List<String> currentDeploymentVIPInterfaces = null;
                        if (scaleIOVirtualInterfaces != null && StringUtils.isNotEmpty(scaleIOVirtualInterfaces.getValue())) {
                           // The value is a comma-separated list of network ids, so "n1,n2"
                           // becomes [n1, n2] with no trimming. An empty or missing setting leaves
                           // currentDeploymentVIPInterfaces null, which skips all the checks and
                           // the final write-back.
                           currentDeploymentVIPInterfaces = Arrays.asList(scaleIOVirtualInterfaces.getValue().split(","));
                           networkIdsOnService.addAll(currentDeploymentVIPInterfaces);
                        }

                        if (server != null) {
                           String staticRoutesConfigurationRaw = server.getParameterValue("asm::esxiscsiconfig", "staticRoutesConfiguration");
                           if (StringUtils.isNotEmpty(staticRoutesConfigurationRaw)) {
                              List<StaticRoute> staticRoutes = ServiceTemplateUtil.deserializeStaticRoutes(staticRoutesConfigurationRaw);
                              if (CollectionUtils.isNotEmpty(staticRoutes)) {
                                 for (StaticRoute staticRoute : staticRoutes) {
                                    // A route's destination network counts as used by the service
                                    // even when it is not on the interface list.
                                    networkIdsOnService.add(staticRoute.getStaticRouteDestinationNetworkId());
                                    networkIdsExternalSource.add(staticRoute.getStaticRouteDestinationNetworkId());
                                 }
                              }
                           }
                        }

                        Map<String, SubnetUtils> networksNamesMap = new HashMap<>();
                        Map<String, String> networksNameToIdMap = new HashMap<>();
                        Set<String> networkNamesExternalSource = new HashSet<>();
                        // The network service is asked once per component for all networks of the
                        // four ScaleIO data types, passed as one comma-separated type list.
                        Network[] allNetworks = getNetworkService().getNetworksByType(NetworkType.SCALEIO_DATA.value()
                              + "," + NetworkType.SCALEIO_DATA_SDC.value()
                              + "," + NetworkType.SCALEIO_DATA_SDS.value()
                              + "," + NetworkType.SCALEIO_DATA_REPLICATION.value());
                        if (allNetworks != null && allNetworks.length > 0) {
                           for (Network network : allNetworks) {
                              // Only networks whose id the service references are turned into
                              // subnets.
                              if (networkIdsOnService.contains(network.getId())) {

                                 // Non-static networks, or static ones without a subnet mask,
                                 // never receive a VIP.
                                 if (network.isStatic() && network.getStaticNetworkConfiguration() != null
                                       && network.getStaticNetworkConfiguration().getSubnet() != null) {
                                    StaticNetworkConfiguration networkConfiguration = network.getStaticNetworkConfiguration();
                                    SubnetUtils subnetUtils = null;
                                    if (StringUtils.isNotBlank(network.getDestinationIpAddress())) {
                                       subnetUtils = new SubnetUtils(network.getDestinationIpAddress(),
                                             network.getStaticNetworkConfiguration().getSubnet());
                                    } else if (CollectionUtils.isNotEmpty(networkConfiguration.getIpRange())) {
                                       // only the first range is used
                                       for (IpRange ipRange : networkConfiguration.getIpRange()) {
                                          subnetUtils = new SubnetUtils(ipRange.getStartingIp(), networkConfiguration.getSubnet());
                                          break;
                                       }
                                    }
                                    // A network with neither a destination address nor any IP
                                    // range is left out of all three collections.
                                    if (subnetUtils != null) {
                                       networksNamesMap.put(network.getName(), subnetUtils);
                                       if (networkIdsExternalSource.contains(network.getId())) {
                                          networkNamesExternalSource.add(network.getName());
                                       }
                                       networksNameToIdMap.put(network.getName(), network.getId());
                                    }
                                 }

                              }
                           }
                        }

                        // manual records whether any VIP pinned a network's settings; finalVipList
                        // collects the ids of networks whose subnet contains a VIP, as a set so
                        // two VIPs in one network count once.
                        boolean manual = false;
                        Set<String> finalVipList = new HashSet<>();
                        for (String virtualIP : mdmCluster.getVirtualIps()) {
                           InetAddress inetAddress = null;
                           try {
                              // A value that cannot be resolved is logged and the VIP is skipped.
                              inetAddress = InetAddress.getByName(virtualIP);
                           } catch (UnknownHostException e) {
                              LOGGER.error("Could not identify ipaddress"+virtualIP,e);
                           }
                           // IPv6 addresses are skipped because the subnets built above are IPv4
                           // only.
                           if (inetAddress != null && (inetAddress instanceof Inet4Address)) {
                              for (Map.Entry<String, SubnetUtils> entry : networksNamesMap.entrySet()) {
                                 // Map order is unspecified, so when a VIP falls inside several
                                 // subnets, whichever is tested first decides which settings it
                                 // fills.
                                 if (entry.getValue().getInfo().isInRange(virtualIP)) {

                                    // The network id is recorded whenever its subnet contains the
                                    // VIP, even if neither branch below applies and the loop goes
                                    // on to other subnets.
                                    finalVipList.add(networksNameToIdMap.get(entry.getKey()));

                                    ServiceTemplateSetting ipSourceSetting = component.getParameter("asm::scaleio", "static_ip_source:" + entry.getKey());
                                    ServiceTemplateSetting ipValueSetting = component.getParameter("asm::scaleio", "static_ip_value:" + entry.getKey());

                                    // For a network reached through a static route, new hidden,
                                    // read-only source and value settings are appended to the
                                    // asm::scaleio resource, the value holding the VIP and
                                    // depending on the source being manual.
                                    if (networkNamesExternalSource.contains(entry.getKey())) {
                                       ipSourceSetting = new ServiceTemplateSetting();
                                       ipSourceSetting.setId("static_ip_source:" + entry.getKey());
                                       ipSourceSetting.setReadOnly(true);
                                       ipSourceSetting.setValue("manual");
                                       ipSourceSetting.setType(ServiceTemplateSetting.ServiceTemplateSettingType.ENUMERATED);
                                       ipSourceSetting.setDisplayName(entry.getKey() + " Source");
                                       ipSourceSetting.setPreservedForDeployment(true);
                                       ipSourceSetting.setRequiredAtDeployment(true);
                                       ipSourceSetting.setRequired(true);
                                       ipSourceSetting.setHideFromTemplate(true);

                                       Set<ServiceTemplateDependency> ipSourceSettingDependencies = new HashSet<>();
                                       ServiceTemplateDependency ipSrcSettingDep = new
                                             ServiceTemplateDependency();
                                       ipSrcSettingDep.setDependencyTarget("static_ip_source:");
                                       ipSrcSettingDep.setDependencyValue("manual");
                                       ipSourceSettingDependencies.add(ipSrcSettingDep);
                                       ipSourceSetting.setDependencies(ipSourceSettingDependencies);

                                       component.getTemplateResource("asm::scaleio").getParameters().add(ipSourceSetting);

                                       ipValueSetting = new ServiceTemplateSetting();
                                       ipValueSetting.setId("static_ip_value:" + entry.getKey());
                                       ipValueSetting.setReadOnly(true);
                                       ipValueSetting.setValue(virtualIP);
                                       ipValueSetting.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
                                       ipValueSetting.setDisplayName(entry.getKey() + " Address");
                                       ipValueSetting.setRequiredAtDeployment(true);
                                       ipValueSetting.setPreservedForDeployment(true);
                                       ipValueSetting.setRequired(true);
                                       ipValueSetting.setHideFromTemplate(true);

                                       Set<ServiceTemplateDependency> ipValueSettingDependencies = new HashSet<>();
                                       ServiceTemplateDependency ipValueSettingDep = new
                                             ServiceTemplateDependency();
                                       ipValueSettingDep.setDependencyTarget("static_ip_source:" + entry.getKey());
                                       ipValueSettingDep.setDependencyValue("manual");
                                       ipValueSettingDependencies.add(ipValueSettingDep);
                                       ipValueSetting.setDependencies(ipValueSettingDependencies);

                                       component.getTemplateResource("asm::scaleio").getParameters().add(ipValueSetting);
                                       manual = true;
                                       // Once a VIP fills one network's settings, no further
                                       // subnets are tried for it.
                                       break;
                                    } else if (ipSourceSetting != null && ipValueSetting != null) {
                                       ipSourceSetting.setPreservedForDeployment(true);

                                       ipSourceSetting.setReadOnly(true);
                                       ipSourceSetting.setValue("manual");
                                       ipValueSetting.setPreservedForDeployment(true);
                                       ipValueSetting.setReadOnly(true);
                                       ipValueSetting.setValue(virtualIP);
                                       manual = true;
                                       break;
                                    }
                                 }
                              }
                           }
                        }
                        // When any VIP was pinned, the component-wide IP source is also locked to
                        // manual.
                        if (manual) {
                           ServiceTemplateSetting ipSourceSetting = component.getParameter("asm::scaleio", "ip_source");
                           if (ipSourceSetting != null) {
                              ipSourceSetting.setReadOnly(true);
                              ipSourceSetting.setValue("manual");
                           }
                        }
                        // make checks here
                        if (currentDeploymentVIPInterfaces != null) {
                           //External VIPs compared with the current VIP list from the service prior deployment changes
                           if (CollectionUtils.isEmpty(finalVipList)) {
                              // If no VIP matched any subnet, the current interface list is copied
                              // in, so the comparison below passes and only the count check can
                              // fail.
                              finalVipList.addAll(currentDeploymentVIPInterfaces);
                           }

                           // isEqualCollection compares elements and their counts, so {n3} against
                           // [n1, n2] is a mismatch; it is fatal only for a server whose ScaleIO
                           // role is hyperconverged or storage_only.
                           if (!CollectionUtils.isEqualCollection(finalVipList, currentDeploymentVIPInterfaces)) {

                              if (server != null) {
                                 // servers with a storage role cannot use VIPs from another subnet
                                 String scaleioRole = server.getParameterValue("asm::server", "scaleio_role");
                                 if (StringUtils.isNotEmpty(scaleioRole) &&
                                       ("hyperconverged".equals(scaleioRole) || "storage_only".equals(scaleioRole))) {
                                    LOGGER.error("Invalid configuration: PowerFlex gateway already has been configured with "
                                          + finalVipList.size() + " VIPs in another subnet with a MDM cluster.");
                                    throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                                          AsmManagerMessages.invalidMdmClusterConfiguration());
                                 }
                              }
                           }

                           //check if the discovered list of vips is not matching the vips from the service
                           if (mdmCluster.getVirtualIps().size() > 0 && finalVipList.size() != mdmCluster.getVirtualIps().size()) {
                              // Reached when the number of matched networks differs from the
                              // number of discovered VIPs, for example two VIPs that fall in one
                              // network give one id against two VIPs.
                              LOGGER.error("External VIPs are detected with " + finalVipList.size() + " IP addresses " +
                                    "and the current service has " + currentDeploymentVIPInterfaces.size());

                              throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                                    AsmManagerMessages.mismatchingNumberOfSIOVirtualInterfaces(serviceTemplate.getTemplateName(),
                                          mdmCluster.getVirtualIps().size(), currentDeploymentVIPInterfaces.size()));
                           }

                           // The interface list is rewritten from the set, so its order follows
                           // HashSet iteration rather than the original order; the setting cannot
                           // be null here because the current list is only set when it exists.
                           scaleIOVirtualInterfaces.setValue(String.join(",", finalVipList));
                        }
                     }
                  }
               } catch (IOException e) {
                  // A failure to read the cached facts affects only this component; processing
                  // continues with the next one.
                  LOGGER.error("Unable to parse ScaleIOSystem", e);
               }
            }
         }
      }
   }

   public DeviceInventoryDAO getDeviceInventoryDAO() {
      return deviceInventoryDAO;
   }

   public void setDeviceInventoryDAO(DeviceInventoryDAO deviceInventoryDAO) {
      this.deviceInventoryDAO = deviceInventoryDAO;
   }

   public INetworkService getNetworkService() {
      return networkService;
   }

   public void setNetworkService(INetworkService networkService) {
      this.networkService = networkService;
   }

   public DeviceInventoryFactsCache getDeviceInventoryFactsCache() {
      return deviceInventoryFactsCache;
   }

   public void setDeviceInventoryFactsCache(DeviceInventoryFactsCache deviceInventoryFactsCache) {
      this.deviceInventoryFactsCache = deviceInventoryFactsCache;
   }
}
