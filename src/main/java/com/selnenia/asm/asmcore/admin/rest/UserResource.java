/*
 * Implements the user administration operations of IUserResource: fetch one user, list users page
 * by page, create, update and delete, all backed by the injected LocalUserManager. Each operation
 * first gets the manager through getSafeLocalUserManager, then converts between the REST User
 * model and the UserEntity persistence type with userEntityFromUser and userFromUserEntity.
 * Checked UserManagerDAOException failures are routed through handleUserDAOException, which turns
 * every reason code into a LocalizedWebApplicationException with a matching HTTP status. Updates
 * and deletes run guard checks in a fixed order before touching storage: authorization,
 * self-disable or self-delete, then the protected default user. Caller identity for those guards
 * always comes from PFXMUserDetails.fromContext().
 */
package com.selnenia.asm.asmcore.admin.rest;

import com.selnenia.asm.asmcore.admin.AdminMessages;
import com.selnenia.asm.asmcore.admin.UserValidator;
import com.selnenia.asm.asmcore.user.model.IUserResource;
import com.selnenia.asm.asmcore.user.model.User;
import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmValidationException;
import com.selnenia.asm.rest.common.authentication.AsmUserRole;
import com.selnenia.asm.rest.common.authentication.AsmUserRoleSet;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.PaginationParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;
import com.selnenia.asm.rest.helpers.RestAppHelperMessages;
import com.selnenia.asm.rest.helpers.authentication.AuthorizationManager;
import com.selnenia.asm.rest.helpers.authentication.AuthorizationManagerFactory;
import com.selnenia.asm.usermanager.LocalUserManager;
import com.selnenia.asm.usermanager.db.entity.RolesEntity;
import com.selnenia.asm.usermanager.db.entity.UserEntity;
import com.selnenia.asm.usermanager.exception.UserManagerDAOException;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.core.Response;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Spring singleton, so the static column sets and the filter token list are shared by every
 * request; per-request state lives only in the injected request, response and security context.
 */
@Service
public class UserResource implements IUserResource {
    private static final Logger LOGGER = Logger.getLogger(UserResource.class);

    /**
     * Passed to handleUserDAOException by operations that have no single user id, so a
     * RECORD_NOT_FOUND message in those cases carries -1.
     */
    private static final long UNKNOWN_USERID = -1;

    /**
     * Three tokens, read in order as operator, column and value, that getUsers hands to the
     * FilterInfo constructor; the column name must also appear in validFilterColumns.
     */
    private static final List<String> SYSTEM_USER_FILTER = new LinkedList<>(); // Don't return system users in the list
    static {
        SYSTEM_USER_FILTER.add("eq");
        SYSTEM_USER_FILTER.add("systemUser");
        SYSTEM_USER_FILTER.add("false");
    }

    /**
     * Handed to SortParamParser with the caller's sort string; systemUser is in the filter set but
     * not here.
     */
    private static final Set<String> validSortColumns = new HashSet<>();

    // list of columns to be used for sorting the user list
    static {
        validSortColumns.add("userSeqId");
        validSortColumns.add("userName");
        validSortColumns.add("domainName");
        validSortColumns.add("firstName");
        validSortColumns.add("lastName");
        validSortColumns.add("enabled");
        validSortColumns.add("createdDate");
        validSortColumns.add("createdBy");
        validSortColumns.add("updatedDate");
        validSortColumns.add("updatedBy");
        validSortColumns.add("email");
        validSortColumns.add("phoneNumber");
        validSortColumns.add("role");
        validSortColumns.add("groupName");
    }

    /**
     * Handed to FilterParamParser with the caller's filter list; includes systemUser because the
     * list query appends its own filter on that column.
     */
    private static final Set<String> validFilterColumns = new HashSet<>();

    // list of columns to be used for filtering the user list
    static {
        validFilterColumns.add("userSeqId");
        validFilterColumns.add("userName");
        validFilterColumns.add("domainName");
        validFilterColumns.add("firstName");
        validFilterColumns.add("lastName");
        validFilterColumns.add("enabled");
        validFilterColumns.add("systemUser");
        validFilterColumns.add("createdDate");
        validFilterColumns.add("createdBy");
        validFilterColumns.add("updatedDate");
        validFilterColumns.add("updatedBy");
        validFilterColumns.add("email");
        validFilterColumns.add("phoneNumber");
        validFilterColumns.add("role");
        validFilterColumns.add("groupName");
    }
    // injected context objects
    @Autowired
    private HttpServletRequest servletRequest;
    /**
     * Read through getServletResponse, which returns null instead of this field when no request is
     * bound to the current thread.
     */
    @Autowired
    private HttpServletResponse servletResponse;

    /**
     * Package-visible and injected; each public operation reads it through getSafeLocalUserManager
     * so a missing injection fails as a 500 rather than a NullPointerException.
     */
    @Autowired
    LocalUserManager userManager;

    /**
     * A null entity becomes NOT_FOUND directly; DAO failures are mapped by handleUserDAOException,
     * which always throws, so the return only runs after a successful conversion.
     */
    @Override
    public User getUser(long userId) {

        LocalUserManager userManager = getSafeLocalUserManager();
        LOGGER.trace("Get call for User: " + userId);
        User user = null;
        try {
            UserEntity entity = userManager.getUser(userId);
            if (null == entity) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AdminMessages.userNotFound(userId));
            }
            user = userFromUserEntity(entity);
        } catch (UserManagerDAOException e) {
            handleUserDAOException(e, userId, "", ""); // use default values for users since the userid should be sufficient
        }
        return user;
    }

    /**
     * Returns null, not an empty array, when the filtered count is zero, because users is only
     * assigned inside the count check.
     */
    @Override
    public User[] getUsers(List<String> filter, Integer offset, Integer limit, String sort) {

        LocalUserManager userManager = getSafeLocalUserManager();
        // make sure all service errors from user manager are wrapped into LocalizedWebApplicationException.

        List<User> userList = new LinkedList<>();
        User[] users = null;
        try {
            SortParamParser sp = new SortParamParser(sort, validSortColumns);
            List<SortParamParser.SortInfo> sortInfos = sp.parse();

            FilterParamParser filterParser = new FilterParamParser(filter, validFilterColumns);
            List<FilterParamParser.FilterInfo> filterInfos = filterParser.parse();

            // Appended after parsing so the system-user exclusion applies to every listing,
            // whatever filters the caller sent; it is added to the same list used for both the
            // count and the query so the totals match.
            FilterParamParser.FilterInfo systemUserFilter = filterParser.new FilterInfo(SYSTEM_USER_FILTER);

            filterInfos.add(systemUserFilter);

            // The count comes first so an empty result skips pagination setup and the page query
            // altogether.
            int totalRecords = userManager.getUserCount(filterInfos);
            if (totalRecords > 0) {
                PaginationParamParser paginationParamParser = new PaginationParamParser(getServletResponse());
                int pageOffSet;
                // Example: offset null and limit 10 with 25 matching users gives PaginationInfo(0,
                // 10, 25).
                if (offset == null) {
                    // default page offset is 0
                    pageOffSet = 0;
                } else {
                    pageOffSet = offset;
                }
                int pageLimit;
                // With no limit from the caller, the page size is whatever the pagination parser
                // reports as its maximum.
                if (limit == null) {
                    // default page limit is the max limit
                    pageLimit = paginationParamParser.getMaxLimit();
                } else {
                    pageLimit = limit;
                }

                // Built with the total count so the pagination info knows the full result size
                // along with the requested window.
                PaginationParamParser.PaginationInfo paginationInfo = paginationParamParser.new PaginationInfo(pageOffSet, pageLimit, totalRecords);
                List<UserEntity> userEntities = userManager.getAllUsers(sortInfos, filterInfos, paginationInfo);

                for (UserEntity entity : userEntities) {
                    userList.add(userFromUserEntity(entity));
                }
                users = userList.toArray(new User[userList.size()]);
            }
        } catch (UserManagerDAOException e) {
            handleUserDAOException(e, UNKNOWN_USERID, "", "");
        }
        return users;
    }

    /**
     * Validation runs before anything else, so an invalid body never reaches the existence check
     * or storage.
     */
    @Override
    public User addUser(User newUser) {

        LocalUserManager userManager = getSafeLocalUserManager();

        validateUser(newUser, true);

        LOGGER.info("Adding user " + newUser.getUserName() + " domain " + newUser.getDomainName());
        // The caller id of 0 means the entity keeps 0 unless the request body already carries a
        // userSeqId; create is true, so createdBy and createdDate are filled in.
        UserEntity entity = userEntityFromUser(newUser, true, 0);
        User createdUser = null;

        // first make sure the user doesn't exist
        boolean doesUserExists = userManager.doesUserExist(newUser.getUserName(), newUser.getDomainName());
        // Rejects a known name and domain pair with CONFLICT up front; a duplicate reported later
        // by addUser itself is also mapped to CONFLICT by handleUserDAOException.
        if (doesUserExists) {
            throw new LocalizedWebApplicationException(Response.Status.CONFLICT, AdminMessages.userExists(newUser.getUserName(),
                    newUser.getDomainName()));
        }

        try {
            UserEntity createdUserEntity = userManager.addUser(entity);
            createdUser = userFromUserEntity(createdUserEntity);
        } catch (UserManagerDAOException e) {
            // No id exists yet, so the name and domain are passed on to fill a possible
            // duplicate-user message.
            handleUserDAOException(e, UNKNOWN_USERID, newUser.getUserName(), newUser.getDomainName());
        }
        return createdUser;
    }

    // check if userManager was injected
    private LocalUserManager getSafeLocalUserManager() {
        // Every public operation calls this first, which makes an uninjected manager surface as
        // INTERNAL_SERVER_ERROR with a localized message.
        if (null == userManager) {
            LOGGER.error("Local user manager is not initialized.");
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, AdminMessages.internalError());
        }
        return userManager;
    }

    /**
     * Handle any exceptions thrown by userManager.
     * 
     * @param e
     */
    private void handleUserDAOException(UserManagerDAOException e, long userId, String userName, String domainName) {
        // Every path throws, so callers never continue after this call; a null reason code and any
        // unlisted reason both end as INTERNAL_SERVER_ERROR.
        UserManagerDAOException.REASON_CODE reason = e.getReasonCode();
        if (null != reason) {
            // DUPLICATE_RECORD and DUPLICATE_USERNAME share one CONFLICT branch;
            // INVALID_USERNAME_PASSWORD is also reported as CONFLICT, using only the user name.
            switch (reason) {
            case DUPLICATE_RECORD:
            case DUPLICATE_USERNAME:
                throw new LocalizedWebApplicationException(Response.Status.CONFLICT, AdminMessages.userExists(userName, domainName));
            case RECORD_NOT_FOUND:
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AdminMessages.userNotFound(userId));
            case INVALID_USERNAME_PASSWORD:
                throw new LocalizedWebApplicationException(Response.Status.CONFLICT, AdminMessages.sameUsernamePassword(userName));
            default:
                throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, AdminMessages.internalError());
            }
        }
        // Reached only when the reason code is null, since each switch branch throws.
        throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, AdminMessages.internalError());
    }

    /**
     * Shared by create (create true, id 0) and update (create false, id from the path); only the
     * create flag decides whether createdBy and createdDate are set.
     */
    private UserEntity userEntityFromUser(User user, boolean create, long userSeqId) {
        UserEntity entity = new UserEntity();
        entity.setUserName(user.getUserName());
        // A body id of 0 counts as absent: a user with id 0 converted with caller id 42 produces
        // an entity with id 42.
        if (0 == user.getUserSeqId()) {
            entity.setUserSeqId(userSeqId); // no id in the user, fall back to the id given by the caller
        } else {
            entity.setUserSeqId(user.getUserSeqId());
        }

        entity.setDomainName(user.getDomainName());
        entity.setGroupName(user.getGroupName());
        entity.setGroupDN(user.getGroupDN());
        entity.setFirstName(user.getFirstName());
        entity.setLastName(user.getLastName());
        entity.setEnabled(user.isEnabled());
        entity.setSystemUser(user.isSystemUser());
        entity.setEmail(user.getEmail());
        entity.setPhoneNumber(user.getPhoneNumber());
        entity.setPassword(user.getPassword());
        entity.setUpdatePassword(user.isUpdatePassword());
        entity.setUserPreference(user.getUserPreference());
        // Adds exactly one role, built from the single role string of the User, to the entity's
        // role collection.
        entity.getRole().add(roleToEntity(user.getRole()));
        String createdBy = user.getCreatedBy();
        String updatedBy = user.getUpdatedBy();

        // On update a null createdBy stays null, so the entity is sent to updateUser without a
        // creator value.
        if (createdBy == null && create == true) {
            createdBy = PFXMUserDetails.fromContext().getUsername();
        }

        // On both create and update, a missing updatedBy defaults to the name of the user in the
        // current security context.
        if (updatedBy == null) {
            updatedBy = PFXMUserDetails.fromContext().getUsername();
        }

        entity.setCreatedBy(createdBy);
        entity.setUpdatedBy(updatedBy);
        // One timestamp in GMT is shared, so on create the created and updated dates are equal.
        GregorianCalendar now = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        if (create) {
            entity.setCreatedDate(now);
        }
        entity.setUpdatedDate(now);
        return entity;
    }

    /**
     * Resolves the role name to AsmUserRole and copies both its name and its privilege set into
     * the entity.
     */
    private RolesEntity roleToEntity(String role) {
        RolesEntity entity = new RolesEntity();
        AsmUserRole userRole = AsmUserRole.getEnum(role);
        entity.setRoleName(userRole.toString());
        entity.setPrivilegeSet(userRole.getPrivilegeSet());
        return entity;
    }

    /**
     * Reads only the first element in the collection's iteration order; an empty collection yields
     * null.
     */
    private static AsmUserRole roleFromEntity(Collection<RolesEntity> roles) {
        AsmUserRole role = null;
        Iterator<RolesEntity> it = roles.iterator();
        if (it.hasNext()) {
            RolesEntity entity = it.next();
            role = AsmUserRole.getEnum(entity.getRoleName());
        }
        return role;
    }

    /**
     * Public and static, so code outside this class can build the REST view of an entity without
     * an instance.
     */
    public static User userFromUserEntity(UserEntity entity) {
        User user = new User();
        user.setUserName(entity.getUserName());
        user.setUserSeqId(entity.getUserSeqId());
        user.setDomainName(entity.getDomainName());
        user.setGroupName(entity.getGroupName());
        user.setGroupDN(entity.getGroupDN());
        user.setFirstName(entity.getFirstName());
        user.setLastName(entity.getLastName());
        user.setEnabled(entity.isEnabled());
        user.setSystemUser(entity.isSystemUser());
        user.setEmail(entity.getEmail());
        user.setPhoneNumber(entity.getPhoneNumber());
        // Password is always blanked in the returned model, whatever the entity holds.
        user.setPassword(null); // don't return password in plain text

        user.setUpdatePassword(entity.isUpdatePassword());
        user.setUserPreference(entity.getUserPreference());

        // When the entity has no roles, the role field of the returned User is simply left unset.
        AsmUserRole role = roleFromEntity(entity.getRole());
        if (null != role) {
            user.setRole(role.getRoleName());
        }
        user.setCreatedBy(entity.getCreatedBy());
        user.setUpdatedBy(entity.getUpdatedBy());
        user.setCreatedDate(entity.getCreatedDate());
        user.setUpdatedDate(entity.getUpdatedDate());
        return user;
    }

    /**
     * Steps run in this order: id match, validation, authorization, self-disable, default-user
     * rules, then the store update.
     */
    @Override
    public void updateUser(long userId, User updateUser) {
        // A body id of 0 is treated as unset; path 5 with body id 9 is rejected as BAD_REQUEST,
        // while body id 0 is accepted.
        if (0 != updateUser.getUserSeqId() && (userId != updateUser.getUserSeqId())) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AdminMessages.mismatchedId(userId, updateUser.getUserSeqId()));
        }
        LocalUserManager userManager = getSafeLocalUserManager();

        validateUser(updateUser, false);

        LOGGER.debug("Update call for User: " + userId);

        // check authorization for update user operation.
        if (0 == updateUser.getUserSeqId()) {
            // Must happen before checkAuthorization, which reads the target id from the body
            // rather than from the path.
            updateUser.setUserSeqId(userId);
        }
        // Runs before the self-disable and default-user checks, so an unauthorized caller gets
        // FORBIDDEN even when other rules would also fail.
        checkAuthorization(updateUser);

        // don't allow for user to disable themselves
        checkSelfDisable(userId, updateUser);

        // Reads the stored default user on every update, not only when the target could be that
        // user.
        checkValidDefaultUserUpdates(userId, updateUser, userManager);
        try {
            // Passing userId as the fallback keeps the entity id equal to the path id even if the
            // body id was 0.
            UserEntity entity = userEntityFromUser(updateUser, false, userId);
            userManager.updateUser(entity);
        } catch (UserManagerDAOException e) {
            handleUserDAOException(e, userId, updateUser.getUserName(), updateUser.getDomainName());
        }
    }

    // if update is for default user then only allow certain changes
    private void checkValidDefaultUserUpdates(long userId, User updateUser, LocalUserManager userManager) {
        // The default user is looked up by a fixed name and domain; if it is not found, no
        // restriction applies.
        UserEntity defaultUserEntity = userManager.getUser("admin", "VXFMLOCAL");
        // Rules apply only when the stored default user's id equals the id being updated.
        if (null != defaultUserEntity && defaultUserEntity.getUserSeqId() == userId) {
            User defaultUser = userFromUserEntity(defaultUserEntity);
            List<EEMILocalizableMessage> updateErrors = new ArrayList<>();

            // Both rules are checked before throwing, so a request that disables the default user
            // and changes its role reports two errors at once.
            if (!(updateUser.isEnabled())) {
                updateErrors.add(AdminMessages.disableDefaultUser(defaultUser.getUserName()));
            }

            if (!(AsmUserRole.ADMINISTRATOR.getRoleName().equals(updateUser.getRole()))) {
                updateErrors.add(AdminMessages.changeRoleDefaultUser(defaultUser.getUserName()));
            }

            // Errors go out as an AsmValidationException carrying the whole list rather than as a
            // single-message web exception.
            if (updateErrors.size() > 0) {
                throw new AsmValidationException("User validation failed for " + updateUser, updateErrors);
            }
        }
    }

    // don't allow the user to disable themselves.
    private void checkSelfDisable(long userId, User updateUser) {
        // Only updates that set enabled to false are checked; enabling or leaving a user enabled
        // skips the context lookup.
        if (updateUser.isEnabled() == false) {
            // Without an auth token, or with a token whose user id is null, no self-disable check
            // is made.
            if (null != PFXMUserDetails.fromContext().getAuthToken()) {
                Long contextUserId = PFXMUserDetails.fromContext().getAuthToken().getUserId();
                if (contextUserId != null && contextUserId.longValue() == userId) {
                    throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AdminMessages.disableSelf());
                }
            }
        }
    }

    // check if user is authorized to perform this operation
    private void checkAuthorization(User updateUser) {
        // Relies on updateUser having already replaced a zero body id with the path id.
        long userId = updateUser.getUserSeqId();
        if (PFXMUserDetails.fromContext().getAuthToken() != null) {
            Long contextUserId = PFXMUserDetails.fromContext().getAuthToken().getUserId();
            // The admin role check runs when the caller targets another user, or targets itself
            // while changing role or the system-user flag; a caller editing only its own other
            // fields skips it.
            if (contextUserId != null && (contextUserId.longValue() != userId || changesRoleOrSystemUser(userId, updateUser))) {
                // attempt to update some other user, or the role or system user flag of the current user

                AuthorizationManager am = AuthorizationManagerFactory.getAuthorizationManager();
                if (null != am) {
                    AsmUserRoleSet userroleset =
                            new AsmUserRoleSet(PFXMUserDetails.fromContext().getAuthToken().getRoles(), PFXMUserDetails.fromContext()
                                    .getAuthToken().getMergedPrivileges());
                    // Only the administrator role is accepted for these updates.
                    Set<String> allowedRoles = new HashSet<String>();
                    allowedRoles.add(AsmUserRole.ADMINISTRATOR.getRoleName());
                    // Passes the caller's roles and merged privileges from the auth token together
                    // with the user manager field.
                    boolean authorized = am.authorizeUserRole(userroleset, allowedRoles, userManager);
                    if (authorized == false) {
                        String userName = PFXMUserDetails.fromContext().getUsername();
                        if (null == userName) {
                            userName = "unknown";
                        }
                        LOGGER.info("Check authorization failed for user " + userName);
                        throw new LocalizedWebApplicationException(Response.Status.FORBIDDEN, RestAppHelperMessages.authorizationFailed());
                    }
                }
            }
        }
    }

    // check if the update changes the role or the system user flag of the stored user
    private boolean changesRoleOrSystemUser(long userId, User updateUser) {
        // Uses getSafeLocalUserManager, so an uninjected manager throws INTERNAL_SERVER_ERROR here
        // rather than being treated as a change.
        try {
            UserEntity entity = getSafeLocalUserManager().getUser(userId);
            if (null == entity) {
                // A missing stored user counts as a change, forcing the administrator check.
                return true;
            }
            // Compares the requested role with the first stored role, plus the system-user flag;
            // example: stored role equal to requested and flags both false gives false.
            return AsmUserRole.getEnum(updateUser.getRole()) != roleFromEntity(entity.getRole())
                    || entity.isSystemUser() != updateUser.isSystemUser();
        } catch (UserManagerDAOException e) {
            // A DAO failure also counts as a change, so the administrator check runs instead of
            // being skipped.
            return true;
        }
    }

    // validate user attributes
    private void validateUser(User user, boolean create) {
        // The create flag lets UserValidator apply different rules for new users and updates.
        UserValidator validator = new UserValidator(user);
        validator.validate(create);

    }

    /**
     * Guards run before the store call: self-delete first, then the default-user check.
     */
    @Override
    public void deleteUser(long userId) {
        LocalUserManager userManager = getSafeLocalUserManager();
        LOGGER.debug("Delete call for User: " + userId);

        // don't allow for user to delete themselves
        checkSelfDelete(userId);

        // Like the update path, this reads the stored default user by its fixed name and domain
        // and rejects the delete when the ids match.
        checkDefaultUserDelete(userId, userManager);
        try {
            userManager.deleteUser(userId);
        } catch (UserManagerDAOException e) {
            // RECORD_NOT_FOUND ends the call normally so repeated deletes succeed; a null reason
            // code fails this equals test and falls through to handleUserDAOException.
            if (UserManagerDAOException.REASON_CODE.RECORD_NOT_FOUND.equals(e.getReasonCode())) {
                // return success even if user not found (idempotence)
            } else {
                handleUserDAOException(e, userId, "", "");
            }
        }
    }

    // don't allow the user to delete themselves.
    private void checkSelfDelete(long userId) {
        // Without an auth token or a user id in it, the self-delete check does nothing.
        if (PFXMUserDetails.fromContext().getAuthToken() != null) {
            Long contextUserId = PFXMUserDetails.fromContext().getAuthToken().getUserId();
            if (contextUserId != null && contextUserId.longValue() == userId) {
                throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AdminMessages.deleteSelf());
            }
        }
    }

    // the default user can't be deleted
    private void checkDefaultUserDelete(long userId, LocalUserManager userManager) {
        // A missing default user means no id can match, so deletion proceeds.
        UserEntity defaultUser = userManager.getUser("admin", "VXFMLOCAL");
        if (null != defaultUser && defaultUser.getUserSeqId() == userId) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AdminMessages.deleteDefaultUser("admin"));
        }
    }

    /**
     * Returns null whenever no request is bound to the current thread, for example a call outside
     * request handling.
     */
    public HttpServletRequest getServletRequest() {

        try {
            // Throws java.lang.IllegalStateException if no request is bound to the thread
            RequestContextHolder.currentRequestAttributes();
        } catch (IllegalStateException e) {
            // no request bound to the thread
            return null;

        }
        // Reached only after currentRequestAttributes succeeded, meaning a request is bound to
        // this thread.
        return servletRequest;
    }

    public void setServletRequest(HttpServletRequest servletRequest) {
        this.servletRequest = servletRequest;
    }

    /**
     * getUsers passes this to PaginationParamParser, so outside a bound request that parser
     * receives null.
     */
    public HttpServletResponse getServletResponse() {
        try {
            RequestContextHolder.currentRequestAttributes();
        } catch (IllegalStateException e) {
            // no request bound to the thread
            return null;

        }
        // Same guard as getServletRequest: the injected field is returned only when request
        // attributes exist for this thread.
        return servletResponse;
    }

    /**
     * Replaces the injected response; later getServletResponse calls return this value while a
     * request is bound.
     */
    public void setServletResponse(HttpServletResponse servletResponse) {
        this.servletResponse = servletResponse;
    }

}
