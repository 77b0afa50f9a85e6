package com.selnenia.asm.common.utilities;

/**
 * A version of a product, as a licence check sees it: the version that a {@link
 * com.selnenia.asm.common.utilities.license.LicenseContext} holds next to its product. Nothing in
 * the program reads a version through it yet, so it declares no member.
 */
public interface IVersion {
}
