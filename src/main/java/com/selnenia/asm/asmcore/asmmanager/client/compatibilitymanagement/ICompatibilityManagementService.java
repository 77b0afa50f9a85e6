/*
 * Declares the operations for reading, setting and downloading compatibility management settings,
 * changing the compliance file, listing compatible versions for an RCM version and checking RCM
 * versions against a PFXM version. The two checks return a boxed Boolean, so the type admits null.
 */
package com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement;

public interface ICompatibilityManagementService {

    CompatibilityManagementSettings setCompatibilityManagementSettings(CompatibilityManagementSettings settings);

    ComplianceFileCompatibility changeComplianceFile(final ComplianceFileCompatibility request);

    CompatibilityManagementSettings getCompatibilityManagementSettings();

    String compatiblePowerflexVersions(String rcmVersion);

    Boolean checkAllDeploymentRCMsCompatibleWithPFXMVersion(final String pfxmVersion);

    Boolean checkRCMCompatibleWithCurrentPFXMVersion(final String pfxmVersion);

    CompatibilityManagementSettings downloadCompatibilityManagementSettings();

}
