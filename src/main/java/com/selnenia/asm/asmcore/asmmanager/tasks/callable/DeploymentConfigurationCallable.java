/*
 * Runs a password-update deployment through the deployer service and reports which device and
 * credential it targeted. call() submits the deployment and polls its status every two seconds
 * while it is in progress. It then reads the device type label, device ID, new credential ID and
 * host IP from the deployment's own service template and packs them, with the last status, into
 * one response. Each of the four fetch methods scans the template's components for the
 * update-password component IDs. The deployer service has to be injected through
 * setAsmDeployerService() before call().
 */
package com.selnenia.asm.asmcore.asmmanager.tasks.callable;

import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentStatusType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.UpdatePasswordDeviceType;
import com.selnenia.asm.asmdeployer.client.AsmDeployerDeploymentStatus;
import com.selnenia.asm.asmdeployer.client.DevicePasswordUpdateResponse;
import com.selnenia.asm.asmdeployer.client.IAsmDeployerService;

import java.util.concurrent.Callable;

import org.apache.commons.collections.CollectionUtils;

/**
 * Configuration callable class implementation.
 */

public class DeploymentConfigurationCallable implements Callable<DevicePasswordUpdateResponse> {

  /**
   * call() reads its ID before the fetch methods run, so it must be non-null for call(), even
   * though each fetch method returns null for a null deployment.
   */
  Deployment deployment = null;
  /**
   * Has no default and call() uses it directly, so if the setter was never called, submission
   * fails with a NullPointerException.
   */
  private IAsmDeployerService asmDeployerService;

  public DeploymentConfigurationCallable(Deployment deployment) {
    this.deployment = deployment;
  }

  public IAsmDeployerService getAsmDeployerService() {
    return asmDeployerService;
  }

  public void setAsmDeployerService(IAsmDeployerService asmDeployerService) {
    this.asmDeployerService = asmDeployerService;
  }

  @Override
  public DevicePasswordUpdateResponse call() throws Exception {

    DevicePasswordUpdateResponse updatePasswordResponse = new DevicePasswordUpdateResponse();

    IAsmDeployerService proxy = getAsmDeployerService();
    // Taken once before submission and reused for every status poll.
    String deploymentId = deployment.getId();

    AsmDeployerDeploymentStatus deploymentStatus = proxy.createDeployment(deployment);

    int iterations = 0;

    // The counter is compared before it is incremented, so values 0 through 1799 pass: at most
    // 1800 two-second waits, about one hour. Because of short-circuiting, the counter only
    // advances while the status is still in progress. On timeout the loop just ends, and the
    // in-progress status is what gets returned.
    while (DeploymentStatusType.IN_PROGRESS.equals(deploymentStatus.getStatus()) && 1800 > iterations++) {

      Thread.sleep(2000);

      deploymentStatus = proxy.getDeploymentStatus(deploymentId);

    }

    // These fields come from the local deployment's template, not from the deployer's answer, and
    // are filled whatever the final status is, including failure or timeout.
    String credentialId = fetchCredentialId(deployment);
    String templateType = fetchTemplateType(deployment);
    String deviceId = fetchDeviceId(deployment);
    String ipAddressHost = fetchIpAddressHost(deployment);
    updatePasswordResponse.setCredentialId(credentialId);
    updatePasswordResponse.setDeviceId(deviceId);
    updatePasswordResponse.setType(templateType);
    updatePasswordResponse.setIpAddress(ipAddressHost);
    updatePasswordResponse.setAsmDeployerStatus(deploymentStatus);
    return updatePasswordResponse;
  }

  /**
   * Every component is examined, and the inner break only leaves the settings loop. When several
   * matching components exist, the last one in the list supplies the IP. The flexos component
   * reads ip_address_host from asm::flexos_change_password, and the os and svm components share
   * asm::os_change_password. Returns null when nothing matches.
   */
  private String fetchIpAddressHost(Deployment deployment) {
    String ipAddress = null;

    if (deployment != null && deployment.getServiceTemplate() != null && CollectionUtils.isNotEmpty(deployment.getServiceTemplate().getComponents())) {
      for (ServiceTemplateComponent serviceTemplateComponent : deployment.getServiceTemplate().getComponents()) {
        if ("component-flexos-update-password-1".equals(serviceTemplateComponent.getComponentID())) {
          for (ServiceTemplateCategory category : serviceTemplateComponent.getResources()) {
            if ("asm::flexos_change_password".equals(category.getId())) {
              for (ServiceTemplateSetting serviceTemplateSetting : category.getParameters()) {
                if ("ip_address_host".equals(serviceTemplateSetting.getId())) {
                  ipAddress = serviceTemplateSetting.getValue();
                  break;
                }
              }
            }
          }
        } else if ("component-idrac-update-password-1".equals(serviceTemplateComponent.getComponentID())) {
          // the iDRAC component carries its IP directly
          ipAddress = serviceTemplateComponent.getIP();
        } else if ("component-os-update-password-1".equals(serviceTemplateComponent.getComponentID()) ||
              "component-svm-update-password-1".equals(serviceTemplateComponent.getComponentID())) {
          for (ServiceTemplateCategory category : serviceTemplateComponent.getResources()) {
            if ("asm::os_change_password".equals(category.getId())) {
              for (ServiceTemplateSetting serviceTemplateSetting : category.getParameters()) {
                if ("ip_address_host".equals(serviceTemplateSetting.getId())) {
                  ipAddress = serviceTemplateSetting.getValue();
                  break;
                }
              }
            }
          }
        }
      }
    }
    return ipAddress;
  }

  /**
   * Scans the components the same way as fetchIpAddressHost(), and the last matching component
   * wins. The idrac component reads device_id from its asm::idrac::initial_config category instead
   * of its own IP. Returns null when nothing matches.
   */
  private String fetchDeviceId(Deployment deployment) {
    String deviceId = null;

    if (deployment != null && deployment.getServiceTemplate() != null && CollectionUtils.isNotEmpty(deployment.getServiceTemplate().getComponents())) {
      for (ServiceTemplateComponent serviceTemplateComponent : deployment.getServiceTemplate().getComponents()) {
        if ("component-flexos-update-password-1".equals(serviceTemplateComponent.getComponentID())) {
          for (ServiceTemplateCategory category : serviceTemplateComponent.getResources()) {
            if ("asm::flexos_change_password".equals(category.getId())) {
              for (ServiceTemplateSetting serviceTemplateSetting : category.getParameters()) {
                if ("device_id".equals(serviceTemplateSetting.getId())) {
                  deviceId = serviceTemplateSetting.getValue();
                  break;
                }
              }
            }
          }
        } else if ("component-idrac-update-password-1".equals(serviceTemplateComponent.getComponentID())) {
          for (ServiceTemplateCategory category : serviceTemplateComponent.getResources()) {
            if ("asm::idrac::initial_config".equals(category.getId())) {
              for (ServiceTemplateSetting serviceTemplateSetting : category.getParameters()) {
                if ("device_id".equals(serviceTemplateSetting.getId())) {
                  deviceId = serviceTemplateSetting.getValue();
                  break;
                }
              }
            }
          }
        } else if ("component-os-update-password-1".equals(serviceTemplateComponent.getComponentID()) ||
            "component-svm-update-password-1".equals(serviceTemplateComponent.getComponentID())) {
          for (ServiceTemplateCategory category : serviceTemplateComponent.getResources()) {
            if ("asm::os_change_password".equals(category.getId())) {
              for (ServiceTemplateSetting serviceTemplateSetting : category.getParameters()) {
                if ("device_id".equals(serviceTemplateSetting.getId())) {
                  deviceId = serviceTemplateSetting.getValue();
                  break;
                }
              }
            }
          }
        }
      }
    }
    return deviceId;
  }

  /**
   * Unlike the other fetch methods, the break here leaves the component loop, so the first
   * matching component decides the type. With an os component listed before an idrac one, the type
   * is the OS label while device ID, credential ID and IP all come from the idrac component.
   * Returns null when no component matches.
   */
  private String fetchTemplateType(Deployment deployment) {
    String templateType = null;

    if (deployment != null && deployment.getServiceTemplate() != null && CollectionUtils.isNotEmpty(deployment.getServiceTemplate().getComponents())) {
      for (ServiceTemplateComponent serviceTemplateComponent : deployment.getServiceTemplate().getComponents()) {
        if ("component-flexos-update-password-1".equals(serviceTemplateComponent.getComponentID())) {
          templateType = UpdatePasswordDeviceType.FLEXOS.getLabel();
          break;
        } else if ("component-idrac-update-password-1".equals(serviceTemplateComponent.getComponentID())) {
          templateType = UpdatePasswordDeviceType.SERVER.getLabel();
          break;
        } else if ("component-os-update-password-1".equals(serviceTemplateComponent.getComponentID())) {
          templateType = UpdatePasswordDeviceType.OS.getLabel();
          break;
        } else if ("component-svm-update-password-1".equals(serviceTemplateComponent.getComponentID())) {
          templateType = UpdatePasswordDeviceType.SVM.getLabel();
          break;
        }
      }
    }
    return templateType;
  }

  /**
   * Public, unlike the other fetch methods. The setting name depends on the component:
   * idrac_cred_id under asm::idrac::initial_config for idrac, new_credential_id for the flexos, os
   * and svm components. The last matching component wins, and the result is null when nothing
   * matches.
   */
  public String fetchCredentialId(Deployment deployment) {
    String credentialId = null;

    if (deployment != null && deployment.getServiceTemplate() != null && CollectionUtils.isNotEmpty(deployment.getServiceTemplate().getComponents())) {
      for (ServiceTemplateComponent serviceTemplateComponent : deployment.getServiceTemplate().getComponents()) {
        if ("component-flexos-update-password-1".equals(serviceTemplateComponent.getComponentID())) {
          for (ServiceTemplateCategory category : serviceTemplateComponent.getResources()) {
            if ("asm::flexos_change_password".equals(category.getId())) {
              for (ServiceTemplateSetting serviceTemplateSetting : category.getParameters()) {
                if ("new_credential_id".equals(serviceTemplateSetting.getId())) {
                  credentialId = serviceTemplateSetting.getValue();
                  break;
                }
              }
            }
          }
        } else if ("component-idrac-update-password-1".equals(serviceTemplateComponent.getComponentID())) {
          for (ServiceTemplateCategory category : serviceTemplateComponent.getResources()) {
            if ("asm::idrac::initial_config".equals(category.getId())) {
              for (ServiceTemplateSetting serviceTemplateSetting : category.getParameters()) {
                if ("idrac_cred_id".equals(serviceTemplateSetting.getId())) {
                  credentialId = serviceTemplateSetting.getValue();
                  break;
                }
              }
            }
          }
        } else if ("component-os-update-password-1".equals(serviceTemplateComponent.getComponentID()) ||
            "component-svm-update-password-1".equals(serviceTemplateComponent.getComponentID())) {
          for (ServiceTemplateCategory category : serviceTemplateComponent.getResources()) {
            if ("asm::os_change_password".equals(category.getId())) {
              for (ServiceTemplateSetting serviceTemplateSetting : category.getParameters()) {
                if ("new_credential_id".equals(serviceTemplateSetting.getId())) {
                  credentialId = serviceTemplateSetting.getValue();
                  break;
                }
              }
            }
          }
        }
      }
    }
    return credentialId;
  }

}
