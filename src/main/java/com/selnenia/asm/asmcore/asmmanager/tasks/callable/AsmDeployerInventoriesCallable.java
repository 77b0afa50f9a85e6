/*
 * Runs an OS inventory for a batch of devices through the deployer service and polls until each
 * one finishes, returning a map keyed by cert name. call indexes the input by cert name, seeds
 * every key with a null result and drops devices without a host. It submits one create request,
 * bulk for several devices or single otherwise, with a single create that returns 409 followed by
 * an update. On 202 it polls device status until every device reaches a terminal state, the poll
 * budget runs out, retries are used up or the thread is interrupted. Only devices whose full
 * record reports SUCCESS get a non-null value, and responseClass must be set so single-device
 * replies can be read.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks.callable;

import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerRuntimeException;
import com.selnenia.asm.asmdeployer.client.AsmDeployerDevice;
import com.selnenia.asm.asmdeployer.client.AsmDeviceStatusType;
import com.selnenia.asm.asmdeployer.client.DeployerDevice;
import com.selnenia.asm.asmdeployer.client.IAsmDeployerService;

import java.net.SocketException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.Response;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * T is the concrete device type the deployer returns; the result map holds T values, or null for
 * devices with no successful inventory.
 */
public class AsmDeployerInventoriesCallable<T extends DeployerDevice> implements Callable<Map<String, ? extends DeployerDevice>> {
    private static final Logger logger = Logger.getLogger(AsmDeployerInventoriesCallable.class);
    private List<AsmDeployerDevice> devicesToInventory;
    private IAsmDeployerService asmDeployerService;
    private Class<T> responseClass;

    @Override
    public Map<String, ? extends DeployerDevice> call() throws Exception {
        // A null or empty device list or a missing service is treated as a caller error and throws
        // at the bottom.
        if (null != getDevicesToInventory() && !getDevicesToInventory().isEmpty() && null != getAsmDeployerService()) {
            // toMap rejects duplicate cert names with an IllegalStateException, so each device
            // must have a unique cert name.
            Map<String, AsmDeployerDevice> deployerDeviceMap = getDevicesToInventory().stream()
                    .collect(Collectors.toMap(DeployerDevice::getCertName, device -> device));
            Map<String, T> results = new HashMap<>();
            if (!deployerDeviceMap.isEmpty()) {
                // Every requested cert name appears in the result, so callers can tell skipped or
                // failed devices by their null value.
                deployerDeviceMap.keySet().forEach(cert -> results.put(cert, null));
                // Removing through values() removes the whole entry, so devices with a blank host
                // keep only their null result and are never submitted.
                deployerDeviceMap.values().removeIf(device -> {
                    if (StringUtils.isBlank(device.getHost())) {
                        logger.debug("Deployer Device " + device.getCertName() + " has no Ip Address so removing!");
                        return true;
                    }
                    return false;
                });
                if (deployerDeviceMap.isEmpty()) {
                    return results;
                }
                logger.debug("Processing " + deployerDeviceMap.size() + " devices to run inventory on.");
                int sleepTime = 1000;
                int loops = 60;
                Response response = null;
                AsmDeployerDevice deployerDevice = null;
                try {
                    // Bulk requests get a longer first wait and a poll budget that grows with the
                    // batch size.
                    if (deployerDeviceMap.size() > 1) {
                        sleepTime = 5000;
                        logger.debug("Processing OS Inventory Requests for Devices:");
                        deployerDeviceMap.values().stream().forEach(device -> logger.debug("Host: " + device.getHost() + " Certname: " + device.getCertName()));
                        response = getAsmDeployerService().createDevices(deployerDeviceMap.values());
                        // Fifteen polls per device, capped at 420; e.g. 10 devices give 150 polls,
                        // and 30 devices would give 450 but are held to 420, while a single device
                        // keeps the default 60.
                        loops = 15 * deployerDeviceMap.size();
                        if (loops > 420) {
                            loops = 420;
                        }
                    } else {
                        deployerDevice = deployerDeviceMap.values().stream().findFirst().orElse(null);
                        if (deployerDevice != null) {
                            logger.debug("Processing OS inventory Request for Device Host: " + deployerDevice.getHost() + " Certname: " + deployerDevice.getCertName());
                            response = getAsmDeployerService().createDevice(deployerDevice);
                        }
                    }
                } catch (ProcessingException pe) {
                    // A failed submit leaves response null, so call returns the seeded map of
                    // nulls.
                    logger.error("Failed to create the OS Inventories request to asm-deployer for " + String.join(",", deployerDeviceMap.keySet()), pe);
                    response = null;
                }
                if (response != null) {
                    // A 409 on the single-device create is answered with an update of the same
                    // device; the first response is closed before it is replaced.
                    if (409 == response.getStatus() && deployerDevice != null) {
                        response.close();
                        response = getAsmDeployerService().updateDevice(deployerDevice.getCertName(), deployerDevice);
                    }
                    // Only an accepted request starts polling; any other status returns the seeded
                    // map unchanged.
                    if (202 == response.getStatus()) {
                        int retries = 0;
                        List<T> puppetDevices = null;
                        // Stops once every submitted device has left the map or after loops polls;
                        // retried polls decrement n so they do not use up the budget.
                        for (int n = 1; !deployerDeviceMap.isEmpty() && n <= loops; n++) {
                            try {
                                Thread.sleep(sleepTime);
                                // Only the first wait uses the longer bulk delay; every later poll
                                // waits one second.
                                sleepTime = 1000;
                            } catch (InterruptedException ie) {
                                logger.error("Thread was interrupted.", ie);
                                // Restores the interrupt flag and stops polling, returning
                                // whatever results have already been collected.
                                Thread.currentThread().interrupt();
                                break;
                            }
                            try {
                                // The map shrinks as devices finish, so polling switches to the
                                // single-device endpoint once one device remains and reads that
                                // reply with responseClass.
                                if (deployerDeviceMap.size() > 1) {
                                    response = getAsmDeployerService().getDevices(deployerDeviceMap.keySet(), true);
                                } else if (deployerDeviceMap.keySet().iterator().next() != null) {
                                    response = getAsmDeployerService().getDevice(deployerDeviceMap.keySet().iterator().next(), true);
                                }
                                if (response != null && 200 == response.getStatus()) {
                                    if (deployerDeviceMap.size() > 1) {
                                        puppetDevices = response.readEntity(new GenericType<List<T>>(){});
                                    } else {
                                        T puppetDevice = response.readEntity(getResponseClass());
                                        if (puppetDevice != null) {
                                            puppetDevices = Arrays.asList(puppetDevice);
                                        }
                                    }
                                } else if (++retries <= 2) {
                                    // Non-200 replies are retried without counting against loops;
                                    // retries is never reset during polling, so at most two failed
                                    // polls are retried in total and the third clears the map.
                                    if (response != null) {
                                        response.close();
                                    }
                                    n--;
                                } else {
                                    logger.error("Failed to get the OS Inventories from asm-deployer due to response " + (response != null ? response.toString() : "null"));
                                    if (response != null) {
                                        response.close();
                                    }
                                    // Emptying the map ends the loop and leaves the remaining
                                    // devices with null results.
                                    deployerDeviceMap.clear();
                                    puppetDevices = null;
                                }
                            } catch (ProcessingException pe) {
                                // Only processing errors caused by a SocketException are retried,
                                // and they share the same two-retry allowance as bad status
                                // replies.
                                if (++retries <= 2 && pe.getCause() != null && pe.getCause() instanceof SocketException) {
                                    n--;
                                } else {
                                    logger.error("Failed to get the OS Inventories from asm-deployer", pe);
                                    deployerDeviceMap.clear();
                                    puppetDevices = null;
                                }
                            }
                            // Devices that are still running are skipped here and looked at again
                            // on the next poll.
                            if (CollectionUtils.isNotEmpty(puppetDevices)) {
                                for (T puppetDevice: puppetDevices) {
                                    // Only terminal statuses are acted on; each such device is
                                    // fetched again with the one-argument getDevice to get its
                                    // full record.
                                    if (puppetDevice != null && puppetDevice.getDiscoveryStatus().isTerminalStatus()) {
                                        response = getAsmDeployerService().getDevice(puppetDevice.getCertName());
                                        if (response != null && 200 == response.getStatus()) {
                                            puppetDevice = response.readEntity(getResponseClass());
                                        } else {
                                            logger.warn("Failed to find device facts for device " + puppetDevice.getCertName());
                                            if (response != null) {
                                                response.close();
                                            }
                                            puppetDevice = null;
                                        }
                                        if (puppetDevice != null) {
                                            // A device leaves the poll map once its full record is
                                            // read, whether it succeeded or not; if that read
                                            // fails, it stays and is checked again on a later
                                            // poll.
                                            deployerDeviceMap.remove(puppetDevice.getCertName());
                                            // Only SUCCESS replaces the seeded null, so other
                                            // terminal states stay null.
                                            if (puppetDevice.getDiscoveryStatus() == AsmDeviceStatusType.SUCCESS) {
                                                results.put(puppetDevice.getCertName(), puppetDevice);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The keys cover every input cert name, and the values are non-null only for
            // successful inventories.
            return results;
        } else {
            logger.error("Missing required parameters to execute call method.");
            throw new AsmManagerRuntimeException("AsmDeployerInventoriesCallable is missing required parameters to execute the call() method.");
        }
    }

    public Class<T> getResponseClass() {
        return responseClass;
    }

    public void setResponseClass(Class<T> responseClass) {
        this.responseClass = responseClass;
    }

    private List<AsmDeployerDevice> getDevicesToInventory() {
        return devicesToInventory;
    }

    public void setDevicesToInventory(List<AsmDeployerDevice> devicesToInventory) {
        this.devicesToInventory = devicesToInventory;
    }

    private IAsmDeployerService getAsmDeployerService() {
        return asmDeployerService;
    }

    public void setAsmDeployerService(IAsmDeployerService asmDeployerService) {
        this.asmDeployerService = asmDeployerService;
    }
}
