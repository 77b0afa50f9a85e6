/*
 * Declares one operation that updates the exports file from an UpdateExportsList.
 */
package com.selnenia.asm.alcm.client.service;

import com.selnenia.asm.common.model.UpdateExportsList;

import org.springframework.stereotype.Service;

@Service
public interface IUpdateExportsService {

    void updateExportsFile(UpdateExportsList exportsList);
}
