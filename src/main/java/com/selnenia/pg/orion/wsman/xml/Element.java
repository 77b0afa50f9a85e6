/*
 * Holds a container's QName and its child list, and rejects null for either. getChildren returns a
 * read-only view that still reflects later changes to the list passed in.
 */
package com.selnenia.pg.orion.wsman.xml;

import java.util.Collections;
import java.util.List;

import javax.xml.namespace.QName;

public class Element {

  private final QName name;
  private final List<Child> children;

  public Element(final QName name, final List<Child> children) {
    if (name == null)
      throw new NullPointerException("Name cannot be null");
    if (children == null)
      throw new NullPointerException("Children cannot be null");
    this.name = name;
    this.children = children;
  }

  public QName getName() {
    return name;
  }

  public List<Child> getChildren() {
    return Collections.unmodifiableList(children);
  }

}
