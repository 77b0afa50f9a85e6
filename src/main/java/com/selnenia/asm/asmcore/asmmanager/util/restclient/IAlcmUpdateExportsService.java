/*
 * Contract for sending an exports list to ALCM.
 */
package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.asm.common.model.UpdateExportsList;

public interface IAlcmUpdateExportsService {
    void updateExportsFile(UpdateExportsList udpateExportsList);
}
