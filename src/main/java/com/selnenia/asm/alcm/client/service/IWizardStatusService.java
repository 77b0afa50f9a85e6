/*
 * Declares reading the wizard status and updating it, with the update returning a WizardStatus.
 */
package com.selnenia.asm.alcm.client.service;

import com.selnenia.asm.alcm.client.model.WizardStatus;

import org.springframework.stereotype.Service;

@Service
public interface IWizardStatusService {
    WizardStatus updateWizardStatus(WizardStatus status);

    WizardStatus getWizardStatus();
}
