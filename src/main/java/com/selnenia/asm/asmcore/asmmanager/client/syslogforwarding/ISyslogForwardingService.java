package com.selnenia.asm.asmcore.asmmanager.client.syslogforwarding;

/**
 * Service to handle configurations for syslog forwarding
 *
 */
public interface ISyslogForwardingService {

   /**
    * Get the current forwarding details
    * @return List of forwarding details
    */
   SyslogForwardingParamsList getForwardingDetails();

   /**
    * Update forwarding details
    * @param forwardingDetails the forwarding details to apply
    */
   void addForwardingDetails(SyslogForwardingParamsList forwardingDetails);
}
