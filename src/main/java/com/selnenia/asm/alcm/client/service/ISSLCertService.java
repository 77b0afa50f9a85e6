/*
 * Declares SSL certificate handling: uploading a certificate, creating a CSR from certificate
 * details and the HTTP request, reading the current certificate, listing trusted certificates, and
 * deleting one by id.
 */
package com.selnenia.asm.alcm.client.service;

import com.selnenia.asm.alcm.client.model.CertificateInfo;
import com.selnenia.asm.alcm.client.model.SSLCertUploadRequest;
import com.selnenia.asm.alcm.client.model.SSLCertificateInfo;
import com.selnenia.asm.alcm.client.model.SSLcertificateResponse;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;

@Service
public interface ISSLCertService {
    SSLCertificateInfo uploadCertificate(SSLCertUploadRequest uploadRequest);

    SSLcertificateResponse createCSR(CertificateInfo csr, HttpServletRequest request);

    SSLCertificateInfo getCertificateInfo();

    List<SSLCertificateInfo> getTrustedCertificates();

    /**
     * Reports the outcome of deleting the certificate with the given string id as a boolean.
     */
    boolean deleteCertificate(String id);
}
