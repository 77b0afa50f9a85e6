/*
 * Declares a single operation that builds a CSR from a given CSR and the current HTTP request.
 */
package com.selnenia.asm.alcm.client.service;

import com.selnenia.asm.alcm.client.model.CSR;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;

@Service
public interface ICSRService {
    CSR generateCSR(CSR csr, HttpServletRequest httpServletRequest);
}
