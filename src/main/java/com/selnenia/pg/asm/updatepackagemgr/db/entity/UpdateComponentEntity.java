package com.selnenia.pg.asm.updatepackagemgr.db.entity;

import com.selnenia.pg.asm.catalogmgr.db.entity.DeviceModel;
import com.selnenia.pg.asm.catalogmgr.db.entity.OScode;
import com.selnenia.pg.asm.repositorymgr.common.StagingFailure;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * One component of an update package (a row of update_component): the component to update, known
 * by its component ID or, for a PCI device, by its four PCI IDs, with the server model and
 * operating system whose bundle holds its package. Staging fills in the package's name and the
 * URL of its copy on this machine, or why it could not be staged.
 */
@Entity
@Table(name = "update_component")
public class UpdateComponentEntity {

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "component_id")
    private String componentID;

    @Column(name = "component_name")
    private String componentName;

    @Column(name = "device_id")
    private String deviceID;

    @Column(name = "subdevice_id")
    private String subDeviceID;

    @Column(name = "vendor_id")
    private String vendorID;

    @Column(name = "subvendor_id")
    private String subVendorID;

    @Embedded
    @AttributeOverride(name = "name", column = @Column(name = "device_model_name"))
    private DeviceModel deviceModelName;

    @Enumerated(EnumType.STRING)
    @Column(name = "os_code")
    private OScode osCode;

    @Column(name = "appliance_component_path", length = 2048)
    private String applianceComponentPath;

    @Enumerated(EnumType.STRING)
    @Column(name = "stage_failure_code")
    private StagingFailure componentStageFailureCode;

    public String getComponentID() {
        return componentID;
    }

    public void setComponentID(String componentID) {
        this.componentID = componentID;
    }

    /** The name of the component's package, once staged. */
    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getSubDeviceID() {
        return subDeviceID;
    }

    public void setSubDeviceID(String subDeviceID) {
        this.subDeviceID = subDeviceID;
    }

    public String getVendorID() {
        return vendorID;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    public String getSubVendorID() {
        return subVendorID;
    }

    public void setSubVendorID(String subVendorID) {
        this.subVendorID = subVendorID;
    }

    public DeviceModel getDeviceModelName() {
        return deviceModelName;
    }

    public void setDeviceModelName(DeviceModel deviceModelName) {
        this.deviceModelName = deviceModelName;
    }

    public OScode getOsCode() {
        return osCode;
    }

    public void setOsCode(OScode osCode) {
        this.osCode = osCode;
    }

    /** The URL of the staged copy of the package, from which servers fetch it. */
    public String getApplianceComponentPath() {
        return applianceComponentPath;
    }

    public void setApplianceComponentPath(String applianceComponentPath) {
        this.applianceComponentPath = applianceComponentPath;
    }

    /** Why the package could not be staged, or null. */
    public StagingFailure getComponentStageFailureCode() {
        return componentStageFailureCode;
    }

    public void setComponentStageFailureCode(StagingFailure componentStageFailureCode) {
        this.componentStageFailureCode = componentStageFailureCode;
    }

    @Override
    public String toString() {
        return "UpdateComponentEntity{componentID=" + componentID + ", pci=" + vendorID + "/" + deviceID + "/" + subVendorID
                + "/" + subDeviceID + ", deviceModelName=" + deviceModelName + ", osCode=" + osCode + ", componentName="
                + componentName + ", applianceComponentPath=" + applianceComponentPath + ", componentStageFailureCode="
                + componentStageFailureCode + "}";
    }
}
