package com.selnenia.asm.rest.common.exception;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;

import javax.ws.rs.core.Response;

/**
 * A filter of a list request that cannot be applied, such as a value that does not fit the
 * column's type: a REST error whose response is 400 Bad Request with the given message.
 */
public class BeanFilterUtilException extends LocalizedWebApplicationException {
    private static final long serialVersionUID = -3312750895416627103L;

    public BeanFilterUtilException(EEMILocalizableMessage message) {
        super(Response.Status.BAD_REQUEST, message);
    }
}
