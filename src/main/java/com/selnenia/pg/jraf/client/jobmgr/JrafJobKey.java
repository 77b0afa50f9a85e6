package com.selnenia.pg.jraf.client.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The key of a Quartz job, its name and group, carried without Quartz types.
 */
@XmlRootElement(name = "JrafJobKey")
@XmlAccessorType(XmlAccessType.FIELD)
public class JrafJobKey {

    private String name;
    private String group;

    /**
     * no-arg constructor - required for serialization.
     */
    public JrafJobKey() {
        // no-op
    }

    public JrafJobKey(String name, String group) {
        this.name = name;
        this.group = group;
    }

    /**
     * @return the quartz job name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the quartz job group
     */
    public String getGroup() {
        return group;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }
}
