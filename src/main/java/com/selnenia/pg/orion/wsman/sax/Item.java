/*
 * Immutable pair of an enumerated object and its endpoint reference; ItemHandler sets either one
 * to null when that part is absent. equals and hashCode compare both fields, and treat null as a
 * value.
 */
package com.selnenia.pg.orion.wsman.sax;

public class Item {
    private final EnumeratedObject object;
    private final EndpointReference epr;

    public Item(EnumeratedObject object, EndpointReference epr) {
        this.object = object;
        this.epr = epr;
    }

    public EnumeratedObject getObject() {
        return object;
    }

    public EndpointReference getEpr() {
        return epr;
    }

    @Override
    public String toString() {
        return "Item{" +
                "object=" + object +
                ", epr=" + epr +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, an instance of a subclass is never equal to a plain Item.
        if (o == null || getClass() != o.getClass()) return false;

        Item item = (Item) o;

        if (epr != null ? !epr.equals(item.epr) : item.epr != null) return false;
        if (object != null ? !object.equals(item.object) : item.object != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 * hash(object) + hash(epr), with null counting as 0. For example, when
        // both fields are null the hash is 0.
        int result = object != null ? object.hashCode() : 0;
        result = 31 * result + (epr != null ? epr.hashCode() : 0);
        return result;
    }
}
