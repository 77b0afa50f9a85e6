package com.selnenia.pg.orion.wsman.xml;

import javax.xml.namespace.QName;

/**
 * One simple child element of a body element: its name and text. A null value is written as an
 * xsi:nil element, an empty one as an empty element.
 */
public class Child {

  private final QName name;
  private final String value;

  public Child(final QName name, final String value) {
    if (name == null)
      throw new NullPointerException("Name cannot be null");
    this.name = name;
    this.value = value;
  }

  public QName getName() {
    return name;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return name + "=" + value;
  }
}
