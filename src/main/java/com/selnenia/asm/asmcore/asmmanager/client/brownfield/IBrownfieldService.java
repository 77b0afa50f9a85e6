package com.selnenia.asm.asmcore.asmmanager.client.brownfield;

import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;

/**
 * Services taken over from existing (brownfield) equipment: a definition of the equipment goes in
 * and a proposed deployment comes out, whose credentials, switch and network settings are then
 * asked for, which is validated, and which is then created, or which updates a service.
 */
public interface IBrownfieldService {

    Deployment defineService(ServiceDefinition serviceDefinition);

    Deployment defineServiceDiff(ExistingService existingService);

    Deployment createService(ExistingService existingService);

    Deployment updateService(ServiceDefinition serviceDefinition);

    PasswordSetting[] getOSCredentials(Deployment deployment);

    BrownfieldVDSSetting[] getVDSSettings(Deployment deployment);

    NetworkSetting[] getNetworkSettings(Deployment deployment);

    Deployment validateExistingService(Deployment deployment);

    ServiceTemplate getDefaultTemplate(String type);
}
