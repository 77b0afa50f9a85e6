/*
 * Defines the operator words of the filter language, looks them up by word and builds the regex
 * that cuts a condition around them.
 */
package com.selnenia.pfxm.inventory.volumes.db.util;

public enum SearchOperation {
  EQ("eq"), NE("ne"), GT("gt"), GE("ge"), LT("lt"), LE("le"), LIKE("like"), ILIKE(
      "ilike"), STARTS_WITH("sw"), ENDS_WITH("ew"), NOT("not"), AND("and"), OR("or"), IN("in"), EMPTY("empty"), NOT_EMPTY("notempty"),NULL("null"),NOT_NULL("notnull");

  private String label;

  private SearchOperation(String label) {
    this.label = label;
  }

  /**
   * Matches ignoring case and throws IllegalArgumentException for a word that is no label.
   */
  public static SearchOperation fromValue(String value) {
    for (SearchOperation so : SearchOperation.values()) {
      if (so.getLabel().equalsIgnoreCase(value)) {
        return so;
      }
    }
    throw new IllegalArgumentException(value);
  }

  /**
   * Zero-width lookarounds split just before and after a label framed by non-word characters, so "
   * eq " becomes its own piece but "not" inside "notnull" stays whole.
   */
  public static String getRegexString() {
    StringBuilder regexBuilder = new StringBuilder();
    for (int i = 0; i < SearchOperation.values().length; i++) {
      SearchOperation so = SearchOperation.values()[i];
      if (i > 0) {
        regexBuilder.append('|');
      }
      regexBuilder.append("((?<=\\W" + so.getLabel() + "\\W)|(?=\\W" + so.getLabel() + "\\W))");
    }
    return regexBuilder.toString();
  }

  public String getLabel() {
    return label;
  }
}
