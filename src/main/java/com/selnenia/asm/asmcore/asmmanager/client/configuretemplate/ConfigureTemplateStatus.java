/*
 * Four status constants; ordinal and compareTo follow the order DRAFT, COMPLETE, PUBLISH, DEPLOY.
 */
package com.selnenia.asm.asmcore.asmmanager.client.configuretemplate;

public enum ConfigureTemplateStatus {
	DRAFT, COMPLETE, PUBLISH, DEPLOY
}
