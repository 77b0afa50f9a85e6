/**
 * Places every bound class in this package in the DCIM_LifecycleJob namespace, and qualifies local
 * elements with that namespace.
 */
@XmlSchema(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", elementFormDefault = XmlNsForm.QUALIFIED)
package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_lifecyclejob;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
