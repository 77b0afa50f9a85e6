/*
 * Wraps a list of TrapSetting entries under the trapSettings XML root element; the setter stores
 * the list reference and the getter returns that same reference, null until set.
 */
package com.selnenia.asm.alcm.client.model;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "trapSettings")
public class TrapSettings {

    private List<TrapSetting> trapSetting;

    /**
     * @return the trapSetting
     */
    public List<TrapSetting> getTrapSetting() {
        return trapSetting;
    }

    /**
     * @param trapSetting the trapSetting to set
     */
    public void setTrapSetting(List<TrapSetting> trapSetting) {
        this.trapSetting = trapSetting;
    }
}
