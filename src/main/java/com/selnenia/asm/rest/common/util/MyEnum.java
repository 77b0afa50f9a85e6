/*
 * Declares five constants in fixed order, with no fields or methods.
 */
package com.selnenia.asm.rest.common.util;

public enum MyEnum {
    ONE,TWO,THREE,FOUR,FIVE;

}
