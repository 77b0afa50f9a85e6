/*
 * Gives JAXB a registered factory for this package's three bound classes; each method just calls a
 * no-argument constructor.
 */
package com.selnenia.wsman.xmlconfig;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory
{

    public ObjectFactory()
    {
    }

    public SystemConfiguration createSystemConfiguration()
    {
        return new SystemConfiguration();
    }

    public Component createComponent()
    {
        return new Component();
    }

    public Attribute createAttribute()
    {
        return new Attribute();
    }
}
