package com.selnenia.pg.orion.common.utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class transfers content from an object or a list of object of type F to an object or a list of object
 * of type T, where F and T are two generic parameters. It utilises TransferContent to do the actual work
 *
 */
public class TransferContentMapping<F, T> {
    private final TransferContent transferContent;
    private final Class<T> toClass;

    public TransferContentMapping(ClassLoader loader, Class<F> fromClass, Class<T> toClass) {
        this(loader, fromClass, toClass, new HashMap<Class<?>, Class<?>>());
    }

    public TransferContentMapping(ClassLoader loader, Class<F> fromClass, Class<T> toClass,
            Map<Class<?>, Class<?>> extraMappings) {
        Map<String, String> transferMappings = new HashMap<String, String>();
        for (Map.Entry<Class<?>, Class<?>> entry : extraMappings.entrySet()) {
            transferMappings.put(entry.getKey().getName(), entry.getValue().getName());
        }
        transferMappings.put(fromClass.getName(), toClass.getName());
        transferContent = new TransferContent(transferMappings, loader);
        this.toClass = toClass;
    }

    public T transfer(F from) {
        Object transfer = transferContent.transfer(from);
        return toClass.cast(transfer);
    }

    public List<T> transfer(List<F> from) {
        List<T> ret = new ArrayList<T>(from.size());

        for (F f : from) {
            ret.add(toClass.cast(transferContent.transfer(f)));
        }
        return ret;
    }

}
