/*
 * Holds one replaceable builder in a static field and creates IProgressManager instances from it.
 * Both methods synchronize on the class, so swapping the builder and looking up a manager never
 * overlap. By default the builder yields ProgressManager.
 */
package com.selnenia.asm.progressmanager;

/**
 * ProgressManagerFactory returns an instance of
 * IProgressManager after initializing it using the builder class.<br>
 * The default builder in case no builder is plugged in is ProgressManager.Builder
 * Every ProgressManager implementation can use a different builder class, plug in the builder
 * to this class to override default builder and get the object that uses the vendor implementation.
 *
 */
public final class ProgressManagerFactory {

    /**
     * Private so the class is used only through its static methods.
     */
    private ProgressManagerFactory()
    {
    }

	private static IProgressManagerBuilder builder = new ProgressManager.Builder(); // Default Builder instance for Progress Manager

	/**
	 * Set Progress Manager Factory
	 *
	 * @param newBuilder
	 */
	public static synchronized void setProgressManagerFactory(IProgressManagerBuilder newBuilder)  {
		// A null builder is accepted here; the next getProgressManager call then throws
		// IllegalStateException.
		builder = newBuilder;
	}

	/**
	 * Return ProgressManager instance
	 *
	 * @return ProgressManager
	 */
	public static synchronized IProgressManager getProgressManager() {
		if (null == builder) {
			throw new IllegalStateException("Progress Manager was not initialized");
		}
		// The default builder returns a new manager on every call.
		return builder.getInstance();
	}
}
