/*
 * Names two license terms; Evaluation has ordinal 0, Standard 1.
 */
package com.selnenia.asm.common.utilities.license.validation;

public enum LicenseTerm {
    
    Evaluation,
    
    Standard;
}
