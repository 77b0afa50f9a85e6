package com.selnenia.pg.orion.wsman.xml;

/**
 * A namespace bound to a prefix. Equal when both prefix and namespace are equal, so sets of them
 * can be compared and subtracted.
 */
public class NamespacePrefix {

  private final String prefix;
  private final String namespace;

  public NamespacePrefix(final String prefix, final String namespace) {
    if (prefix == null)
      throw new NullPointerException("Prefix cannot be null");
    if (namespace == null)
      throw new NullPointerException("Namespace cannot be null");
    this.prefix = prefix;
    this.namespace = namespace;
  }

  public String getPrefix() {
    return prefix;
  }

  public String getNamespace() {
    return namespace;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    final NamespacePrefix that = (NamespacePrefix) o;
    return prefix.equals(that.prefix) && namespace.equals(that.namespace);
  }

  @Override
  public int hashCode() {
    return 31 * prefix.hashCode() + namespace.hashCode();
  }

  @Override
  public String toString() {
    return prefix + "=" + namespace;
  }
}
