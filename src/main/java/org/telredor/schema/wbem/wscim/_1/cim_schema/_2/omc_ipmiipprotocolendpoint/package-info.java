/**
 * Gives every JAXB type in this package one XML namespace and qualifies its local elements with
 * that namespace.
 */
@XmlSchema(namespace = "http://schema.omc-project.org/wbem/wscim/1/cim-schema/2/OMC_IPMIIPProtocolEndpoint", elementFormDefault = XmlNsForm.QUALIFIED)
package org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
