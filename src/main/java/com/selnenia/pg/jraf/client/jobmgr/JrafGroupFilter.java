/*
 * Carries a job group name together with how it should be matched, as the JrafGroupFilter XML
 * element; it only holds these values and does no matching itself.
 */
package com.selnenia.pg.jraf.client.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JRAF group name filter wrapper class.
 */
@XmlRootElement(name = "JrafGroupFilter")
public class JrafGroupFilter {

    public enum FilterType {
        EQUALS, STARTS_WITH, ENDS_WITH, CONTAINS
    };

    private String group;
    /**
     * Defaults to EQUALS, which the no-arg and single-argument constructors keep; the two-argument
     * constructor and the setter can replace it, null included.
     */
    private FilterType groupFilter = FilterType.EQUALS;

    public JrafGroupFilter() {

    }

    public JrafGroupFilter(String group) {
        this.group = group;
    }

    public JrafGroupFilter(String group, FilterType groupFilter) {
        this.group = group;
        this.groupFilter = groupFilter;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public FilterType getGroupFilter() {
        return groupFilter;
    }

    public void setGroupFilter(FilterType groupFilter) {
        this.groupFilter = groupFilter;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }
}
