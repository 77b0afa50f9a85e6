/*
 * Groups enumerated objects of one XML type, given by namespace and name, as a list with one
 * key-value map per object, where each key maps to its list of values.
 */
package com.selnenia.pg.orion.wsman.sax;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EnumeratedObjects {
    private final String namespace;
    private final String name;
    private final List<Map<String, List<String>>> keyValuesList;

    /**
     * Rejects a null name, namespace or list with NullPointerException; the list is kept, not
     * copied, so a caller that still holds it shares it with addKeyValues.
     */
    public EnumeratedObjects(String namespace, String name, List<Map<String, List<String>>> keyValuesList) {
        this.namespace = namespace;
        this.name = name;
        this.keyValuesList = keyValuesList;

        if (name == null) {
            throw new NullPointerException("Name cannot be null");
        }
        if (namespace == null) {
            throw new NullPointerException("Namespace cannot be null");
        }
        if (keyValuesList == null) {
            throw new NullPointerException("keyValuesList cannot be null");
        }
    }

    /**
     * Starts with an empty list of its own so that addKeyValues can be used.
     */
    public EnumeratedObjects(String namespace, String name) {
        this(namespace, name, new ArrayList<Map<String, List<String>>>());
    }

    public void addKeyValues(Map<String, List<String>> keyValues) {
        keyValuesList.add(keyValues);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list, so changes made through it show in size, get, equals and hashCode.
     */
    public List<Map<String, List<String>>> getKeyValuesList() {
        return keyValuesList;
    }

    @Override
    public String toString() {
        return "EnumeratedObjects{" +
                "namespace='" + namespace + '\'' +
                ", name='" + name + '\'' +
                ", keyValuesList=" + keyValuesList +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EnumeratedObjects that = (EnumeratedObjects) o;

        // Equal only with the same maps in the same order and the same name and namespace.
        if (!keyValuesList.equals(that.keyValuesList)) return false;
        if (!name.equals(that.name)) return false;
        if (!namespace.equals(that.namespace)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = namespace.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + keyValuesList.hashCode();
        return result;
    }

    public int size() {
        return keyValuesList.size();
    }

    /**
     * Same as getKeyValuesList().get(i), with the same IndexOutOfBoundsException for i outside 0
     * to size()-1.
     */
    public Map<String, List<String>> get(int i) {
        return keyValuesList.get(i);
    }
}
