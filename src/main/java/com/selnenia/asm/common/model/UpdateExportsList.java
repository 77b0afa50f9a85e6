package com.selnenia.asm.common.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The client networks to add to the appliance's file share exports, as sent to the appliance
 * lifecycle service's updateExports endpoint.
 */
@XmlRootElement(name = "updateExportsList")
@XmlAccessorType(XmlAccessType.FIELD)
public class UpdateExportsList {

    @XmlElement(name = "updateExports")
    private List<UpdateExports> updateExportsList = new ArrayList<>();

    public List<UpdateExports> getUpdateExportsList() {
        return updateExportsList;
    }

    public void setUpdateExportsList(List<UpdateExports> updateExportsList) {
        this.updateExportsList = updateExportsList;
    }
}
