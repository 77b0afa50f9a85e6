package com.selnenia.pg.orion.jobmgr;

public interface IRunnableWithRetry extends Runnable
{
	/**
	* Prepare for Nth retry (before the retry).
	* 
	* @param retryCount The retry count of this execution of this command (0 is the original - not a retry, 1 is first retry, etc).
	*/
	public void resetForRetry(int retryCount);

	/**
	* Retrieve the timeout value for a retry of this command.
	*
	* @return The command timeout in milliseconds.
	*/
	public long getTimeoutMilliseconds();

	/**
	* Retrieve the maximum number of retries.
	*
	* @return The maximum number of retries for this command.
	*/
	public int getMaxRetries();

	/**
	* Retrieve the delay between retries.
	*
	* @return The delay between retries in milliseconds.
	*/
	public long getRetryDelayMilliseconds();

	/**
	* Indicates whether the command is to be retried regardless of the kind of failure.
	*
	* @return <code>true</code> if the command is to be retried regardless of the kind of failure,
	*         <code>false</code> otherwise.
	*/
	public boolean forceRetry();

}
