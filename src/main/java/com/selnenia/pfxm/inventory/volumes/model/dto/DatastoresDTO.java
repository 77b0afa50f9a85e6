/*
 * Converts datastore records between three forms: discovery data (a datastore with a loose
 * attribute map plus its datacenter), the client Datastore model, and the persisted
 * DatastoreEntity. createDatastore builds the model from discovery data. fromEntity and toEntity
 * copy the same scalar fields in each direction. fromEntity can also attach the linked volume
 * through VolumesDTO, passing false so that converter does not convert the datastores back and
 * recurse.
 */
package com.selnenia.pfxm.inventory.volumes.model.dto;

import com.selnenia.asm.asmcore.asmmanager.client.volumes.Datastore;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatacenterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatastoreDTO;
import com.selnenia.pfxm.inventory.volumes.db.entity.DatastoreEntity;

import org.apache.commons.lang3.StringUtils;

public class DatastoresDTO {

    /**
     * Only a datastore whose vendor equals this string exactly (case-sensitive) gets the short
     * deviceId16 suffix below.
     */
    private static final String EMC_VENDOR = "EMC";
    
    /**
     * The id joins three parts with "::", so vcenterId "vc1", datacenter "dc2" and datastore "ds3"
     * give "vc1::dc2::ds3"; a null part becomes the text "null" in the id.
     */
    public static Datastore createDatastore(String vcenterId,
                                            DatacenterDTO datacenter,
                                            DatastoreDTO datastore) {
        Datastore thisDatastore = new Datastore();
        thisDatastore.setId(String.join("::", vcenterId, datacenter.getId(), datastore.getId()));

        // Attributes are untyped, so the casts here and below throw ClassCastException if
        // discovery stores another type under the key.
        String vendor = (String) datastore.getAttribute("vendor");
        // A blank vendor leaves the vendor unset, which also makes the suffix check below fail.
        if (StringUtils.isNotBlank(vendor)) {
            thisDatastore.setVendor(vendor);
        }

        String deviceId = (String) datastore.getAttribute("scsi_device_id");
        if (StringUtils.isNotBlank(deviceId)) {
            thisDatastore.setDeviceId(deviceId);
            // deviceId16 is set explicitly, to null when the rules are not met, whenever a device
            // id is present.
            String device16 = null;
            if ( thisDatastore.getDeviceId().length() >=16 &&
                    thisDatastore.getVendor() != null &&
                    EMC_VENDOR.equals(thisDatastore.getVendor()) ) {
                // Keeps the last 16 characters, so a 20-character id yields the characters at
                // indexes 4 through 19.
                device16 = thisDatastore.getDeviceId().substring(thisDatastore.getDeviceId().length() - 16);
            }
            thisDatastore.setDeviceId16(device16);
        }
        thisDatastore.setDatastoreId(datastore.getId());
        thisDatastore.setName(datastore.getName());
        thisDatastore.setDatacenterId(datacenter.getId());
        thisDatastore.setDatacenterName(datacenter.getName());
        thisDatastore.setVcenterId(vcenterId);
        // A missing is_local attribute is stored as false rather than null.
        Boolean local = (Boolean) datastore.getAttribute("is_local");
        if (null == local) {
            local = Boolean.FALSE;
        }
        thisDatastore.setLocal(local);
        // Capacity is set only when present and must be a Double; otherwise the model keeps its
        // default.
        if (null != datastore.getAttribute("capacity")) {
            thisDatastore.setCapacity((Double) datastore.getAttribute("capacity"));
        }
        return thisDatastore;
    }

    /**
     * With includeVolume true and a linked volume, the volume is converted without its datastores,
     * so the nesting stops at one level.
     */
    public static Datastore fromEntity(DatastoreEntity datastore, boolean includeVolume) {
        Datastore thisDatastore = new Datastore();
        thisDatastore.setId(datastore.getId());
        thisDatastore.setDatastoreId(datastore.getDatastoreId());
        thisDatastore.setName(datastore.getName());
        thisDatastore.setDatacenterId(datastore.getDatacenterId());
        thisDatastore.setDatacenterName(datastore.getDatacenterName());
        thisDatastore.setVcenterId(datastore.getVcenterId());
        thisDatastore.setDeviceId(datastore.getDeviceId());
        thisDatastore.setCapacity(datastore.getCapacity());
        thisDatastore.setLocal(datastore.getLocal());
        thisDatastore.setVendor(datastore.getVendor());
        thisDatastore.setDeviceId16(datastore.getDeviceId16());
        if (includeVolume && datastore.getVolume() != null) {
            thisDatastore.setVolume(VolumesDTO.fromEntity(datastore.getVolume(), false));
        }

        return thisDatastore;
    }

    /**
     * Only scalar fields are copied; the volume link is not set here. VolumesDTO.toEntity attaches
     * datastores from the volume side instead.
     */
    public static DatastoreEntity toEntity(Datastore datastore) {
        DatastoreEntity thisDatastore = new DatastoreEntity();
        thisDatastore.setId(datastore.getId());
        thisDatastore.setDatastoreId(datastore.getDatastoreId());
        thisDatastore.setName(datastore.getName());
        thisDatastore.setDatacenterId(datastore.getDatacenterId());
        thisDatastore.setDatacenterName(datastore.getDatacenterName());
        thisDatastore.setVcenterId(datastore.getVcenterId());
        thisDatastore.setDeviceId(datastore.getDeviceId());
        thisDatastore.setCapacity(datastore.getCapacity());
        thisDatastore.setLocal(datastore.getLocal());
        thisDatastore.setVendor(datastore.getVendor());
        thisDatastore.setDeviceId16(datastore.getDeviceId16());

        return thisDatastore;
    }
}
