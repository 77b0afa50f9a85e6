/*
 * Declares device configuration entry points: processing an initial configuration request,
 * configuring and discovering chassis with a response, and initial chassis configuration from a
 * service template.
 */
package com.selnenia.asm.asmcore.asmmanager.client.configure;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;

import org.springframework.stereotype.Service;

@Service
public interface IConfigureDevicesService {

    void processInitialConfiguration(ConfigurationRequest configurationRequest);

    ConfigurationResponse configureAndDiscoverChassis(ConfigurationRequest configurationRequest);

    String initialConfigureChassis(ServiceTemplate serviceTemplate);

}
