package com.selnenia.pfxm.inventory.volumes.db.util;

import java.util.Set;

/**
 * One condition of a volumes inventory filter: a property (key), the operations applied to it and
 * the value compared with (none for the null and empty tests).
 */
public class SearchCriteria {
    private String key;
    private final Set<SearchOperation> operations;
    private final String value;

    public SearchCriteria(String key, Set<SearchOperation> operations, String value) {
        this.key = key;
        this.operations = operations;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Set<SearchOperation> getOperations() {
        return operations;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "SearchCriteria{key=" + key + ", operations=" + operations + ", value=" + value + "}";
    }
}
