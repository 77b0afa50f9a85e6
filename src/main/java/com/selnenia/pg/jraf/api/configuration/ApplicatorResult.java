package com.selnenia.pg.jraf.api.configuration;

import com.selnenia.asm.i18n2.LocalizableMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * What applying policies to a device gave: in the order they were added, the success messages and
 * the failures, each for one policy and under a code (such as FIRMWARE_APPLICATION_SUCCESS). An
 * applicator adds to it while it works; toString lists all of it.
 */
public class ApplicatorResult {

    private final List<Entry> successMessages = new ArrayList<Entry>();
    private final List<Entry> exceptions = new ArrayList<Entry>();

    /**
     * Records that (part of) a policy was applied.
     *
     * @param policy the policy
     * @param code what was applied
     * @param message the message to show
     */
    public synchronized void addApplyPolicySuccessMessage(Object policy, String code, LocalizableMessage message) {
        successMessages.add(new Entry(policy, code, message == null ? null : message.localize(), null));
    }

    /**
     * Records that (part of) a policy could not be applied.
     *
     * @param policy the policy
     * @param code what failed
     * @param exception the failure, with the message to show
     */
    public synchronized void addApplyPolicyException(Object policy, String code, Exception exception) {
        exceptions.add(new Entry(policy, code, exception == null ? null : exception.getMessage(), exception));
    }

    @Override
    public synchronized String toString() {
        return "ApplicatorResult{successMessages=" + successMessages + ", exceptions=" + exceptions + "}";
    }

    /** One success or failure. */
    private static final class Entry {
        private final Object policy;
        private final String code;
        private final String message;
        private final Exception exception;

        Entry(Object policy, String code, String message, Exception exception) {
            this.policy = policy;
            this.code = code;
            this.message = message;
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "{policy=" + (policy == null ? null : policy.getClass().getSimpleName()) + ", code=" + code + ", message="
                    + message + (exception == null ? "" : ", exception=" + exception.getClass().getSimpleName()) + "}";
        }
    }
}
