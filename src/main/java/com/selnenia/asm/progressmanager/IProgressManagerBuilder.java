package com.selnenia.asm.progressmanager;

/**
 * This is the builder interface that should be implemented by
 * classes provided by vendors to supply their implementation of ProgressManager
 *
 */
public interface IProgressManagerBuilder {

	/**
	 * Returns the instance of ProgressManagerObject
	 * @return instance of vendor implementation of IProgressManager
	 */
	public IProgressManager getInstance();
}
