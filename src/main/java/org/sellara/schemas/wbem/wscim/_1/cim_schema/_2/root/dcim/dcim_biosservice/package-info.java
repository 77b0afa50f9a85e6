/**
 * Gives JAXB-bound types in this package the declared namespace, with their elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://schemas.sellara.org/wbem/wscim/1/cim-schema/2/root/dcim/DCIM_BIOSService", elementFormDefault = XmlNsForm.QUALIFIED)
package org.sellara.schemas.wbem.wscim._1.cim_schema._2.root.dcim.dcim_biosservice;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
