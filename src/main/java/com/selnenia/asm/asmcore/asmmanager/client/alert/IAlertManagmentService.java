package com.selnenia.asm.asmcore.asmmanager.client.alert;

/**
 * Keeps the maintenance-mode alerts of the storage data nodes up to date.
 */
public interface IAlertManagmentService {

    /**
     * Records the data nodes now in maintenance mode: opens an alert for each new one, raises a
     * remote-support alert for each one in maintenance mode longer than the limit, and expires
     * the alerts of the nodes no longer in maintenance mode.
     *
     * @param request the data nodes in maintenance mode, by gateway
     */
    void updateAlerts(AlertManagementRequest request);
}
