/*
 * Lists, reads, creates, updates and deletes credentials held by CredentialDAO, mapping them to
 * and from AsmCredentialDTO, and restarts the SNMP trap converter unit through systemctl. Listing
 * filters and sorts in memory by the getters in COLUMNS, then pages. Create and update build an
 * entity of the class matching the credential type, run it through fill, which merges the given
 * values and checks them, and save it. Every credential returned leaves through toDTO, which
 * copies no password, community string or authentication value.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.credential.AsmCredentialDTO;
import com.selnenia.asm.asmcore.asmmanager.client.credential.AsmCredentialListDTO;
import com.selnenia.asm.asmcore.asmmanager.client.credential.CredentialType;
import com.selnenia.asm.asmcore.asmmanager.client.credential.IAsmCredentialService;
import com.selnenia.asm.asmcore.asmmanager.util.AsmManagerUtil;
import com.selnenia.asm.common.model.CommandResponse;
import com.selnenia.asm.common.utilities.ExecuteSystemCommands;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.orion.security.credential.CredentialDAO;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;
import com.selnenia.pg.orion.security.credential.entity.Snmpv2cCredentialEntity;
import com.selnenia.pg.orion.security.credential.entity.Snmpv3CredentialEntity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.EnumUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * The manager's credentials over the credential and encryption store (CredentialDAO). Labels are
 * unique, as the store's lookups by label take them to be.
 */
@Service
public class AsmCredentialService implements IAsmCredentialService {

    private static final Logger logger = Logger.getLogger(AsmCredentialService.class);

    /** The unit of the SNMP trap converter, which reads the traps of devices (/etc/snmp/snmptrapd.conf). */
    public static final String SNMP_TRAP_CONVERTER_SERVICE = "snmptrapd.service";

    /** The columns a list of credentials may be sorted and filtered on. */
    private static final Map<String, Function<CredentialEntity, Object>> COLUMNS = new LinkedHashMap<>();

    static {
        // The LinkedHashMap keeps this order; each column name maps to the getter that
        // AsmManagerUtil.filterAndSort reads for it.
        COLUMNS.put("id", CredentialEntity::getId);
        COLUMNS.put("label", CredentialEntity::getLabel);
        COLUMNS.put("username", CredentialEntity::getUsername);
        COLUMNS.put("type", CredentialEntity::getType);
        COLUMNS.put("createdBy", CredentialEntity::getCreatedBy);
        COLUMNS.put("createdDate", CredentialEntity::getCreatedDate);
    }

    @Autowired
    private CredentialDAO credentialDAO;

    /** The command, with its leading arguments, that runs systemctl on this host. */
    @Value("${asm.systemctl.command:/usr/bin/sudo /usr/bin/systemctl}")
    private String systemctlCommand;

    @Override
    public AsmCredentialListDTO getAllCredentials(CredentialType type, String sort, List<String> filter,
            Integer offset, Integer limit) {
        // A null type lists every credential; otherwise the store is asked only for the rows whose
        // type string is the enum constant's name.
        List<CredentialEntity> matching = AsmManagerUtil.filterAndSort(type == null ? credentialDAO.getCredentials()
                : credentialDAO.getCredentials(type.name()), COLUMNS, sort, filter);
        AsmCredentialListDTO list = new AsmCredentialListDTO();
        // The total is counted before paging, so a client sees how many credentials match in all,
        // not only how many are on the page returned.
        list.setTotalRecords(matching.size());
        list.setCredentialList(AsmManagerUtil.page(matching, offset, limit).stream()
                .map(AsmCredentialService::toDTO).collect(Collectors.toList()));
        return list;
    }

    @Override
    public AsmCredentialDTO getCredential(String id) {
        return toDTO(findEntity(id));
    }

    @Override
    public AsmCredentialDTO createCredential(AsmCredentialDTO credential) {
        if (credential == null || credential.getType() == null) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("type"));
        }
        // The entity class follows the requested type, and fill checks label, password and the
        // kind's own fields before anything is saved.
        CredentialEntity entity = fill(newEntity(credential.getType()), credential.getType(), credential);
        // The entity the store returns is the one reported, so the response carries its id.
        CredentialEntity saved = credentialDAO.save(entity);
        logger.info("Created credential " + saved.getLabel() + " (" + saved.getId() + ")");
        return toDTO(saved);
    }

    @Override
    public AsmCredentialDTO updateCredential(String id, AsmCredentialDTO credential) {
        CredentialEntity entity = findEntity(id);
        // An update may leave the type out: the stored type string is then mapped back to the
        // enum, which gives null if it names no constant, and that is refused with 400.
        CredentialType type = credential.getType() != null ? credential.getType()
                : EnumUtils.getEnum(CredentialType.class, entity.getType());
        if (type == null) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("type"));
        }
        CredentialEntity changed = newEntity(type);
        // Kinds are compared by entity class only: moving between two types that both map to the
        // base class keeps the existing entity.
        if (!changed.getClass().equals(entity.getClass())) {
            // another kind of credential under the same id: the store moves the password over
            changed.setId(entity.getId());
            changed.setLabel(entity.getLabel());
            changed.setUsername(entity.getUsername());
            changed.setCreatedBy(entity.getCreatedBy());
            changed.setCreatedDate(entity.getCreatedDate());
            // The stored password is read back as text and set on the new entity, so a change of
            // kind keeps it unless the request gives another.
            changed.setPassword(entity.getPasswordData().getString());
            entity = changed;
        }
        // fill runs after the switch of kind, so its checks apply to the new kind: switching to
        // snmpv2c with no community string in the request fails with 400.
        return toDTO(credentialDAO.save(fill(entity, type, credential)));
    }

    @Override
    public void deleteCredential(String id) {
        // deleteById reports how many rows it removed; zero means the id was unknown and gives
        // 404.
        if (credentialDAO.deleteById(id) == 0) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(id));
        }
        logger.info("Deleted credential " + id);
    }

    @Override
    public void restartSnmpConverterService() {
        // The configured command is split on whitespace and the verb and unit appended: the
        // default gives /usr/bin/sudo, /usr/bin/systemctl, restart, snmptrapd.service.
        String[] command = ArrayUtils.addAll(StringUtils.split(systemctlCommand), "restart",
                SNMP_TRAP_CONVERTER_SERVICE);
        CommandResponse response = ExecuteSystemCommands.getInstance().callCommand(command);
        // The return code is compared with the string 0; any other code, null included, is logged
        // with the command and answered with 500.
        if (!"0".equals(response.getReturnCode())) {
            logger.error("Unable to restart " + SNMP_TRAP_CONVERTER_SERVICE + " with "
                    + ExecuteSystemCommands.getCommandForLog(command) + ": " + response.getReturnMessage());
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.internalError());
        }
        logger.info("Restarted " + SNMP_TRAP_CONVERTER_SERVICE);
    }

    private CredentialEntity findEntity(String id) {
        CredentialEntity entity = credentialDAO.findById(id);
        if (entity == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(id));
        }
        return entity;
    }

    private static CredentialEntity newEntity(CredentialType type) {
        // Only the two SNMP kinds have entity classes of their own; every other type gets the base
        // class.
        switch (type) {
        case snmpv2c:
            return new Snmpv2cCredentialEntity();
        case snmpv3:
            return new Snmpv3CredentialEntity();
        default:
            return new CredentialEntity();
        }
    }

    /**
     * Gives the entity the values of the credential that are given, and checks that it then holds
     * what its kind needs: a label of no other credential, a password (empty for the SNMP kinds),
     * the community string of an SNMP v2c credential and the user of an SNMP v3 one.
     */
    private CredentialEntity fill(CredentialEntity entity, CredentialType type, AsmCredentialDTO credential) {
        // Fields left null in the request keep the entity's current values, which is how an update
        // changes only what it names.
        if (credential.getLabel() != null) {
            entity.setLabel(credential.getLabel());
        }
        require(StringUtils.isNotBlank(entity.getLabel()), "label");
        CredentialEntity sameLabel = credentialDAO.findByLabel(entity.getLabel());
        // The entity's own id is excluded, so an update may keep its label; any other credential
        // holding the label gives 409.
        if (sameLabel != null && !sameLabel.getId().equals(entity.getId())) {
            throw new LocalizedWebApplicationException(Response.Status.CONFLICT,
                    AsmManagerMessages.alreadyExists(entity.getLabel()));
        }
        entity.setType(type.name());
        if (credential.getUsername() != null) {
            entity.setUsername(credential.getUsername());
        }
        boolean snmp = entity instanceof Snmpv2cCredentialEntity || entity instanceof Snmpv3CredentialEntity;
        // SNMP kinds get an empty password when none is given or stored; other kinds must have
        // one, given now or stored before, or the check below answers 400.
        if (credential.getPassword() != null || (snmp && entity.getPasswordData() == null)) {
            entity.setPassword(StringUtils.defaultString(credential.getPassword()));
        }
        require(entity.getPasswordData() != null, "password");
        if (entity instanceof Snmpv2cCredentialEntity) {
            Snmpv2cCredentialEntity v2c = (Snmpv2cCredentialEntity) entity;
            if (credential.getSnmpCommunityString() != null) {
                v2c.setSnmpCommunityString(credential.getSnmpCommunityString());
            }
            // A v2c credential needs a community string, given now or stored before.
            require(v2c.getSnmpCommunityStringData() != null, "snmpCommunityString");
        } else if (entity instanceof Snmpv3CredentialEntity) {
            Snmpv3CredentialEntity v3 = (Snmpv3CredentialEntity) entity;
            if (credential.getSnmpUsername() != null) {
                v3.setSnmpUsername(credential.getSnmpUsername());
            }
            require(StringUtils.isNotBlank(v3.getSnmpUsername()), "snmpUsername");
            // The MD5 and DES passwords start empty on a new v3 credential and are replaced only
            // when the request gives one.
            if (credential.getMd5AuthenticationPassword() != null || v3.getMd5AuthenticationPasswordData() == null) {
                v3.setMd5AuthenticationPassword(StringUtils.defaultString(credential.getMd5AuthenticationPassword()));
            }
            if (credential.getDesPrivacyPassword() != null || v3.getDesPrivacyPasswordData() == null) {
                v3.setDesPrivacyPassword(StringUtils.defaultString(credential.getDesPrivacyPassword()));
            }
        }
        return entity;
    }

    private static void require(boolean given, String name) {
        if (!given) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter(name));
        }
    }

    private static AsmCredentialDTO toDTO(CredentialEntity entity) {
        AsmCredentialDTO credential = new AsmCredentialDTO();
        credential.setId(entity.getId());
        credential.setLabel(entity.getLabel());
        // A stored type string that names no enum constant gives a null type rather than an error.
        credential.setType(EnumUtils.getEnum(CredentialType.class, entity.getType()));
        credential.setUsername(entity.getUsername());
        if (entity instanceof Snmpv3CredentialEntity) {
            credential.setSnmpUsername(((Snmpv3CredentialEntity) entity).getSnmpUsername());
        }
        credential.setCreatedBy(entity.getCreatedBy());
        credential.setCreatedDate(entity.getCreatedDate());
        return credential;
    }
}
