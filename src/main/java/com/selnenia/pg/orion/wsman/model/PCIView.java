/*
 * Holds one PCI device's inventory attributes, filled either through plain setters or from
 * CimString and CimUnsignedByte wrappers through overloaded setters. Each wrapper setter copies
 * getValue into the same field the plain setter writes. Each one ignores a null wrapper, so the
 * field keeps its earlier value. The two time setters parse timestamp text into a Date and pass it
 * to the Date setter. Any failure in that path is swallowed, which again leaves the field
 * unchanged.
 */
package com.selnenia.pg.orion.wsman.model;

import com.selnenia.pg.orion.common.utilities.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedByte;

/**
 * pciViewId, serviceTag and lastRetrievalTime have only plain setters, so code that fills this
 * object from wrappers must set them separately.
 */
public class PCIView {

    private long pciViewId;
    private String serviceTag;
    private Date lastRetrievalTime;
    private long busNumber;
    private String dataBusWidth;
    private String description;
    private long deviceNumber;
    private String fqdd;
    private long functionNumber;
    private String instanceID;
    private Date lastSystemInventoryTime;
    private Date lastUpdateTime;
    private String manufacturer;
    private String pciDeviceID;
    private String pciSubDeviceID;
    private String pciSubVendorID;
    private String pciVendorID;
    private String slotLength;
    private String slotType;

    public long getPciViewId() {
        return pciViewId;
    }

    public void setPciViewId(final long pciViewId) {
        this.pciViewId = pciViewId;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public void setServiceTag(final String serviceTag) {
        this.serviceTag = serviceTag;
    }

    public Date getLastRetrievalTime() {
        return lastRetrievalTime;
    }

    public void setLastRetrievalTime(final Date lastRetrievalTime) {
        this.lastRetrievalTime = lastRetrievalTime;
    }

    public long getBusNumber() {
        return busNumber;
    }

    public void setBusNumber(final long busNumber) {
        this.busNumber = busNumber;
    }

    public String getDataBusWidth() {
        return dataBusWidth;
    }

    public void setDataBusWidth(final String dataBusWidth) {
        this.dataBusWidth = dataBusWidth;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public long getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(final long deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getFqdd() {
        return fqdd;
    }

    public void setFqdd(final String fqdd) {
        this.fqdd = fqdd;
    }

    public long getFunctionNumber() {
        return functionNumber;
    }

    public void setFunctionNumber(final long functionNumber) {
        this.functionNumber = functionNumber;
    }

    public String getInstanceID() {
        return instanceID;
    }

    public void setInstanceID(final String instanceID) {
        this.instanceID = instanceID;
    }

    public Date getLastSystemInventoryTime() {
        return lastSystemInventoryTime;
    }

    public void setLastSystemInventoryTime(final Date lastSystemInventoryTime) {
        this.lastSystemInventoryTime = lastSystemInventoryTime;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(final Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(final String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getPciDeviceID() {
        return pciDeviceID;
    }

    public void setPciDeviceID(final String pciDeviceID) {
        this.pciDeviceID = pciDeviceID;
    }

    public String getPciSubDeviceID() {
        return pciSubDeviceID;
    }

    public void setPciSubDeviceID(final String pciSubDeviceID) {
        this.pciSubDeviceID = pciSubDeviceID;
    }

    public String getPciSubVendorID() {
        return pciSubVendorID;
    }

    public void setPciSubVendorID(final String pciSubVendorID) {
        this.pciSubVendorID = pciSubVendorID;
    }

    public String getPciVendorID() {
        return pciVendorID;
    }

    public void setPciVendorID(final String pciVendorID) {
        this.pciVendorID = pciVendorID;
    }

    public String getSlotLength() {
        return slotLength;
    }

    public void setSlotLength(final String slotLength) {
        this.slotLength = slotLength;
    }

    public String getSlotType() {
        return slotType;
    }

    public void setSlotType(final String slotType) {
        this.slotType = slotType;
    }

    /**
     * A null wrapper is a no-op, so the bus number stays as it was, 0 on a new object. Because a
     * long cannot hold null, a literal null argument resolves to this overload. By contrast,
     * setDataBusWidth(null) is ambiguous between its String and CimString forms and does not
     * compile.
     */
    public void setBusNumber(final CimUnsignedByte busNumber) {
        if (busNumber != null) {
            this.busNumber = busNumber.getValue();
        }
    }

    public void setDataBusWidth(final CimString dataBusWidth) {
        if (dataBusWidth != null) {
            this.dataBusWidth = dataBusWidth.getValue();
        }
    }

    public void setDescription(final CimString description) {
        if (description != null) {
            this.description = description.getValue();
        }
    }

    public void setDeviceNumber(final CimUnsignedByte deviceNumber) {
        if (deviceNumber != null) {
            this.deviceNumber = deviceNumber.getValue();
        }
    }

    /**
     * Writes the same fqdd field as setFqdd, but the capitalisation differs, so code looking for a
     * setFqdd(CimString) overload will not find one.
     */
    public void setFQDD(final CimString fqdd) {
        if (fqdd != null) {
            this.fqdd = fqdd.getValue();
        }
    }

    public void setFunctionNumber(final CimUnsignedByte functionNumber) {
        if (functionNumber != null) {
            this.functionNumber = functionNumber.getValue();
        }
    }

    public void setInstanceID(final CimString instanceID) {
        if (instanceID != null) {
            this.instanceID = instanceID.getValue();
        }
    }

    public void setManufacturer(final CimString manufacturer) {
        if (manufacturer != null) {
            this.manufacturer = manufacturer.getValue();
        }
    }

    /**
     * Like the other ID wrapper setters, it stores the text exactly as getValue returns it, with
     * no parsing or format check.
     */
    public void setPCIDeviceID(final CimString pciDeviceID) {
        if (pciDeviceID != null) {
            this.pciDeviceID = pciDeviceID.getValue();
        }
    }

    public void setPCISubDeviceID(final CimString pciSubDeviceID) {
        if (pciSubDeviceID != null) {
            this.pciSubDeviceID = pciSubDeviceID.getValue();
        }
    }

    public void setPCISubVendorID(final CimString pciSubVendorID) {
        if (pciSubVendorID != null) {
            this.pciSubVendorID = pciSubVendorID.getValue();
        }
    }

    public void setPCIVendorID(final CimString pciVendorID) {
        if (pciVendorID != null) {
            this.pciVendorID = pciVendorID.getValue();
        }
    }

    public void setSlotLength(final CimString slotLength) {
        if (slotLength != null) {
            this.slotLength = slotLength.getValue();
        }
    }

    public void setSlotType(final CimString slotType) {
        if (slotType != null) {
            this.slotType = slotType.getValue();
        }
    }

    /**
     * Parses only non-empty text. The value first goes through DateTimeUtils.normalizeTimeStamp
     * and is then parsed with the pattern yyyyMMddHHmmss.SSSSSSZ. The normalized text must
     * therefore be fourteen date-time digits, a dot, six fraction digits and an offset such as
     * +0530. Null, empty or unparseable input leaves lastSystemInventoryTime as it was.
     */
    public void setLastSystemInventoryTime(final CimString lastSystemInventoryTime) {
        if (lastSystemInventoryTime != null) {
            try {
                final String time = lastSystemInventoryTime.getValue();
                if (time != null && !time.isEmpty()) {
                    // A new formatter on each call means SimpleDateFormat, which keeps mutable
                    // parse state, is never shared between threads.
                    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss.SSSSSSZ");
                    final String ts = DateTimeUtils.normalizeTimeStamp(time);
                    // parse returns a Date, so this call resolves to the Date overload rather than
                    // recursing into this method.
                    setLastSystemInventoryTime(dateFormat.parse(ts));
                }
            } catch (final Exception e) {
                // ignore
            }
        }
    }

    /**
     * Takes the same steps as setLastSystemInventoryTime(CimString) but writes lastUpdateTime, so
     * a change to the pattern or the normalization step must be made in both.
     */
    public void setLastUpdateTime(final CimString lastUpdateTime) {
        if (lastUpdateTime != null) {
            try {
                final String time = lastUpdateTime.getValue();
                if (time != null && !time.isEmpty()) {
                    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss.SSSSSSZ");
                    final String ts = DateTimeUtils.normalizeTimeStamp(time);
                    setLastUpdateTime(dateFormat.parse(ts));
                }
            } catch (final Exception e) {
                // ignore
            }
        }
    }

}
