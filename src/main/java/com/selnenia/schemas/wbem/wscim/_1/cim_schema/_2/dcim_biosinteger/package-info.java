/**
 * Puts this package's JAXB-bound elements in the DCIM_BIOSInteger namespace, matching the
 * ObjectFactory names, with local elements qualified.
 */
@XmlSchema(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", elementFormDefault = XmlNsForm.QUALIFIED)
package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_biosinteger;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
