package com.selnenia.asm.usermanager;

import com.selnenia.asm.localizablelogger.DAO.BaseDAO;
import com.selnenia.asm.rest.common.RestCommonMessages;
import com.selnenia.asm.rest.common.authentication.AsmUserRole;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.asm.rest.common.model.AccessKeyPair;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.PaginationParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;
import com.selnenia.asm.usermanager.db.entity.AccessKeyPairEntity;
import com.selnenia.asm.usermanager.db.entity.RolesEntity;
import com.selnenia.asm.usermanager.db.entity.UserEntity;
import com.selnenia.asm.usermanager.exception.UserManagerDAOException;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;
import com.selnenia.pg.orion.common.utilities.ConfigurationUtils;
import com.selnenia.pg.orion.databasemanager.DatabaseFactory;
import com.selnenia.pg.orion.databasemanager.IDatabase;
import com.selnenia.pg.orion.databasemanager.IDatabaseDefs;
import com.selnenia.pg.orion.databasemanager.ResourcePathDBDefs;
import com.selnenia.pg.orion.databasemanager.exception.OrionDatabaseException;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Function;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.ReplicationMode;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.security.crypto.bcrypt.BCrypt;
import org.springframework.stereotype.Component;

/**
 * The program's users, their roles and their API key pairs, kept in the user manager's own
 * database (usermanager). The first use reads usermanager.db.properties and attaches the database
 * through the database manager, which creates it from schema/usermanager/usermanager_schema.sql
 * when missing; it then makes sure the roles of {@link AsmUserRole} and the system user (id 0,
 * the principal that runs work no one is signed in for) exist, and that the system user has an
 * API key pair, generated at random, so that the program's own REST calls can be signed.
 * <p>
 * Every new user gets a random API key pair of its own; passwords are stored as BCrypt hashes.
 * Failures are reported as {@link UserManagerDAOException}, with a reason code where one applies.
 * </p>
 */
@Component
public class LocalUserManager {

    static final String CONFIG_FILE = "usermanager.db.properties";
    static final String SCHEMA_PATH = "schema/usermanager";

    /** The id of the system user. */
    public static final long SYSTEM_USER_ID = 0L;

    /** The name of the system user, the one PFXMUserDetails.fromContext() runs as. */
    public static final String SYSTEM_USER_NAME = "system";

    private static final Logger LOGGER = Logger.getLogger(LocalUserManager.class);

    /** The user property that filters and sorts reach through the user's roles. */
    private static final String ROLE_COLUMN = "role";
    private static final String ROLE_ALIAS = "r";

    private static final int API_KEY_BYTES = 24;
    private static final int API_SECRET_BYTES = 32;

    private static final SecureRandom RANDOM = new SecureRandom();

    private IDatabase database;

    /**
     * @param userId the id of the user
     * @return the user, or null when there is none with that id
     */
    public UserEntity getUser(long userId) {
        return inTransaction("Unable to read user " + userId, session -> session.get(UserEntity.class, userId));
    }

    /**
     * @param userName the user name
     * @param domainName the domain; null or blank means the local domain
     * @return the user, or null when there is none with that name in that domain
     */
    public UserEntity getUser(String userName, String domainName) {
        return inTransaction("Unable to read user " + userName, session -> findUser(session, userName, domainOf(domainName)));
    }

    /**
     * @param userName the user name
     * @param domainName the domain; null or blank means the local domain
     * @return whether a user of that name exists in that domain
     */
    public boolean doesUserExist(String userName, String domainName) {
        return getUser(userName, domainName) != null;
    }

    /**
     * @param filterInfos the filters the users must all match; null for none
     * @return the number of users that match
     * @throws WebApplicationException (400) when a filter value does not suit its column
     */
    public int getUserCount(List<FilterParamParser.FilterInfo> filterInfos) {
        return inTransaction("Unable to count the users", session -> {
            Criteria criteria = session.createCriteria(UserEntity.class);
            addRoleAlias(criteria, filterInfos, null);
            addFilters(criteria, filterInfos);
            criteria.setProjection(Projections.countDistinct("userSeqId"));
            Number count = (Number) criteria.uniqueResult();
            return count == null ? 0 : count.intValue();
        });
    }

    /**
     * @param sortInfos the columns to order by; by id when none
     * @param filterInfos the filters the users must all match; null for none
     * @param paginationInfo the offset and limit of the page; null for all users
     * @return the matching users of the page, in order
     * @throws WebApplicationException (400) when a filter value does not suit its column
     */
    @SuppressWarnings("unchecked")
    public List<UserEntity> getAllUsers(List<SortParamParser.SortInfo> sortInfos,
            List<FilterParamParser.FilterInfo> filterInfos, PaginationParamParser.PaginationInfo paginationInfo) {
        return inTransaction("Unable to list the users", session -> {
            Criteria criteria = session.createCriteria(UserEntity.class);
            addRoleAlias(criteria, filterInfos, sortInfos);
            addFilters(criteria, filterInfos);
            addSorts(criteria, sortInfos);
            // a user joined to several roles comes once per role; keep its first row only, then page
            List<UserEntity> users = new ArrayList<>(new LinkedHashSet<>((List<UserEntity>) criteria.list()));
            if (paginationInfo == null) {
                return users;
            }
            int from = Math.max(0, Math.min(paginationInfo.getOffset(), users.size()));
            int to = paginationInfo.getLimit() > 0
                    ? (int) Math.min((long) from + paginationInfo.getLimit(), users.size()) : users.size();
            return new ArrayList<>(users.subList(from, to));
        });
    }

    /**
     * Adds a user with a new, random API key pair. The user's id is taken from the database, its
     * password is stored hashed, its roles are found by name, and the creation and update dates
     * are set to now when missing.
     *
     * @param user the user to add, with its password in plain text
     * @return the user as added, with its id
     * @throws UserManagerDAOException DUPLICATE_USERNAME when the name is taken in the domain,
     *             INVALID_USERNAME_PASSWORD when the password equals the user name
     */
    public UserEntity addUser(UserEntity user) {
        checkPassword(user.getUserName(), user.getPassword());
        return inTransaction("Unable to add user " + user.getUserName(), session -> {
            user.setDomainName(domainOf(user.getDomainName()));
            if (findUser(session, user.getUserName(), user.getDomainName()) != null) {
                throw new UserManagerDAOException(UserManagerDAOException.REASON_CODE.DUPLICATE_USERNAME,
                        "User " + user.getUserName() + " exists in domain " + user.getDomainName());
            }
            if (StringUtils.isNotEmpty(user.getPassword())) {
                user.setPassword(BCrypt.hashpw(user.getPassword(), BCrypt.gensalt()));
            }
            List<RolesEntity> roles = findRoles(session, user.getRole());
            user.getRole().clear();
            user.getRole().addAll(roles);
            GregorianCalendar now = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
            if (user.getCreatedDate() == null) {
                user.setCreatedDate(now);
            }
            if (user.getUpdatedDate() == null) {
                user.setUpdatedDate(now);
            }
            session.save(user);
            session.save(newKeyPair(user.getUserSeqId()));
            LOGGER.info("Added user " + user.getUserName() + " (" + user.getUserSeqId() + ") in domain " + user.getDomainName());
            return user;
        });
    }

    /**
     * Updates the stored user of the same id with the given user's values. The password changes
     * only when one is given; the creation values and the API key pair stay.
     *
     * @param user the new values of the user, with its password in plain text or none
     * @throws UserManagerDAOException RECORD_NOT_FOUND when there is no user with the id,
     *             DUPLICATE_USERNAME when the new name is taken in the domain,
     *             INVALID_USERNAME_PASSWORD when the password equals the user name
     */
    public void updateUser(UserEntity user) {
        checkPassword(user.getUserName(), user.getPassword());
        inTransaction("Unable to update user " + user.getUserSeqId(), session -> {
            UserEntity stored = session.get(UserEntity.class, user.getUserSeqId());
            if (stored == null) {
                throw new UserManagerDAOException(UserManagerDAOException.REASON_CODE.RECORD_NOT_FOUND,
                        "No user " + user.getUserSeqId());
            }
            String domainName = domainOf(user.getDomainName());
            UserEntity sameName = findUser(session, user.getUserName(), domainName);
            if (sameName != null && sameName.getUserSeqId() != stored.getUserSeqId()) {
                throw new UserManagerDAOException(UserManagerDAOException.REASON_CODE.DUPLICATE_USERNAME,
                        "User " + user.getUserName() + " exists in domain " + domainName);
            }
            stored.setUserName(user.getUserName());
            stored.setDomainName(domainName);
            stored.setGroupName(user.getGroupName());
            stored.setGroupDN(user.getGroupDN());
            stored.setFirstName(user.getFirstName());
            stored.setLastName(user.getLastName());
            stored.setEnabled(user.isEnabled());
            stored.setSystemUser(user.isSystemUser());
            stored.setEmail(user.getEmail());
            stored.setPhoneNumber(user.getPhoneNumber());
            stored.setUpdatePassword(user.isUpdatePassword());
            stored.setUserPreference(user.getUserPreference());
            if (StringUtils.isNotEmpty(user.getPassword())) {
                stored.setPassword(BCrypt.hashpw(user.getPassword(), BCrypt.gensalt()));
            }
            List<RolesEntity> roles = findRoles(session, user.getRole());
            stored.getRole().clear();
            stored.getRole().addAll(roles);
            stored.setUpdatedBy(user.getUpdatedBy());
            stored.setUpdatedDate(user.getUpdatedDate() == null
                    ? new GregorianCalendar(TimeZone.getTimeZone("GMT")) : user.getUpdatedDate());
            return null;
        });
    }

    /**
     * Deletes a user with its roles and its API key pair.
     *
     * @param userId the id of the user
     * @throws UserManagerDAOException RECORD_NOT_FOUND when there is no user with the id
     */
    public void deleteUser(long userId) {
        inTransaction("Unable to delete user " + userId, session -> {
            UserEntity stored = session.get(UserEntity.class, userId);
            if (stored == null) {
                throw new UserManagerDAOException(UserManagerDAOException.REASON_CODE.RECORD_NOT_FOUND, "No user " + userId);
            }
            AccessKeyPairEntity keyPair = session.get(AccessKeyPairEntity.class, userId);
            if (keyPair != null) {
                session.delete(keyPair);
            }
            session.delete(stored);
            LOGGER.info("Deleted user " + stored.getUserName() + " (" + userId + ")");
            return null;
        });
    }

    /**
     * @param apiKey an API key
     * @return the user the key belongs to, or null when it belongs to none
     */
    public UserEntity getUserByApiKey(String apiKey) {
        if (StringUtils.isEmpty(apiKey)) {
            return null;
        }
        return inTransaction("Unable to find the user of an API key", session -> session
                .createQuery("select u from UserEntity u, AccessKeyPairEntity k"
                        + " where k.userSeqId = u.userSeqId and k.apiKey = :apiKey", UserEntity.class)
                .setParameter("apiKey", apiKey)
                .uniqueResult());
    }

    /**
     * @param userId the id of a user
     * @return the user's API key pair, or null when the user has none
     */
    public AccessKeyPair getKeyPairByUserId(long userId) {
        AccessKeyPairEntity entity = inTransaction("Unable to read the API key pair of user " + userId,
                session -> session.get(AccessKeyPairEntity.class, userId));
        if (entity == null) {
            return null;
        }
        AccessKeyPair keyPair = new AccessKeyPair();
        keyPair.setApiKey(entity.getApiKey());
        keyPair.setApiSecret(entity.getApiSecret());
        return keyPair;
    }

    /**
     * @param roleName a role name, such as "Administrator" (any case of an AsmUserRole name)
     * @return the privilege set the database holds for the role
     * @throws UserManagerDAOException RECORD_NOT_FOUND when there is no such role
     */
    public long getRolePrivSet(String roleName) {
        RolesEntity role = inTransaction("Unable to read role " + roleName,
                session -> roleName == null ? null : session.get(RolesEntity.class, canonicalRoleName(roleName)));
        if (role == null) {
            throw new UserManagerDAOException(UserManagerDAOException.REASON_CODE.RECORD_NOT_FOUND, "No role " + roleName);
        }
        return role.getPrivilegeSet();
    }

    /**
     * Attaches the database on first use and makes sure of the roles and the system user.
     */
    private synchronized IDatabase getDatabase() {
        if (database == null) {
            try {
                IDatabaseDefs dbDefs = new ResourcePathDBDefs(getClass().getClassLoader(), SCHEMA_PATH);
                Set<Class<?>> entities = new HashSet<>();
                entities.add(UserEntity.class);
                entities.add(RolesEntity.class);
                entities.add(AccessKeyPairEntity.class);
                IDatabase attached = DatabaseFactory.createDatabaseInstance(
                        ConfigurationUtils.resolveAndReadPropertiesFile(CONFIG_FILE, LocalUserManager.class.getClassLoader()),
                        dbDefs, entities);
                ensureRolesAndSystemUser(attached);
                database = attached;
            } catch (IOException | OrionDatabaseException e) {
                LOGGER.error("Unable to attach the user database", e);
                throw new UserManagerDAOException("Unable to attach the user database", e);
            }
        }
        return database;
    }

    /**
     * Adds the roles of AsmUserRole that the database lacks, the system user (id 0, local domain,
     * Administrator, no password) when missing, and a random API key pair for it when it has none.
     */
    private void ensureRolesAndSystemUser(IDatabase attached) {
        Session session = attached.getNewSession();
        Transaction tx = null;
        try {
            tx = session.beginTransaction();
            for (AsmUserRole asmRole : AsmUserRole.values()) {
                if (session.get(RolesEntity.class, asmRole.getRoleName()) == null) {
                    RolesEntity role = new RolesEntity();
                    role.setRoleName(asmRole.getRoleName());
                    role.setPrivilegeSet(asmRole.getPrivilegeSet());
                    session.save(role);
                }
            }
            if (session.get(UserEntity.class, SYSTEM_USER_ID) == null) {
                GregorianCalendar now = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
                UserEntity system = new UserEntity();
                system.setUserSeqId(SYSTEM_USER_ID);
                system.setUserName(SYSTEM_USER_NAME);
                system.setDomainName(PFXMUserDetails.DOMAIN_NAME);
                system.setEnabled(true);
                system.setSystemUser(true);
                system.getRole().add(session.get(RolesEntity.class, AsmUserRole.ADMINISTRATOR.getRoleName()));
                system.setCreatedBy(SYSTEM_USER_NAME);
                system.setCreatedDate(now);
                system.setUpdatedBy(SYSTEM_USER_NAME);
                system.setUpdatedDate(now);
                // replicate keeps the given id 0 instead of taking one from seq_users
                session.replicate(system, ReplicationMode.IGNORE);
                LOGGER.info("Added the system user");
            }
            if (session.get(AccessKeyPairEntity.class, SYSTEM_USER_ID) == null) {
                session.save(newKeyPair(SYSTEM_USER_ID));
                LOGGER.info("Generated the API key pair of the system user");
            }
            tx.commit();
        } catch (RuntimeException e) {
            rollback(tx);
            throw new UserManagerDAOException("Unable to set up the roles and the system user", e);
        } finally {
            session.close();
        }
    }

    /**
     * Runs work in a transaction of a new session. A UserManagerDAOException or
     * WebApplicationException of the work passes through; a constraint violation becomes
     * DUPLICATE_RECORD; any other failure a UserManagerDAOException with the given message.
     */
    private <T> T inTransaction(String failureMessage, Function<Session, T> work) {
        Session session = null;
        Transaction tx = null;
        try {
            session = getDatabase().getNewSession();
            tx = session.beginTransaction();
            T result = work.apply(session);
            tx.commit();
            return result;
        } catch (UserManagerDAOException | WebApplicationException e) {
            rollback(tx);
            throw e;
        } catch (RuntimeException e) {
            rollback(tx);
            LOGGER.error(failureMessage, e);
            for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                if (cause instanceof ConstraintViolationException) {
                    throw new UserManagerDAOException(UserManagerDAOException.REASON_CODE.DUPLICATE_RECORD, failureMessage, e);
                }
            }
            throw new UserManagerDAOException(failureMessage, e);
        } finally {
            if (session != null) {
                try {
                    session.close();
                } catch (RuntimeException e) {
                    LOGGER.debug("Exception caught closing the session", e);
                }
            }
        }
    }

    private static void rollback(Transaction tx) {
        if (tx != null && tx.isActive()) {
            try {
                tx.rollback();
            } catch (RuntimeException e) {
                LOGGER.warn("Error during rollback", e);
            }
        }
    }

    private static UserEntity findUser(Session session, String userName, String domainName) {
        if (userName == null) {
            return null;
        }
        return session.createQuery("from UserEntity u where u.userName = :userName and u.domainName = :domainName",
                UserEntity.class)
                .setParameter("userName", userName)
                .setParameter("domainName", domainName)
                .uniqueResult();
    }

    /** @return the stored roles of the given role names */
    private static List<RolesEntity> findRoles(Session session, Collection<RolesEntity> roles) {
        List<RolesEntity> found = new ArrayList<>();
        for (RolesEntity role : roles) {
            String name = role == null ? null : canonicalRoleName(role.getRoleName());
            RolesEntity stored = name == null ? null : session.get(RolesEntity.class, name);
            if (stored == null) {
                throw new UserManagerDAOException("No role " + (role == null ? null : role.getRoleName()));
            }
            if (!found.contains(stored)) {
                found.add(stored);
            }
        }
        return found;
    }

    /** @return the AsmUserRole role name for any case of a role name, or the name itself */
    private static String canonicalRoleName(String roleName) {
        AsmUserRole role = AsmUserRole.getEnum(roleName);
        return role == null ? roleName : role.getRoleName();
    }

    /** @return the domain, or the local domain when it is null or blank */
    private static String domainOf(String domainName) {
        return StringUtils.isBlank(domainName) ? PFXMUserDetails.DOMAIN_NAME : domainName;
    }

    private static void checkPassword(String userName, String password) {
        if (StringUtils.isNotEmpty(password) && password.equals(userName)) {
            throw new UserManagerDAOException(UserManagerDAOException.REASON_CODE.INVALID_USERNAME_PASSWORD,
                    "The password of user " + userName + " equals the user name");
        }
    }

    private static AccessKeyPairEntity newKeyPair(long userId) {
        AccessKeyPairEntity keyPair = new AccessKeyPairEntity();
        keyPair.setUserSeqId(userId);
        keyPair.setApiKey(randomToken(API_KEY_BYTES));
        keyPair.setApiSecret(randomToken(API_SECRET_BYTES));
        return keyPair;
    }

    /** @return the given number of random bytes, Base64 (URL alphabet) encoded without padding */
    private static String randomToken(int bytes) {
        byte[] token = new byte[bytes];
        RANDOM.nextBytes(token);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(token);
    }

    /** Joins the roles under an alias when a filter or sort names the role column. */
    private static void addRoleAlias(Criteria criteria, List<FilterParamParser.FilterInfo> filterInfos,
            List<SortParamParser.SortInfo> sortInfos) {
        boolean needed = false;
        if (filterInfos != null) {
            for (FilterParamParser.FilterInfo filterInfo : filterInfos) {
                needed |= filterInfo != null && ROLE_COLUMN.equals(filterInfo.getColumnName());
            }
        }
        if (sortInfos != null) {
            for (SortParamParser.SortInfo sortInfo : sortInfos) {
                needed |= sortInfo != null && ROLE_COLUMN.equals(sortInfo.getColumnName());
            }
        }
        if (needed) {
            criteria.createAlias(ROLE_COLUMN, ROLE_ALIAS);
        }
    }

    /**
     * Restricts the criteria to the users that match every filter: the role column by role name,
     * the date columns by epoch milliseconds, and the other columns as the message log's
     * BaseDAO.addFilterCriteria matches them.
     */
    private static void addFilters(Criteria criteria, List<FilterParamParser.FilterInfo> filterInfos) {
        if (filterInfos == null) {
            return;
        }
        for (FilterParamParser.FilterInfo filterInfo : filterInfos) {
            if (filterInfo == null) {
                continue;
            }
            String column = filterInfo.getColumnName();
            boolean contain = filterInfo.getFilterOperator() == FilterParamParser.FilterOperator.CONTAIN;
            try {
                if (ROLE_COLUMN.equals(column)) {
                    String property = ROLE_ALIAS + ".roleName";
                    if (contain) {
                        Disjunction anyValue = Restrictions.disjunction();
                        for (String value : filterInfo.getColumnValue()) {
                            anyValue.add(Restrictions.ilike(property, value, MatchMode.ANYWHERE));
                        }
                        criteria.add(anyValue);
                    } else {
                        List<String> names = new ArrayList<>();
                        for (String value : filterInfo.getColumnValue()) {
                            names.add(canonicalRoleName(value.trim()));
                        }
                        criteria.add(Restrictions.in(property, names));
                    }
                } else if (Calendar.class.isAssignableFrom(UserEntity.class.getDeclaredField(column).getType())) {
                    List<GregorianCalendar> dates = new ArrayList<>();
                    for (String value : filterInfo.getColumnValue()) {
                        GregorianCalendar date = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
                        date.setTimeInMillis(Long.parseLong(value.trim()));
                        dates.add(date);
                    }
                    criteria.add(Restrictions.in(column, dates));
                } else {
                    BaseDAO.addFilterCriteria(criteria, Collections.singletonList(filterInfo), UserEntity.class);
                }
            } catch (NoSuchFieldException | IllegalArgumentException e) {
                // NumberFormatException included: a value that does not suit the column
                throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                        RestCommonMessages.invalidFilterValue(column, filterInfo.buildValueString()));
            }
        }
    }

    /** Orders the criteria by the sort columns (the role column by role name), then by id. */
    private static void addSorts(Criteria criteria, List<SortParamParser.SortInfo> sortInfos) {
        if (sortInfos != null) {
            for (SortParamParser.SortInfo sortInfo : sortInfos) {
                if (sortInfo == null) {
                    continue;
                }
                if (ROLE_COLUMN.equals(sortInfo.getColumnName())) {
                    String property = ROLE_ALIAS + ".roleName";
                    criteria.addOrder(sortInfo.getSortOrder() == SortParamParser.SortOrder.DESC
                            ? Order.desc(property) : Order.asc(property));
                } else {
                    BaseDAO.addSortCriteria(criteria, Collections.singletonList(sortInfo));
                }
            }
        }
        criteria.addOrder(Order.asc("userSeqId"));
    }
}
