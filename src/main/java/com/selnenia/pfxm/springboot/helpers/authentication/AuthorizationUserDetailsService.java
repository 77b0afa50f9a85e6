/*
 * Resolves API keys to stored users and their secrets through the local user manager. It also
 * turns a user's role entities into a merged role set and into Spring-style authority names.
 * Methods that take a key return null for a null key or an unknown user rather than throwing.
 * buildUserRoleSet is the shared step: getUserRoleSet and getUserAllRoles both call it on the
 * user's role collection.
 */
package com.selnenia.pfxm.springboot.helpers.authentication;

import com.selnenia.asm.rest.common.authentication.AsmUserRole;
import com.selnenia.asm.rest.common.authentication.AsmUserRoleSet;
import com.selnenia.asm.rest.common.model.AccessKeyPair;
import com.selnenia.asm.usermanager.LocalUserManager;
import com.selnenia.asm.usermanager.db.entity.RolesEntity;
import com.selnenia.asm.usermanager.db.entity.UserEntity;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AuthorizationUserDetailsService {

    private final LocalUserManager userManager;

    private static final Logger LOGGER = Logger.getLogger(AuthorizationUserDetailsService.class);

    @Autowired
    public AuthorizationUserDetailsService(LocalUserManager localUserManager) {
        this.userManager = localUserManager;
    }

    public UserEntity getUserByApiKey(String apiKey){
        if (apiKey == null){
            return null;
        }
        return userManager.getUserByApiKey(apiKey);
    }

    /**
     * Looks the user up by key, then fetches the key pair by that user's sequence id; a null at
     * either step yields null.
     */
    public AccessKeyPair getApiKeyPairByUser(String apiKey){
        if (apiKey == null){
            return null;
        }
        UserEntity userEntity = userManager.getUserByApiKey(apiKey);
        if (null == userEntity){
            return null;
        }
        else {
            return userManager.getKeyPairByUserId(userEntity.getUserSeqId());
        }
    }

    /**
     * Delegates to getApiKeyPairByUser, so a null key, an unknown user or a missing key pair all
     * give null.
     */
    public String getApiSecret(String apiKey){
        if (apiKey == null){
            return null;
        }
        AccessKeyPair userKeyEntity = getApiKeyPairByUser(apiKey);
        if (null == userKeyEntity){
            return null;
        }
        else {
            return userKeyEntity.getApiSecret();
        }
    }

    public AsmUserRoleSet getUserRoleSet(UserEntity userEntity) {
        return buildUserRoleSet(userEntity.getRole());

    }
    /**
     * Grants every defined role whose privilege set value is numerically at most the merged value.
     * For example, a merged value of 6 admits roles valued 2 and 4 but not 8. Names get the ROLE_
     * prefix used for Spring authorities.
     */
    public Set<String> getUserAllRoles(UserEntity userEntity) {
        AsmUserRoleSet roleSet = buildUserRoleSet(userEntity.getRole());
        return Arrays.stream(AsmUserRole.values()).filter(v -> (v.getPrivilegeSet() <= roleSet.getMergedPrivilegeSet())).map(r -> "ROLE_" + r.getRoleName()).collect(Collectors.toSet());
    }


    /**
     * Null or empty input gives the no-argument role set. Otherwise the role values are OR-ed
     * together, so roles valued 2 and 4 merge to 6.
     */
    public AsmUserRoleSet buildUserRoleSet(Collection<RolesEntity> userRoleEntities){
        if (userRoleEntities != null && userRoleEntities.size() != 0) {
            Set<String> userRoles = new HashSet<>();
            long userRolePrivilegeSet = 0;
            for (RolesEntity userRole : userRoleEntities) {
                userRoles.add("ROLE_" + userRole.getRoleName());
                userRolePrivilegeSet = userRolePrivilegeSet | userRole.getPrivilegeSet();
            }
            return new AsmUserRoleSet(userRoles, userRolePrivilegeSet);
        } else {
            return new AsmUserRoleSet();
        }
    }

    private long getRolePrivilegeSet(String roleName) {
        return userManager.getRolePrivSet(roleName);
    }

}
