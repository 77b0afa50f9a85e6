package com.selnenia.pg.jraf.registry;

/**
 * Unchecked error raised when an object cannot be registered with, or found in, the registry.
 */
public class RegistryException extends RuntimeException {
    private static final long serialVersionUID = 4097316574828430652L;

    public RegistryException(String message) {
        super(message);
    }
}
