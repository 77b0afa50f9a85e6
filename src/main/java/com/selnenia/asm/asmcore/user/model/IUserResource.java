package com.selnenia.asm.asmcore.user.model;

import java.util.List;

/**
 * The user administration operations: read one user or a page of users, add, update and delete
 * a user. Failures are reported as WebApplicationExceptions carrying the HTTP status.
 */
public interface IUserResource {

    /**
     * @param userId the id of the user
     * @return the user, without its password
     */
    User getUser(long userId);

    /**
     * @param filter filters such as "eq,userName,jdoe", all of which a user must match
     * @param offset the index of the first user of the page; 0 when null
     * @param limit the number of users of the page; the largest page when null
     * @param sort the columns to sort by, such as "userName,-createdDate"
     * @return the users of the page, the system users left out; null when none matches
     */
    User[] getUsers(List<String> filter, Integer offset, Integer limit, String sort);

    /**
     * @param newUser the user to add, with its password
     * @return the user as added, with its id and without its password
     */
    User addUser(User newUser);

    /**
     * @param userId the id of the user
     * @param updateUser the new values of the user; a password only when it changes
     */
    void updateUser(long userId, User updateUser);

    /**
     * @param userId the id of the user; deleting a user that does not exist succeeds
     */
    void deleteUser(long userId);
}
