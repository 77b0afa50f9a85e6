package com.selnenia.pg.orion.databasemanager.common;

import java.util.HashMap;
import java.util.Map;

/**
 * An HQL query with the values of its named parameters.
 */
public class QueryToken {
    private final String query;
    private final Map<String, Object> params = new HashMap<>();

    public QueryToken(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    /** @return the named parameters of the query, by name; callers put their values here */
    public Map<String, Object> getParams() {
        return params;
    }
}
