package com.selnenia.asm.asmcore.admin;

import com.selnenia.asm.asmcore.user.model.User;
import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmValidationException;
import com.selnenia.asm.rest.common.authentication.AsmUserRole;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Checks the values of a user that is added or updated: the user name is needed, the role must
 * name an AsmUserRole, and a new user needs a password. Every failure found is reported at once.
 */
public class UserValidator {

    private final User user;

    public UserValidator(User user) {
        this.user = user;
    }

    /**
     * @param create true for a user to be added, false for an update (which may leave the
     *            password out)
     * @throws AsmValidationException with one message for each failure
     */
    public void validate(boolean create) {
        List<EEMILocalizableMessage> errors = new ArrayList<>();
        if (user == null || StringUtils.isBlank(user.getUserName())) {
            errors.add(AdminMessages.userNameRequired());
        }
        if (user != null && AsmUserRole.getEnum(user.getRole()) == null) {
            errors.add(AdminMessages.invalidRole(user.getRole()));
        }
        if (user != null && create && StringUtils.isEmpty(user.getPassword())) {
            errors.add(AdminMessages.passwordRequired(user.getUserName()));
        }
        if (!errors.isEmpty()) {
            throw new AsmValidationException("User validation failed for " + user, errors);
        }
    }
}
