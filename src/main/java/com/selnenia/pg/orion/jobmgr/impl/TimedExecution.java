/*
 * Runs work on a separate daemon thread and stops waiting for it after a time limit, with an
 * optional retry loop driven by the runnable itself. A single shared instance owns one thread
 * group and one uncaught-exception handler, used for every spawned thread, and names threads from
 * a static counter. The calling thread blocks in join. On a timeout or an interruption it
 * interrupts the worker and throws, but the interrupt is cooperative, so the worker may keep
 * running. The retry form repeats the timed run after timeouts, reading the limit, timeout and
 * delay from the runnable.
 */
package com.selnenia.pg.orion.jobmgr.impl;

import com.selnenia.pg.orion.jobmgr.IRunnableWithRetry;
import com.selnenia.pg.orion.jobmgr.ITimedExecution;

import java.util.concurrent.TimeoutException;

import org.apache.log4j.Logger;

public class TimedExecution implements ITimedExecution {
    
    public static final String  THREADGROUP_NAME   = "TimedExecGroup";
    public static final String  THREADNAME_PREFIX  = "TimedExecThread-";
    
    private static Logger _logger = Logger.getLogger(TimedExecution.class);
    
    private static TimedExecution _instance;
    /**
     * Pre-incremented inside getNextThreadName, so the first thread is named TimedExecThread-1.
     */
    private static long _threadNameSeqno;
    
    private ThreadGroup _threadGroup;
    private Thread.UncaughtExceptionHandler _timedThreadExceptionHandler;
    

    private TimedExecution() {
        init();
    }
    

    public static synchronized ITimedExecution getInstance() {
        if ( _instance == null ) {
            _instance = new TimedExecution();
        }
        return _instance;
    }

    /* Executes the specified Runnable as a timed thread, with the timeout period measured in milliseconds. */
    @Override
    public void executeTimed(Runnable runnable, long millisecTimeout)
            throws InterruptedException, TimeoutException {

        String threadName = getNextThreadName();
        Thread t = new Thread(_threadGroup, runnable, threadName);
        // Daemon status means a worker still running after a timeout does not keep the JVM alive.
        t.setDaemon(true);
        t.setUncaughtExceptionHandler(_timedThreadExceptionHandler);

        t.start();

        try {
            // By Thread.join semantics, a timeout of 0 waits with no limit and a negative timeout
            // throws IllegalArgumentException.
            t.join(millisecTimeout);
        }
        catch (InterruptedException ie) {
            String msg = "Spawning thread interrupted while " + "waiting on join() for timed thread " + t.getName() + " running an instance of " + runnable.getClass().getName() + '.';
            
            _logger.warn(msg, ie);
            // The interruption is passed on to the worker before the exception is rethrown to the
            // caller.
            t.interrupt();
            throw ie;
        }

        // Join() returns when the timed thread dies or the mSec timeout expires. In either case,
        // our final check is to see if the timed thread is still running.
        if (t.isAlive()) {
            // The worker is interrupted but not waited for again. Exceptions thrown inside the
            // worker go to the thread's handler and never reach this caller, so a run that fails
            // quickly returns here as a success.
            String msg = "Timeout occurred for timed thread " + t.getName() + " running an instance of " + runnable.getClass().getName() + '.';
            _logger.warn(msg);
            t.interrupt();
            throw new TimeoutException(msg);
        }
    }

    /*
     * Executes the specified IRunnableWithRetry. If a timeout occurs, then the specified IRunnableWithRetry
     * will be called again until it either does not time out, or the retry limit is reached. The retry
     * limit is available through the getMaxRetries() method; an initial retry count of 0 and a max. retry
     * count of 3 will make a maximum of four attempts - one original and three retries. The timeout and
     * retry delay values for each retry attempt are obtained from the IRunnableWithRetry instance.
     */
    @Override
    public void executeTimed(IRunnableWithRetry runnable) throws InterruptedException, TimeoutException {
        
        TimeoutException lastTimeoutException = null;

        // Make the first attempt.
        try {
            // Only TimeoutException is caught, so an InterruptedException from the first attempt
            // propagates with no retries.
            executeTimed(runnable, runnable.getTimeoutMilliseconds());
        }
        catch (TimeoutException te) {
            // Saved until later.
            lastTimeoutException = te;
        }

        // If initial attempt did not timeout, there is no need for retries.
        if (lastTimeoutException == null) {
            if (_logger.isDebugEnabled()) {
                _logger.debug("No retries needed for class " + runnable.getClass().getName() + '.');
            }
            return;
        }

        // Assess if any retry attempts will occur.
        int maxRetries = runnable.getMaxRetries();
        // A negative limit is treated as 0, so the loop body never runs and the first timeout is
        // rethrown.
        if (maxRetries < 0) {
            maxRetries = 0;
        }

        // Make retry attempts until successful or the retry count is exhausted.
        long msTimeout;
        long msDelay;
        int retryCount = 0;
        while (retryCount < maxRetries) {
            // Cleared at the start of each pass, so a retry that succeeds leaves nothing to throw
            // at the end.
            lastTimeoutException = null;    // clear to yield success, if a retry works

            // Note that we've started the next retry.
            retryCount++;
            // Retry numbers start at 1; the runnable can change its timeout and delay here, and
            // both are read right after.
            runnable.resetForRetry(retryCount);

            // Obtain the current values for timeout and retry delay.
            msTimeout = runnable.getTimeoutMilliseconds();
            msDelay = runnable.getRetryDelayMilliseconds();

            if (_logger.isDebugEnabled()) {
                _logger.debug("Attempting retry " + retryCount + " for class " + runnable.getClass().getName() + " with timeout of " + msTimeout + " ms and delay of "
                                + msDelay + " ms.");
            }

            // Observe any requested delay time.
            if (msDelay > 0) {
                // An interruption during the delay propagates immediately and ends the retries.
                Thread.currentThread().sleep(msDelay);
            }

            // Make a current attempt.
            try {
                // With forceRetry true, every retry runs even after a success, and only the last
                // attempt decides the result. For example, if retries 1 and 2 time out and retry 3
                // succeeds, nothing is thrown.
                executeTimed(runnable, runnable.getTimeoutMilliseconds());
            }
            catch (TimeoutException te) {
                lastTimeoutException = te;
                if (_logger.isDebugEnabled()) {
                    _logger.debug("Timeout occurred on retry " + retryCount + " for class " + runnable.getClass().getName() + '.');
                }
            }

            // Leave the loop early if not forcing retries and the current attempt succeeded.
            if (runnable.forceRetry() || lastTimeoutException != null) {
                // Note that the loop condition will catch when all retries have been done.
                continue;
            }
            else {
                break;
            }
        }

        // If last attempt timed out, propagate that state forward.
        if (lastTimeoutException != null) {
            throw lastTimeoutException;
        }
    }

    protected void init() {
        // Called from the private constructor; every timed thread is created in this group and
        // shares this handler.
        _threadGroup = new ThreadGroup(THREADGROUP_NAME);
        _timedThreadExceptionHandler = new TimedThreadExceptionHandler();
    }

    // Allocates the next unique name for a timed thread.
    protected synchronized String getNextThreadName() {
        return THREADNAME_PREFIX + (++_threadNameSeqno);
    }

    /*
     * Handles fatal thread errors by simply writing a trace message.
     */
    private static class TimedThreadExceptionHandler implements Thread.UncaughtExceptionHandler {

        TimedThreadExceptionHandler() {
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            // Logs only; the failure is not reported back to executeTimed's caller.
            _logger.error("Uncaught exception in timed thread " + t.getName(), e);
        }
    }
}
