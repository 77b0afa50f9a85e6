/*
 * Lists the reasons an account can be locked, each with a fixed description returned by
 * getDescription.
 */
package com.selnenia.asm.usermanager.db.entity;

public enum LockType {
	
	MAX_USER_ATTEMPTS("Max user attempts to login"),
	SYSTEM_ADMIN("System administrator lock.");
	
    private final String desc;

    LockType(String desc) {
        this.desc = desc;
    }
    public String getDescription() {
        return desc;
    }
}
