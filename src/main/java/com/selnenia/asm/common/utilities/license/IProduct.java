/*
 * Single-constant enum naming the product a license context holds.
 */
package com.selnenia.asm.common.utilities.license;

public enum IProduct {
	ASM;
}
