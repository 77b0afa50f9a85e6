/*
 * Empty JAXB registry for this package that declares no factories or elements.
 */
package com.selnenia.pg.orion.wsman.model.common;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory
{

}
