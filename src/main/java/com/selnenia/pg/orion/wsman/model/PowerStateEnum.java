/*
 * Pairs each power action with a code string; toString returns that code instead of the constant
 * name.
 */
package com.selnenia.pg.orion.wsman.model;

public enum PowerStateEnum {
	TURN_OFF("3"), TURN_OFF_SOFT("8"), TURN_ON("2"), REBOOT("11");

	String powerStateNum;

	PowerStateEnum(String num) {
		this.powerStateNum = num;
	}

	@Override
	public String toString() {
		return this.powerStateNum;
	}
}
