/**
 * Makes XML elements bound by this package's classes namespace-qualified in the given schema
 * namespace.
 */
@XmlSchema(namespace = "http://schemas.sellara.org/wbem/wscim/1/common", elementFormDefault = XmlNsForm.QUALIFIED)
package org.sellara.schemas.wbem.wscim._1.common;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
