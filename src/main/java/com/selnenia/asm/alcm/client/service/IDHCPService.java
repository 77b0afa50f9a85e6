/*
 * Declares reading and updating the DHCP settings; the update returns nothing to the caller.
 */
package com.selnenia.asm.alcm.client.service;

import com.selnenia.asm.alcm.client.model.DHCPSetting;

import org.springframework.stereotype.Service;

@Service
public interface IDHCPService {

    void updateDHCP(DHCPSetting dHCPSetting);

    DHCPSetting getDHCPSettings();
}
