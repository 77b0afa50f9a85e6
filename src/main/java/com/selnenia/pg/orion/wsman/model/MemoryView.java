/*
 * Holds one memory module's inventory values as the text the server sent, through plain getters
 * and setters, and derives other forms only when asked. Dates go through the shared CIM date-time
 * parser, size and speed through a lenient integer conversion that falls back to 0, and the type
 * and status codes through a name table or a switch that hand back any unrecognised text
 * unchanged. Nothing derived is cached, so each call reads the field's current text again, and a
 * setter takes effect on the next derived call.
 */
package com.selnenia.pg.orion.wsman.model;

import com.selnenia.pg.orion.wsman.util.WSManUtils;

import java.text.ParseException;
import java.util.Date;

/**
 * One memory module as the memory view reports it. Values are kept as the text the server sent;
 * the *AsDate, *AsInt and *AsReadable getters interpret them.
 */
public class MemoryView {

    /** CIM memory type codes, indexed by code. */
    private static final String[] MEMORY_TYPES = {
        "Unknown", "Other", "DRAM", "Synchronous DRAM", "Cache DRAM", "EDO", "EDRAM", "VRAM", "SRAM", "RAM",
        "ROM", "Flash", "EEPROM", "FEPROM", "EPROM", "CDRAM", "3DRAM", "SDRAM", "SGRAM", "RDRAM",
        "DDR", "DDR-2", "BRAM", "FB-DIMM", "DDR3", "FBD2", "DDR4", "LPDDR", "LPDDR2", "LPDDR3", "LPDDR4"
    };

    /**
     * Every field holds raw server text and may be null when never set; nothing is validated or
     * trimmed on the way in, so the integer and code conversions below trim before they parse.
     */
    private String instanceID;
    private String fQDD;
    private String bankLabel;
    private String currentOperatingSpeed;
    private String speed;
    private String size;
    private String manufacturer;
    private String model;
    private String partNumber;
    private String serialNumber;
    private String rank;
    /**
     * Holds a numeric CIM type code as text, turned into a name by getMemoryTypeAsReadable.
     */
    private String memoryType;
    private String memoryTechnology;
    /**
     * Holds a status code as text, turned into a word by getPrimaryStatusAsReadable.
     */
    private String primaryStatus;
    private String remainingRatedWriteEndurance;
    /**
     * The three date fields hold CIM date-time text that is parsed only when the matching AsDate
     * getter is called.
     */
    private String manufactureDate;
    private String lastSystemInventoryTime;
    private String lastUpdateTime;

    public String getInstanceID() {
        return instanceID;
    }

    public void setInstanceID(String instanceID) {
        this.instanceID = instanceID;
    }

    public String getfQDD() {
        return fQDD;
    }

    public void setfQDD(String fQDD) {
        this.fQDD = fQDD;
    }

    public String getBankLabel() {
        return bankLabel;
    }

    public void setBankLabel(String bankLabel) {
        this.bankLabel = bankLabel;
    }

    /** Speed the module runs at, in MHz. */
    public String getCurrentOperatingSpeed() {
        return currentOperatingSpeed;
    }

    public void setCurrentOperatingSpeed(String currentOperatingSpeed) {
        this.currentOperatingSpeed = currentOperatingSpeed;
    }

    /** Rated speed in MHz. */
    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    /** Size in MB. */
    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getMemoryType() {
        return memoryType;
    }

    public void setMemoryType(String memoryType) {
        this.memoryType = memoryType;
    }

    public String getMemoryTechnology() {
        return memoryTechnology;
    }

    public void setMemoryTechnology(String memoryTechnology) {
        this.memoryTechnology = memoryTechnology;
    }

    public String getPrimaryStatus() {
        return primaryStatus;
    }

    public void setPrimaryStatus(String primaryStatus) {
        this.primaryStatus = primaryStatus;
    }

    public String getRemainingRatedWriteEndurance() {
        return remainingRatedWriteEndurance;
    }

    public void setRemainingRatedWriteEndurance(String remainingRatedWriteEndurance) {
        this.remainingRatedWriteEndurance = remainingRatedWriteEndurance;
    }

    public String getManufactureDate() {
        return manufactureDate;
    }

    public void setManufactureDate(String manufactureDate) {
        this.manufactureDate = manufactureDate;
    }

    public String getLastSystemInventoryTime() {
        return lastSystemInventoryTime;
    }

    public void setLastSystemInventoryTime(String lastSystemInventoryTime) {
        this.lastSystemInventoryTime = lastSystemInventoryTime;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /** Null when the server sent no value. */
    public Date getManufactureDateAsDate() throws ParseException {
        // Parsing is left to WSManUtils, and a ParseException from malformed text passes straight
        // to the caller instead of being turned into null here.
        return WSManUtils.parseCimDateTime(manufactureDate);
    }

    public Date getLastSystemInventoryTimeAsDate() throws ParseException {
        return WSManUtils.parseCimDateTime(lastSystemInventoryTime);
    }

    public Date getLastUpdateTimeAsDate() throws ParseException {
        return WSManUtils.parseCimDateTime(lastUpdateTime);
    }

    /** Size in MB, 0 when unknown. */
    public int getSizeAsInt() {
        // For example " 16384 " gives 16384, while null, "16 GB" or a value too large for an int
        // all give 0, the same result as a real 0.
        return toInt(size);
    }

    /** Rated speed in MHz, 0 when unknown. */
    public int getSpeedAsInt() {
        return toInt(speed);
    }

    /** The memory type's name (e.g. DDR4) for a CIM type code; any other text as it is. */
    public String getMemoryTypeAsReadable() {
        if (memoryType == null) {
            return null;
        }
        try {
            // Trimming lets " 26 " parse as 26, which indexes DDR4 in the table.
            int code = Integer.parseInt(memoryType.trim());
            // The bounds check keeps negative codes and codes past the table's 31 entries, such as
            // 31, from throwing; they come back as the original text.
            return code >= 0 && code < MEMORY_TYPES.length ? MEMORY_TYPES[code] : memoryType;
        } catch (NumberFormatException e) {
            // Non-numeric text such as "DDR4" is returned as it was sent, untrimmed.
            return memoryType;
        }
    }

    /** OK, Degraded, Error or Unknown for the status codes 1, 2, 3 and 0; other text as it is. */
    public String getPrimaryStatusAsReadable() {
        if (primaryStatus == null) {
            return null;
        }
        // The switch matches the trimmed text, so " 1 " gives OK, but the default branch returns
        // the untrimmed original.
        switch (primaryStatus.trim()) {
            case "0":
                return "Unknown";
            case "1":
                return "OK";
            case "2":
                return "Degraded";
            case "3":
                return "Error";
            default:
                return primaryStatus;
        }
    }

    /**
     * Shared by the size and speed getters; every absent or unparsable value maps to 0, so callers
     * never see an exception from it.
     */
    private static int toInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // Decimals, unit suffixes and numbers outside the int range all land here alike.
            return 0;
        }
    }
}
