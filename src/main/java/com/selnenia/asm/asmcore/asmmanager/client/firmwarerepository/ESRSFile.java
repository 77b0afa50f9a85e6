package com.selnenia.asm.asmcore.asmmanager.client.firmwarerepository;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A file that the remote-support gateway's file service holds for this appliance: its name and
 * its size in bytes (as the service lists it, a decimal string).
 */
@XmlRootElement(name = "ESRSFile")
@XmlType(name = "ESRSFile")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ESRSFile {

    private String fileName;
    private String fileSize;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
