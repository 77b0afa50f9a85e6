package com.selnenia.pg.orion.common.threadpool;

import com.selnenia.pg.orion.common.utilities.OrionThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The program's shared pool for background work that need not finish before the caller goes on,
 * such as fetching a server's configuration after its inventory. The pool has a fixed number of
 * daemon threads, so it never keeps the program from stopping; extra tasks wait in its queue.
 */
public final class ThreadPoolManager {

    private static final int POOL_SIZE = Math.max(4, Runtime.getRuntime().availableProcessors());

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private final ExecutorService executorService;

    private ThreadPoolManager() {
        executorService = Executors.newFixedThreadPool(POOL_SIZE,
                new OrionThreadFactory("OrionThreadPool", "orion-pool"));
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
