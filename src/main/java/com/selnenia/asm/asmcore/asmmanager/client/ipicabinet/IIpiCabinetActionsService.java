/*
 * Declares two cabinet operations: set door status from parameters, and fetch cabinet details by
 * device id and URL.
 */
package com.selnenia.asm.asmcore.asmmanager.client.ipicabinet;

import org.springframework.stereotype.Service;

@Service
public interface IIpiCabinetActionsService
{
    void setDoorStatus(IpiCabinetActionsParams ipiCabinetActionsParams);

    IpiCabinet getIpiCabinetDetails(String deviceId, String deviceUrl);
}
