/*
 * Status enum that JAXB maps to the integer codes 0 through 3, with each constant carrying its own
 * code.
 */
package com.selnenia.pg.orion.wsman.model.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StatusType", namespace = "http://www.selnenia.com/pg/orion/wsman/model/common")
@XmlEnum(Integer.class)
public enum StatusType
{

  @XmlEnumValue("0")
  UNKNOWN(0), @XmlEnumValue("1")
  OK(1), @XmlEnumValue("2")
  DEGRADED(2), @XmlEnumValue("3")
  ERROR(3);

  private final int value;

  StatusType(int v)
  {
    value = v;
  }

  public int value()
  {
    return (value);
  }

  /**
   * Searches the four constants one by one. An unmatched code such as 4 or -1 throws
   * IllegalArgumentException with the number as its message.
   */
  public static StatusType fromValue(int v)
  {
    for (StatusType c : StatusType.values())
    {
      if (c.value == v)
      {
        return (c);
      }
    }
    throw new IllegalArgumentException(String.valueOf(v));
  }

}
