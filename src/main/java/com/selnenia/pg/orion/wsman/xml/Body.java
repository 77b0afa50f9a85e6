/*
 * Renders one or more container elements as indented XML text for a WS-Management SOAP body, where
 * each container is a QName with a flat list of text-valued Child entries. The constructors turn
 * maps, key/value pairs or ready Element lists into Element objects. For each Element, appendXML
 * first gathers a namespace-to-prefix binding for the container and every child. It then writes
 * the container tag, declaring only the bindings the caller did not already supply, and writes one
 * line per child. A prefix comes from the QName itself, from an existing binding for the same
 * namespace, or is generated as n1, n2 and so on.
 */
package com.selnenia.pg.orion.wsman.xml;

import static org.apache.commons.lang3.StringUtils.isEmpty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Writes the elements of a WS-Management SOAP body as XML.
 */
public class Body {
  private final List<Element> elements;

  public Body(final List<Element> elements) {
    this.elements = elements;
  }

  public Body(final Element element) {
    // Arrays.asList gives a fixed-size one-element list.
    this.elements = Arrays.asList(element);
  }

  public Body(final QName name, final Map<String, List<String>> elems) {
    this(buildElements(name, elems));
  }

  public Body(final String ns, final String tag, final List<Pair<String, String>> elems) {
    this(buildElements(ns, tag, elems));
  }

  /**
   * Every child shares the container's namespace, and the pair keys become the children's local
   * names, in list order.
   */
  private static List<Element> buildElements(final String ns, final String tag, final List<Pair<String, String>> elems) {
    List<Child> children = new ArrayList<Child>();
    for (final Pair<String, String> kv : elems) {
      children.add(new Child(new QName(ns, kv.getKey()), kv.getValue()));
    }
    final Element elem = new Element(new QName(ns, tag), children);
    return Arrays.asList(elem);
  }

  /**
   * Each map key yields one child per value, so key "a" mapped to ["x","y"] produces two a
   * children. Children of different keys follow the map's iteration order, and a key with an empty
   * list produces none.
   */
  private static List<Element> buildElements(final QName name, final Map<String, List<String>> elems) {
    final String ns = name.getNamespaceURI();
    List<Child> children = new ArrayList<Child>();
    for (final Map.Entry<String, List<String>> kv : elems.entrySet()) {
      for (final String value : kv.getValue()) {
        children.add(new Child(new QName(ns, kv.getKey()), value));
      }
    }
    final Element elem = new Element(name, children);
    return Arrays.asList(elem);

  }

  public Body(final QName name, final List<Pair<QName, String>> elems) {
    this(buildElements(name, elems));
  }

  /**
   * Children keep their own QNames, so they may sit in namespaces other than the container's.
   */
  private static List<Element> buildElements(final QName name, final List<Pair<QName, String>> elems) {
    List<Child> children = new ArrayList<Child>();
    for (final Pair<QName, String> kv : elems) {
      children.add(new Child(kv.getKey(), kv.getValue()));
    }
    final Element elem = new Element(name, children);
    return Arrays.asList(elem);
  }

  public List<Element> getElements() {
    return Collections.unmodifiableList(elements);
  }

  /**
   * Each element gets the same caller set, so prefixes generated for one element are not carried
   * over to the next, and each element declares its own.
   */
  public void appendXML(StringBuilder sb, final Set<NamespacePrefix> prefixes) {
    for (final Element element : elements) {
      appendXML(element.getName(), element.getChildren(), prefixes, sb);
    }
  }

  public String toXml(final Set<NamespacePrefix> prefixes) {
    final StringBuilder sb = new StringBuilder();
    appendXML(sb, prefixes);
    return sb.toString();
  }

  /**
   * With no known bindings, every namespace used is declared on the container tag.
   */
  public String toXml() {
    return toXml(new HashSet<NamespacePrefix>());
  }

  /**
   * An explicit prefix on the QName wins, and a name without a namespace gets no prefix. Otherwise
   * the first binding for that namespace is used. appendXML registers every name before calling
   * this, so the exception only arises for names that were never registered.
   */
  private static String findPrefix(final QName name, final Set<NamespacePrefix> prefixesAndNamespaces) {
    final String ns = name.getNamespaceURI();
    final String prefix = name.getPrefix();
    if (!isEmpty(prefix)) {
      return prefix + ":";
    }
    if (isEmpty(ns)) {
      return "";
    }
    for (final NamespacePrefix e : prefixesAndNamespaces) {
      if (ns.equals(e.getNamespace())) {
        return e.getPrefix() + ":";
      }
    }
    throw new IllegalArgumentException("Namespace " + ns + " not contained in " + prefixesAndNamespaces);
  }

  public static void appendXML(QName elementName, final List<Child> children, final Set<NamespacePrefix> existingPrefixes, final StringBuilder sb) {
    // Works on a copy so the caller's set stays unchanged and new bindings stay local to this
    // element.
    final Set<NamespacePrefix> prefixes = new HashSet<NamespacePrefix>(existingPrefixes);
    // The container is registered first, so if it has a namespace but no prefix and no bindings
    // exist yet, it takes the first generated prefix, n1.
    buildPrefixesAndNamespaces(prefixes, new Child(elementName, ""));
    for (final Child elem : children) {
      buildPrefixesAndNamespaces(prefixes, elem);
    }
    final String containerPrefix = findPrefix(elementName, prefixes);
    sb.append("<").append(containerPrefix).append(elementName.getLocalPart());
    // Only bindings absent from the caller's set are declared here; those the caller supplied are
    // taken as already declared by an enclosing element.
    final Set<NamespacePrefix> extraPrefixes = new HashSet<NamespacePrefix>(prefixes);
    extraPrefixes.removeAll(existingPrefixes);
    for (final NamespacePrefix e : extraPrefixes) {
      sb.append(" xmlns:").append(e.getPrefix()).append("=\"").append(escapeXml(e.getNamespace())).append("\"");
    }
    sb.append(">\n");
    for (final Child e : children) {
      final String prefix = findPrefix(e.getName(), prefixes);
      final String localPart = e.getName().getLocalPart();
      // Null, empty and non-empty values give three distinct outputs: xsi:nil with its own
      // namespace declaration, a self-closing tag, or escaped text content.
      if (e.getValue() == null) {
        sb.append("    <").append(prefix).append(localPart).append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:nil=\"true\" />\n");
      } else if (e.getValue().isEmpty()) {
        sb.append("    <").append(prefix).append(localPart).append(" />\n");
      } else {
        sb.append("    <").append(prefix).append(localPart).append(">").append(escapeXml(e.getValue())).append("</").append(prefix).append(localPart).append(">\n");
      }
    }
    sb.append("</").append(containerPrefix).append(elementName.getLocalPart()).append(">\n");
  }

  /**
   * Escapes all five XML predefined entity characters, so the result fits both text content and
   * double-quoted attribute values; null passes through unchanged.
   */
  private static String escapeXml(final String value) {
    if (value == null) {
      return null;
    }
    final StringBuilder out = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      final char c = value.charAt(i);
      switch (c) {
        case '&': out.append("&amp;"); break;
        case '<': out.append("&lt;"); break;
        case '>': out.append("&gt;"); break;
        case '"': out.append("&quot;"); break;
        case '\'': out.append("&apos;"); break;
        default: out.append(c);
      }
    }
    return out.toString();
  }

  public static String buildElement(final QName elementName, final List<Child> children, final Set<NamespacePrefix> existingPrefixes) {
    final StringBuilder sb = new StringBuilder();
    appendXML(elementName, children, existingPrefixes, sb);
    return sb.toString();
  }

  public static String buildElement(final QName elementName, final List<Child> childElems) {
    return buildElement(elementName, childElems, new HashSet<NamespacePrefix>());
  }

  /**
   * Children inherit the container's namespace and prefix, so with an explicit prefix p they are
   * written as p:name.
   */
  public static String buildSimpleElement(final QName elementName, final List<Pair<String, String>> childElems) {
    final List<Child> namedElems = new ArrayList<Child>();
    for (final Pair<String, String> elem : childElems) {
      final String localPart = elem.getKey();
      final QName name = new QName(elementName.getNamespaceURI(), localPart, elementName.getPrefix());
      namedElems.add(new Child(name, elem.getValue()));
    }
    return buildElement(elementName, namedElems, new HashSet<NamespacePrefix>());
  }

  /**
   * Tries n1, n2, and so on until a candidate matches no binding's prefix. For example, with n1
   * and n2 taken, n1 collides, then n2 collides, and n3 is returned.
   */
  private static String findUnusedPrefix(final Set<NamespacePrefix> prefixes) {
    int i = 1;
    String ret = "n" + i;
    // rescan after each collision, since the set has no order
    boolean used = true;
    while (used) {
      used = false;
      for (final NamespacePrefix prefix : prefixes) {
        if (ret.equals(prefix.getPrefix())) {
          ret = "n" + (++i);
          used = true;
          break;
        }
      }
    }
    return ret;
  }

  /**
   * Names without a namespace need no binding and are skipped. Otherwise the prefix is the QName's
   * own, else the prefix already bound to the namespace, else a fresh one; it is paired with the
   * namespace and added to the set.
   */
  private static void buildPrefixesAndNamespaces(final Set<NamespacePrefix> prefixes, final Child elem) {
    final QName name = elem.getName();
    final String ns = name.getNamespaceURI();
    if (!isEmpty(ns)) {
      String prefix = name.getPrefix();

      if (isEmpty(prefix)) {
        for (final NamespacePrefix e : prefixes) {
          if (ns.equals(e.getNamespace())) {
            prefix = e.getPrefix();
            break;
          }
        }
      }
      if (isEmpty(prefix)) {
        prefix = findUnusedPrefix(prefixes);
      }
      final NamespacePrefix prefixAndNamespace = new NamespacePrefix(prefix, name.getNamespaceURI());
      prefixes.add(prefixAndNamespace);
    }
  }
}
