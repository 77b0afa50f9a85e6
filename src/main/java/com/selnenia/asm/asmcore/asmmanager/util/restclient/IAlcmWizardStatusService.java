package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.asm.alcm.client.model.WizardStatus;

/**
 * Class manages status of user inputs throughout the wizard steps
 */
public interface IAlcmWizardStatusService {

    /**
     * Method saves the inputs entered by user in the input controls.
     * @param status is the updated status
     * @return The updated  status of the wizard
     */
    public WizardStatus updateWizardStatus(WizardStatus status);

    /**
     * Method fetches the status of the wizard
     * @return the status of all the inputs
     */
    public WizardStatus getWizardStatus();
}
