package org.sellara.schemas.wbem.wscim._1.cim_schema._2.cim_computersystem;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.sellara.schemas.wbem.wscim._1.common.CimString;

/**
 * <p>Java class for anonymous complex type: the value of the PowerManagementCapabilities property,
 * a restriction of cimString.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class PowerManagementCapabilities
    extends CimString
{

}
