/*
 * Keeps named groups of inventory devices and the users attached to them, and turns each stored
 * group into the DeviceGroup the REST layer returns. Create and update both go through save, which
 * checks the name, resolves device ref ids and user names to stored rows, stamps the updater and
 * stores the entity. Every read goes through toDeviceGroup, which turns stored user sequence ids
 * back into sorted user names. Listing loads every group, then filters, sorts and pages the list
 * in memory using COLUMNS.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.devicegroup.DeviceGroup;
import com.selnenia.asm.asmcore.asmmanager.client.devicegroup.IDeviceGroupService;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedDevice;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.GenericDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceGroupEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.AsmManagerUtil;
import com.selnenia.asm.asmcore.asmmanager.util.DeviceInventoryUtils;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.asm.usermanager.LocalUserManager;
import com.selnenia.asm.usermanager.db.entity.UserEntity;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The groups of the inventory's devices (DeviceGroupEntity), over the asm_manager database; their
 * users are those of the user manager.
 */
@Service
public class DeviceGroupService implements IDeviceGroupService {

    private static final Logger logger = Logger.getLogger(DeviceGroupService.class);

    /** The columns a list of groups may be sorted and filtered on; devices match by ref id or service tag. */
    private static final Map<String, Function<DeviceGroup, Object>> COLUMNS = new LinkedHashMap<>();

    static {
        COLUMNS.put("name", DeviceGroup::getName);
        COLUMNS.put("description", DeviceGroup::getDescription);
        COLUMNS.put("users", DeviceGroup::getUsers);
        // A group's devices column holds both the ref id and the service tag of each device, so
        // one group with devices A (tag T1) and B (tag T2) yields [A, T1, B, T2].
        COLUMNS.put("devices", group -> group.getDevices().stream()
                .flatMap(device -> Stream.of(device.getRefId(), device.getServiceTag())).collect(Collectors.toList()));
        COLUMNS.put("createdBy", DeviceGroup::getCreatedBy);
        COLUMNS.put("createdDate", DeviceGroup::getCreatedDate);
        COLUMNS.put("updatedBy", DeviceGroup::getUpdatedBy);
        COLUMNS.put("updatedDate", DeviceGroup::getUpdatedDate);
    }

    @Autowired
    private GenericDAO genericDAO;

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    @Autowired
    private LocalUserManager userManager;

    @Autowired
    private DeviceInventoryUtils deviceInventoryUtils;

    @Override
    public DeviceGroup createDeviceGroup(DeviceGroup group) {
        DeviceGroupEntity entity = new DeviceGroupEntity();
        // The creator comes from the caller's security context, so a call outside an authenticated
        // request has no user to read here.
        entity.setCreatedBy(PFXMUserDetails.fromContext().getUsername());
        entity.setCreatedDate(new Date());
        // save rejects a blank name, so a create request without a name fails with BAD_REQUEST
        // before anything is stored.
        DeviceGroup created = save(entity, group);
        logger.info("Created device group " + created.getName() + " (" + created.getRefId() + ")");
        return created;
    }

    @Override
    public DeviceGroup[] getAllDeviceGroup(String sort, List<String> filter, Integer offset, Integer limit) {
        // Every group is loaded and converted before filtering, so the cost of a call grows with
        // the total number of groups, not with limit, and each conversion looks up its devices and
        // users.
        List<DeviceGroup> groups = genericDAO.getAll(DeviceGroupEntity.class, null, null, null, null).stream()
                .map(this::toDeviceGroup).collect(Collectors.toList());
        return AsmManagerUtil.page(AsmManagerUtil.filterAndSort(groups, COLUMNS, sort, filter), offset, limit)
                .toArray(new DeviceGroup[0]);
    }

    @Override
    public DeviceGroup getDeviceGroup(String refId) {
        return toDeviceGroup(findEntity(refId));
    }

    @Override
    public DeviceGroup updateDeviceGroup(String refId, DeviceGroup group) {
        return save(findEntity(refId), group);
    }

    @Override
    public void deleteDeviceGroup(String refId) {
        // The DAO reports a missing row by returning false, which becomes NOT_FOUND here instead
        // of a silent success.
        if (!genericDAO.delete(DeviceGroupEntity.class, refId)) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(refId));
        }
        logger.info("Deleted device group " + refId);
    }

    private DeviceGroupEntity findEntity(String refId) {
        DeviceGroupEntity entity = genericDAO.get(DeviceGroupEntity.class, refId);
        if (entity == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(refId));
        }
        return entity;
    }

    /**
     * Gives the entity the values of the group that are given and stores it: the name must be given
     * and be that of no other group, and the devices and users must exist.
     */
    private DeviceGroup save(DeviceGroupEntity entity, DeviceGroup group) {
        // A null name keeps the entity's current name, so an update may leave the name out; a new
        // entity has none, which the blank check below rejects.
        if (group.getName() != null) {
            entity.setName(group.getName());
        }
        if (StringUtils.isBlank(entity.getName())) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("name"));
        }
        // A match on the same id is the group itself, so renaming group X to its own name passes,
        // while renaming Y to X's name finds X's different id and gives CONFLICT.
        if (genericDAO.getForEquals(Collections.singletonMap("name", entity.getName()), DeviceGroupEntity.class)
                .stream().anyMatch(other -> !other.getId().equals(entity.getId()))) {
            throw new LocalizedWebApplicationException(Response.Status.CONFLICT,
                    AsmManagerMessages.alreadyExists(entity.getName()));
        }
        if (group.getDescription() != null) {
            entity.setDescription(group.getDescription());
        }
        // A null device list leaves membership as it is, while an empty list removes every device
        // from the group.
        if (group.getDevices() != null) {
            entity.getDevices().clear();
            for (ManagedDevice device : group.getDevices()) {
                // Devices are looked up by ref id only; an unknown ref id gives BAD_REQUEST naming
                // it.
                DeviceInventoryEntity member = deviceInventoryDAO.getDeviceInventory(device.getRefId());
                if (member == null) {
                    throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                            AsmManagerMessages.notFound(device.getRefId()));
                }
                entity.getDevices().add(member);
            }
        }
        // Users are also replaced in full when a list is given; each name must resolve to a user,
        // whose sequence id, not the name, is what the group stores.
        if (group.getUsers() != null) {
            entity.getGroupsUsers().clear();
            for (String userName : group.getUsers()) {
                UserEntity user = userManager.getUser(userName, null);
                if (user == null) {
                    throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                            AsmManagerMessages.notFound(userName));
                }
                entity.getGroupsUsers().add(user.getUserSeqId());
            }
        }
        // The updater and update time are set on every save, creation included, so a new group has
        // the same user as creator and updater.
        entity.setUpdatedBy(PFXMUserDetails.fromContext().getUsername());
        entity.setUpdatedDate(new Date());
        return toDeviceGroup(genericDAO.saveOrUpdate(entity));
    }

    private DeviceGroup toDeviceGroup(DeviceGroupEntity entity) {
        DeviceGroup group = new DeviceGroup();
        group.setRefId(entity.getId());
        group.setName(entity.getName());
        group.setDescription(entity.getDescription());
        group.setDevices(entity.getDevices().stream().map(device -> deviceInventoryUtils.toDTO(device, true))
                .collect(Collectors.toList()));
        // Stored sequence ids are turned back into names; ids with no user are dropped instead of
        // failing, and names are sorted so the order does not depend on storage.
        group.setUsers(entity.getGroupsUsers().stream().map(userManager::getUser).filter(Objects::nonNull)
                .map(UserEntity::getUserName).sorted().collect(Collectors.toList()));
        group.setCreatedBy(entity.getCreatedBy());
        group.setCreatedDate(entity.getCreatedDate());
        group.setUpdatedBy(entity.getUpdatedBy());
        group.setUpdatedDate(entity.getUpdatedDate());
        return group;
    }
}
