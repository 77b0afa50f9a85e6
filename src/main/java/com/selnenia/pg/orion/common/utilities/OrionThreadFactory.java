/*
 * Creates daemon threads inside a single thread group made per factory, naming each with the given
 * name, a hyphen and a counter.
 */
package com.selnenia.pg.orion.common.utilities;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class OrionThreadFactory implements ThreadFactory {
    private final ThreadGroup _group;
    private final String _threadNamePrefix;
    private final AtomicInteger _threadNameSuffix = new AtomicInteger( 0 );

    public OrionThreadFactory(String groupName, String threadName) {
        _group = new ThreadGroup(groupName);
        _threadNamePrefix = threadName + "-";
    }

    @Override
    public Thread newThread(Runnable r) {
        // The counter starts at zero and is incremented before use, so names run name-1, name-2
        // and so on; the atomic increment keeps concurrent calls from sharing a suffix.
        String threadName = _threadNamePrefix + _threadNameSuffix.incrementAndGet();
        Thread t = new Thread( _group, r, threadName );
        t.setDaemon( true );
        return t;
    }
}
