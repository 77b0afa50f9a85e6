/*
 * Mutable holder pairing a product with a version; setters replace either value after
 * construction, and no null checks are made.
 */
package com.selnenia.asm.common.utilities.license;

import com.selnenia.asm.common.utilities.IVersion;

public class LicenseContext {

	private IProduct product;
	private IVersion version;
	
	/**
	 * The constructor takes the version first, then the product.
	 */
	public LicenseContext(IVersion version, IProduct product) {
		this.product = product;
		this.version = version;
	}

	public IProduct getProduct() {
		return product;
	}

	public IVersion getVersion() {
		return version;
	}
	
	public void setProduct(IProduct product) {
		this.product = product;
	}
	
	public void setVersion(IVersion version) {
		this.version = version;
	}
}
