/*
 * One object read from a response: the namespace and local name of its element, and a map from
 * each property element's local name to its values in document order (a nil property adds null).
 */
package com.selnenia.pg.orion.wsman.sax;

import java.util.List;
import java.util.Map;

public class EnumeratedObject {
    private final String namespace;
    private final String name;
    private final Map<String, List<String>> keyValues;

    /**
     * Rejects a null map with NullPointerException; the map is kept, not copied.
     */
    public EnumeratedObject(String namespace, String name, Map<String, List<String>> keyValues) {
        if (keyValues == null) {
            throw new NullPointerException("keyValues cannot be null");
        }
        this.namespace = namespace;
        this.name = name;
        this.keyValues = keyValues;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public Map<String, List<String>> getKeyValues() {
        return keyValues;
    }

    /**
     * The first value of a property, or null when the property is absent or nil.
     */
    public String getValue(String key) {
        List<String> values = keyValues.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    @Override
    public String toString() {
        return "EnumeratedObject{" +
                "namespace='" + namespace + '\'' +
                ", name='" + name + '\'' +
                ", keyValues=" + keyValues +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EnumeratedObject that = (EnumeratedObject) o;

        if (namespace != null ? !namespace.equals(that.namespace) : that.namespace != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return keyValues.equals(that.keyValues);
    }

    @Override
    public int hashCode() {
        int result = namespace != null ? namespace.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + keyValues.hashCode();
        return result;
    }
}
