/*
 * Converts between WS-Management date strings and Date for JAXB fields bound to this adapter,
 * handing both directions to WSManUtils.
 */
package com.selnenia.pg.orion.wsman.model.common;

import com.selnenia.pg.orion.wsman.util.WSManUtils;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter1 extends XmlAdapter<String, Date> {

    @Override
    public Date unmarshal(String value) {
        return (WSManUtils.parseWSManDateString(value));
    }

    @Override
    public String marshal(Date value) {
        return (WSManUtils.printWSManDateString(value));
    }

}
