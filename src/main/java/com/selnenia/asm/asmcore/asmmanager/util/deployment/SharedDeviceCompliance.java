/*
 * Holds the latest scaleIO, vcenter and CLC compliance states of one shared device; each starts as
 * UNKNOWN until a setter records a result. The fields are package-private, so classes in this
 * package can read or change them without the accessors. The setters store any value they are
 * given, including null.
 */
package com.selnenia.asm.asmcore.asmmanager.util.deployment;

import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.CompliantState;

/*
A value holder which stores the current compliant state
for a shared device. These values are updated when compliance
actions occur.
 */
public class SharedDeviceCompliance {

	//Current complaint status for scaleIO
	CompliantState scaleIOCompliance = CompliantState.UNKNOWN;

	//Current complaint status for vcenter
	CompliantState vcenterCompliance = CompliantState.UNKNOWN;

	//Current complaint status for CLC
	CompliantState clcCompliance = CompliantState.UNKNOWN;

	public CompliantState getScaleIOCompliance() {
		return scaleIOCompliance;
	}

	public void setScaleIOCompliance(CompliantState scaleIOCompliance) {
		this.scaleIOCompliance = scaleIOCompliance;
	}

	public CompliantState getVcenterCompliance() {
		return vcenterCompliance;
	}

	public void setVcenterCompliance(CompliantState vcenterCompliance) {
		this.vcenterCompliance = vcenterCompliance;
	}

	public CompliantState getClcCompliance() {
		return clcCompliance;
	}

	public void setClcCompliance(CompliantState clcCompliance) {
		this.clcCompliance = clcCompliance;
	}
}
