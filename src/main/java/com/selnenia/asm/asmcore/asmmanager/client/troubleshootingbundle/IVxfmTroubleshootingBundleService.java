package com.selnenia.asm.asmcore.asmmanager.client.troubleshootingbundle;

/**
 * The troubleshooting bundle: an archive of the appliance's logs and state, written to a share.
 */
public interface IVxfmTroubleshootingBundleService {

    /**
     * Starts the job that makes the bundle and writes it to the share of the parameters.
     *
     * @param troubleshootingBundleParams where the bundle goes
     */
    void exportTroubleshootingBundle(TroubleshootingBundleParams troubleshootingBundleParams);

    /**
     * Checks, without making a bundle, that the share of the parameters can be written to.
     *
     * @param troubleshootingBundleParams where the bundle would go
     */
    void testTroubleshootingBundle(TroubleshootingBundleParams troubleshootingBundleParams);
}
