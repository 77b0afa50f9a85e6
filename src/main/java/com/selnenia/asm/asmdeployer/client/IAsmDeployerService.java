package com.selnenia.asm.asmdeployer.client;

import com.selnenia.asm.asmcore.asmmanager.client.deployment.AsmDeployerLogEntry;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.PuppetLogEntry;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;

import java.util.Collection;
import java.util.List;

import javax.ws.rs.core.Response;

/**
 * The deployer (the configuration management server) as the manager reaches it: it runs
 * deployments and reports their status, and it gathers and keeps the inventory (facts) of devices
 * known by their certificate names.
 *
 * The device calls answer with the deployer's own HTTP response, so that callers can tell a
 * device that is unknown (404) or already known (409) from one whose inventory was started (202);
 * read the device from a 200 response with {@link Response#readEntity(Class)}. A deployer that
 * cannot be reached makes them throw {@link javax.ws.rs.ProcessingException}.
 */
public interface IAsmDeployerService {

    /**
     * Hands a deployment to the deployer, which starts running it.
     *
     * @param deployment the deployment, with its id and service template
     * @return the status of the deployment right after it was started
     */
    AsmDeployerDeploymentStatus createDeployment(Deployment deployment);

    /**
     * Reads the status of a deployment.
     *
     * @param deploymentId id of the deployment
     * @return its status and the status of each of its components, or null when the deployer does
     *         not know the deployment
     */
    AsmDeployerDeploymentStatus getDeploymentStatus(String deploymentId);

    /**
     * Reads the deployer's log of a deployment, oldest entry first.
     *
     * @param deploymentId id of the deployment
     * @return the entries, or null when the deployer does not know the deployment
     */
    List<AsmDeployerLogEntry> getDeploymentLogs(String deploymentId);

    /**
     * Reads the configuration management's log of a node of a deployment, oldest entry first.
     *
     * @param deploymentId id of the deployment
     * @param certName certificate name of the node
     * @return the entries, or null when the deployer knows no such deployment or node
     */
    List<PuppetLogEntry> getPuppetLogs(String deploymentId, String certName);

    /**
     * Removes what the deployer keeps for a node of a deployment (such as the provisioning
     * policies of its host), for instance before the node gets a new host name.
     *
     * @param deploymentId id of the deployment
     * @param certName     certificate name of the node
     */
    void removeNodeCleanup(String deploymentId, String certName);

    /**
     * Starts gathering the inventory of a device the deployer does not know yet.
     *
     * @param device the device, with its certificate name and host
     * @return 202 when the inventory was started, 409 when the deployer knows the device already
     */
    Response createDevice(AsmDeployerDevice device);

    /**
     * Starts gathering the inventory of several devices at once; devices the deployer knows
     * already have their inventory gathered again.
     *
     * @param devices the devices, each with its certificate name and host
     * @return 202 when the inventories were started
     */
    Response createDevices(Collection<AsmDeployerDevice> devices);

    /**
     * Changes a device the deployer knows and gathers its inventory again.
     *
     * @param certName certificate name of the device
     * @param device   the device as it is now
     * @return 202 when the inventory was started, 404 when the deployer does not know the device
     */
    Response updateDevice(String certName, AsmDeployerDevice device);

    /**
     * Reads a device with its facts.
     *
     * @param certName certificate name of the device
     * @return 200 with the device, 404 when the deployer does not know it
     */
    Response getDevice(String certName);

    /**
     * Reads a device.
     *
     * @param certName   certificate name of the device
     * @param statusOnly true to leave the facts out and only learn how far their gathering is
     * @return 200 with the device, 404 when the deployer does not know it
     */
    Response getDevice(String certName, boolean statusOnly);

    /**
     * Reads several devices; those the deployer does not know are left out of the list.
     *
     * @param certNames  certificate names of the devices
     * @param statusOnly true to leave the facts out and only learn how far their gathering is
     * @return 200 with the list of devices
     */
    Response getDevices(Collection<String> certNames, boolean statusOnly);

    /**
     * Makes the deployer forget a device and its facts.
     *
     * @param certName certificate name of the device
     */
    void deleteDevice(String certName);
}
