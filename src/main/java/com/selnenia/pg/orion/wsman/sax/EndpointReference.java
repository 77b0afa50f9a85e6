/*
 * Holds one endpoint reference as address, resource URI and selector map, with equality, hashing
 * and printing based on all three.
 */
package com.selnenia.pg.orion.wsman.sax;

import java.util.Map;
import java.util.Objects;

public class EndpointReference {

    private final String address;
    private final String resourceURI;
    /**
     * The map passed to the constructor is kept as is, so later changes to it also change equals
     * and hashCode.
     */
    private final Map<String, String> selectors;

    public EndpointReference(String address, String resourceURI, Map<String, String> selectors) {
        this.address = address;
        this.resourceURI = resourceURI;
        this.selectors = selectors;
    }

    public String getAddress() {
        return address;
    }

    public String getResourceURI() {
        return resourceURI;
    }

    public Map<String, String> getSelectors() {
        return selectors;
    }
    
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EndpointReference epr = (EndpointReference) o;

        if (!Objects.equals(address, epr.address)) return false;
        if (!Objects.equals(resourceURI, epr.resourceURI)) return false;
        // Map equality compares entries, not insertion order.
        if (!selectors.equals(epr.selectors)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier mix: with hashes a, r and s the result is (31 * a + r) * 31 + s,
        // in int arithmetic that may wrap.
        int result = Objects.hashCode(address);
        result = 31 * result + Objects.hashCode(resourceURI);
        result = 31 * result + selectors.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "EPR{" +
                "address='" + address + '\'' +
                ", resourceURI='" + resourceURI + '\'' +
                ", selectors=" + selectors +
                '}';
    }
}
