package com.selnenia.pg.orion.jobmgr;

import java.util.concurrent.TimeoutException;

public interface ITimedExecution
{

	/**
	 * Execute a <code>Runnable</code> object while enforcing a timeout for the object's <code>run</code> method.
	 * @param command The <code>Runnable</code> object to execute.
	 * @param milliseconds The timeout to enforce, in milliseconds.
	 * @throws InterruptedException If the thread is interrupted while waiting for the method to complete.
	 * @throws TimeoutException If the execution of the <code>run</code> method timed out.
	 */
	public void executeTimed(Runnable command, long milliseconds) throws InterruptedException, TimeoutException;

	/**
	 * Execute a <code>Runnable</code> object, while enforcing a timeout for the object's <code>run</code> method, that
	 * implements the <code>IRunnableWithRetry</code> interface and is therefore designed to be retryable.
	 * @param command The command to execute.
	 * @throws InterruptedException If the thread is interrupted while waiting for the method to complete.
	 * @throws TimeoutException If the execution of the <code>run</code> method timed out.
	 */
	public void executeTimed(IRunnableWithRetry command) throws InterruptedException, TimeoutException;

}
