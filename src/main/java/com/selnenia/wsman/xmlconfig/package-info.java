/**
 * Local elements in this package carry no namespace.
 */
@XmlSchema(elementFormDefault = XmlNsForm.UNQUALIFIED)
package com.selnenia.wsman.xmlconfig;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
