/*
 * Manages the appliance's SSL certificate through fixed file paths and privileged shell commands.
 * Uploading writes the supplied certificate text to a temp file, gets the keystore password from
 * alcm.properties (decrypting it through EncryptionDAO, or encrypting and storing it on first
 * use), runs an import script under sudo through executeSSLCertCommand, and then reads a check
 * file in the temp directory. CSR creation builds an openssl req command from either a CSR or a
 * CertificateInfo and runs it the same way. Two read paths load the installed certificate, format
 * its validity dates and parse the issuer and subject distinguished names into organization
 * fields. The class has no instance state, so all shared state lives in those fixed paths and the
 * properties file.
 */
package com.selnenia.asm.alcm.business;

import com.selnenia.asm.alcm.app.ALCMMessages;
import com.selnenia.asm.alcm.client.model.CSR;
import com.selnenia.asm.alcm.client.model.CertificateInfo;
import com.selnenia.asm.alcm.client.model.SSLCertificate;
import com.selnenia.asm.alcm.client.model.SSLCertificateInfo;
import com.selnenia.asm.alcm.exception.ALCMCheckedException;
import com.selnenia.asm.alcm.exception.ALCMRuntimeException;
import com.selnenia.asm.alcm.utilities.Utilities;
import com.selnenia.asm.common.model.CommandResponse;
import com.selnenia.asm.common.utilities.ExecuteSystemCommands;
import com.selnenia.pg.orion.security.encryption.EncryptionDAO;
import com.selnenia.pg.orion.security.encryption.IEncryptedString;
import com.selnenia.pg.orion.security.encryption.entity.EncryptedString;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.security.cert.X509Certificate;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

/**
 * Manage certificate for SSL certificate churn.
 */
public class SSLCertMgr {

    private static final Logger logger = Logger.getLogger(SSLCertMgr.class);

    /**
     * uploadCertificate writes the certificate here and also looks for the check file here. The
     * import script is given no path argument, so both sides depend on this fixed location.
     */
    private static final String SSLCertTempLoc = "/opt/Dell/ASM/temp";
    private static final String SSLCertName = "localhost.crt";
    /**
     * Run through sudo with the keystore password as its only argument.
     */
    private static final String SSLUploadScriptPath = "/usr/sbin/importCustomerCert.sh";
    /**
     * Read after the import script returns. Only its line count is used to decide whether the
     * upload failed.
     */
    private static final String SSLCertCheckFile = "certCheck.txt";
    /**
     * Found on the classpath by getSSLkeyStorePassword and rewritten in place when a plain
     * password is encrypted on first use.
     */
    private static final String ALCM_PROP_FILE = "alcm.properties";
    /**
     * Both getters read localhost.crt from this directory, not from the temp copy that
     * uploadCertificate writes.
     */
    private static final String SSLCertFinalLoc = "/etc/pki/tls/certs";

    /**
     * Order matters here. The certificate must be flushed before the script runs, and the check
     * file only means something after the script has returned. The streams are declared outside
     * the try so that finally can close whichever ones were opened; any of them may still be null.
     */
    public void uploadCertificate(String certificateContent) throws ALCMCheckedException {
        logger.debug("Entering uploadCertificate in SSLcertMgr");
        Writer out = null;
        LineNumberReader lnr = null;
        InputStreamReader inStrmRd = null;
        try{
            // Overwrites any earlier localhost.crt in the temp directory. The content is written
            // as UTF-8 and is not checked here.
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(SSLCertTempLoc + File.separator + SSLCertName), Charset.forName("UTF-8")));
            logger.debug("Created "+SSLCertName+" file on the appliance");

            out.write(certificateContent);
            logger.debug("updated the certificate content into the "+SSLCertName+" file");
            // Flushing lets the script see the full content. The writer itself stays open until
            // finally, so the file handle is still held while the script runs.
            out.flush();

            // Fetched on every upload. A first call may also rewrite alcm.properties.
            String keyStorePass = getSSLkeyStorePassword();
            logger.debug("Keystore pass retrieved");

            String[] cmd = {"/usr/bin/sudo", SSLUploadScriptPath, keyStorePass};
            logger.debug("Call importCustomerCert.sh script for execution");
            // A non-zero exit ends in an ALCMRuntimeException thrown by executeSSLCertCommand, and
            // the generic catch below wraps it again.
            executeSSLCertCommand("UpdateCertificate", cmd);

            // the import script writes a second line into the check file when the certificate does not match
            File keyCertCheck = new File(SSLCertTempLoc + File.separatorChar + SSLCertCheckFile);
            // Stays zero when the check file is absent, so a missing file counts the same as a
            // passing one.
            int count = 0;
            if (keyCertCheck.exists()) {
                inStrmRd = new InputStreamReader(new FileInputStream(keyCertCheck),Charset.forName("UTF-8"));
                lnr = new LineNumberReader(inStrmRd);
                // Only the number of lines matters; their text is never looked at.
                while (lnr.readLine() != null) {
                    count++;
                }
            }
            // Exactly two lines means a mismatch. One line, or three or more, passes; for example,
            // a one-line file gives a count of 1 and the method returns normally.
            if (count == 2) {
                logger.debug("Certificate Match failed");
                throw new ALCMRuntimeException(ALCMMessages.buildDetailedErrorMsg("ALCM_UPLOAD_CERTIFICATE_019"), null);
            }
        } catch (FileNotFoundException fnfe) {
            logger.error("FileNotFoundException: " + fnfe.getMessage());
            throw new ALCMCheckedException(ALCMMessages.buildDetailedErrorMsg("ALCM_UPLOAD_CERTIFICATE_019"), fnfe);
        } catch (IOException ex) {
            logger.error("IOException: " + ex.getMessage());
            throw new ALCMCheckedException(ALCMMessages.buildDetailedErrorMsg("ALCM_UPLOAD_CERTIFICATE_019"), ex);
        } catch (Exception ase) {
            logger.error("Failed to create a "+SSLCertName+" file on the appliance");
            throw new ALCMRuntimeException(ALCMMessages.buildDetailedErrorMsg("ALCM_UPLOAD_CERTIFICATE_018"), ase);

        } finally {
            // closeStreamQuitely is called on every reference, including the ones left null when
            // the step that would open them never ran.
            Utilities.closeStreamQuitely(out);
            Utilities.closeStreamQuitely(inStrmRd);
            Utilities.closeStreamQuitely(lnr);
        }
        logger.debug("Succesfully uploaded customer certificate");
        logger.debug("Exiting from the SSLCertMgr");
    }

    /**
     * Returns the plain keystore password. The property value is first looked up as an
     * EncryptionDAO id. If no record has that id, the value itself is the plain password: it is
     * saved as a new EncryptedString and the file is rewritten with the new id, so later calls
     * take the lookup branch. Example: a property of "abc" finds no record, "abc" is returned, and
     * the file then holds the generated id.
     */
    private String getSSLkeyStorePassword() throws ALCMCheckedException {
        String decryptedPass;
        String encryptedStringId;
        String encryptedPass;
        Properties prop = new Properties();
        InputStreamReader inStrRd = null;
        BufferedWriter outBfrWrt = null;

        try {
            // getResource returns a URL, and url.getFile() only works as a path when the resource
            // is a plain file on disk. A missing resource gives a null URL, and the resulting
            // NullPointerException reaches the generic catch below.
            URL url = SSLCertMgr.class.getClassLoader().getResource(ALCM_PROP_FILE);
            inStrRd = new InputStreamReader(new FileInputStream(url.getFile()),Charset.forName("UTF-8"));
            prop.load(inStrRd);
            // Null when the key is absent, and that null is passed on to findEncryptedStringById
            // as is.
            encryptedPass = prop.getProperty("java.keystore.password");

            EncryptedString encryptedString;
            IEncryptedString iEncryptedString = EncryptionDAO.getInstance().findEncryptedStringById(encryptedPass);
            if (iEncryptedString != null){
                decryptedPass = iEncryptedString.getString();
            }
            else{
                // plain password in the properties file: store it encrypted and keep only its id
                decryptedPass = encryptedPass;
                encryptedString = new EncryptedString(encryptedPass);
                EncryptionDAO.getInstance().saveOrUpdate(encryptedString);
                encryptedStringId = encryptedString.getId();

                // Only this key changes, but Properties.store writes every loaded entry back.
                // Comments and the original order of the file are not kept.
                prop.setProperty("java.keystore.password", encryptedStringId);
                // The reader opened above is still open while this same file is truncated and
                // written again.
                outBfrWrt = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(url.getFile()),Charset.forName("UTF-8")));
                prop.store(outBfrWrt,null);
            }

        } catch (FileNotFoundException fnfe) {
            logger.error("FileNotFoundException: " + fnfe.getMessage());
            throw new ALCMCheckedException(ALCMMessages.buildDetailedErrorMsg("ALCM_UPLOAD_CERTIFICATE_019"), fnfe);
        } catch (IOException ex) {
            logger.error("IOException: " + ex.getMessage());
            throw new ALCMCheckedException(ALCMMessages.buildDetailedErrorMsg("ALCM_UPLOAD_CERTIFICATE_019"), ex);
        } catch (Exception ase) {
            logger.error("Failed to create a "+SSLCertName+" file on the appliance");
            throw new ALCMRuntimeException(ALCMMessages.buildDetailedErrorMsg("ALCM_UPLOAD_CERTIFICATE_018"), ase);

        } finally {
            Utilities.closeStreamQuitely(inStrRd);
            Utilities.closeStreamQuitely(outBfrWrt);
        }

        return decryptedPass;
    }

    /**
     * Create CSR based on the inputs provided in CSR object.
     */
    public void createcsr(CSR certificateInfo, String keyFilePath, String csrFilePath) {
        String []cmd;
        logger.debug("Entering method createcsr in ManageCertificateMgr.");

        // Both branches build the same openssl req call. It creates a new 2048-bit RSA key, writes
        // the key unencrypted (-nodes) to keyFilePath and writes the request to csrFilePath. The
        // branches differ only in whether /emailAddress is added to the subject.
        try {
            // submit the red-hat openssl csr command, if emailAddress is provided use that as well.
            if (certificateInfo.getEmailAddress() != null && !certificateInfo.getEmailAddress().isEmpty()) {

                // submit the red-hat openssl csr command to run
                cmd = new String[] { "/usr/bin/sudo", "/usr/bin/openssl", "req", "-new", "-newkey", "rsa:2048",
                    "-nodes", "-subj", "/CN=" + certificateInfo.getCommonName() + "/O=" + certificateInfo.getOrganization() + "/C="
                    + certificateInfo.getCountry() + "/ST=" + certificateInfo.getState() + "/L=" + certificateInfo.getLocality()
                    + "/OU=" + certificateInfo.getOrganizationUnit() + "/emailAddress=" + certificateInfo.getEmailAddress(),
                    "-keyout", keyFilePath, "-out", csrFilePath };

            } else {
                // submit the red-hat openssl csr command to run
                cmd = new String[] { "/usr/bin/sudo", "/usr/bin/openssl", "req", "-new", "-newkey", "rsa:2048",
                    "-nodes", "-subj", "/CN=" + certificateInfo.getCommonName() + "/O=" + certificateInfo.getOrganization() + "/C="
                    + certificateInfo.getCountry() + "/ST=" + certificateInfo.getState() + "/L=" + certificateInfo.getLocality()
                    + "/OU=" + certificateInfo.getOrganizationUnit(), "-keyout", keyFilePath, "-out", csrFilePath };

            }

            // The subject is plain string concatenation. For example, common name host,
            // organization Org, country US, state TX, locality Austin and unit IT give
            // /CN=host/O=Org/C=US/ST=TX/L=Austin/OU=IT. A null field shows up as the text null,
            // and a slash inside a value is not escaped.
            logger.info("createCSR cmd =" + ExecuteSystemCommands.getCommandForLog(cmd));
            executeSSLCertCommand("CreateCSR", cmd);

        } catch (Exception e) {
            // Any failure, including one thrown by executeSSLCertCommand, is wrapped again with
            // ALCM_GENERATE_CSR_016.
            throw new ALCMRuntimeException(ALCMMessages.buildDetailedErrorMsg("ALCM_GENERATE_CSR_016"), e);

        }

        logger.debug("Exiting method createcsr in ManageCertificateMgr.");
    }

    /**
     * Basic provide method to run csr commands on the appliance using the command and the key parameters
     */
    public void executeSSLCertCommand(String msg, String[] cmd) {
        CommandResponse cmdresponse;
        ExecuteSystemCommands cmdRunner = ExecuteSystemCommands.getInstance();

        try {
            // msg is used only in log text. The command array goes to runCommandWithConsoleOutput
            // as given.
            cmdresponse = cmdRunner.runCommandWithConsoleOutput(cmd);
            logger.debug("Return code: " + cmdresponse.getReturnCode()+ "Return message: " + cmdresponse.getReturnMessage());
            // The return code is a string, so it is compared as text, and "0" is the only value
            // treated as success.
            if (!cmdresponse.getReturnCode().equalsIgnoreCase("0")) {
                // Code 46 is logged as a wrong keystore password and gets message 021. Every other
                // non-zero code gets message 002.
                if (cmdresponse.getReturnCode().equalsIgnoreCase("46")) {
                    logger.error("Error: Certitificate keystore password is incorrect while executing system command for " + msg
                        + "method.");

                    throw new ALCMRuntimeException(ALCMMessages.buildDetailedErrorMsg("ALCM_UPLOAD_CERTIFICATE_021"));
                } else {
                    logger.error("Error while executing system commands for " + msg + "method.");
                    throw new ALCMRuntimeException(ALCMMessages.buildDetailedErrorMsg("ALCM_SYSTEM_COMMANDS_002"));
                }
            }
        } catch (ALCMRuntimeException are) {
            throw are;
        } catch (Exception ex) {
            logger.error("Failed to execute the Bash Script , Exception : " + ex);
            throw new ALCMRuntimeException(ALCMMessages.buildDetailedErrorMsg("ALCM_SYSTEM_COMMANDS_002"), ex);
        }
    }

    /**
     * Reads the installed certificate and returns its validity dates, formatted as plain numbers,
     * along with the organization names from its issuer and subject.
     */
    public SSLCertificate getCertificateInfo() throws ALCMCheckedException {

        if (logger.isDebugEnabled()) {
            logger.debug("Entering into getCertificateInfo of SSLCertMgr class");
        }

        SSLCertificate response = new SSLCertificate();
        X509Certificate installedCert = null;
        Reader certReader = null;
        byte[] certBytes = null;
        try {
            certReader = new BufferedReader(new InputStreamReader(new FileInputStream(SSLCertFinalLoc + File.separator + SSLCertName), Charset.forName("UTF-8")));
            // The file is read through a UTF-8 Reader and turned into bytes, so a PEM text
            // certificate passes through unchanged before X509Certificate.getInstance parses it.
            certBytes = IOUtils.toByteArray(certReader);
            installedCert = X509Certificate.getInstance(certBytes);

            // The conversion uses the JVM default time zone, because the GregorianCalendar is
            // created with default settings.
            XMLGregorianCalendar validFrom = xmlGregorianCalendarFromDate(installedCert.getNotBefore());
            XMLGregorianCalendar validTo = xmlGregorianCalendarFromDate(installedCert.getNotAfter());

            // Gives year, month and day separated by single spaces with no zero padding.
            // XMLGregorianCalendar numbers months 1 to 12, so January is 1.
            response.setValidFrom(String.format("%d %d %d", validFrom.getYear(), validFrom.getMonth(), validFrom.getDay()));
            response.setValidTo(String.format("%d %d %d", validTo.getYear(), validTo.getMonth(), validTo.getDay()));

            // getName returns a comma-separated distinguished name, which fillCertificateInfo
            // splits into fields.
            CSR issuer = fillCertificateInfo(installedCert.getIssuerDN().getName());
            CSR subject = fillCertificateInfo(installedCert.getSubjectDN().getName());

            // Only the O values are used. Subject and issued-to both get the subject's
            // organization, and a DN without O leaves these fields null.
            response.setIssuedBy(issuer.getOrganization());
            response.setIssuedTo(subject.getOrganization());
            response.setSubject(subject.getOrganization());

        }  catch (FileNotFoundException fnfe) {
            logger.error("FileNotFoundException: " + fnfe.getMessage());
            throw new ALCMCheckedException(ALCMMessages.buildDetailedErrorMsg("ALCM_DISPLAY_CERTIFICATE_030"), fnfe);
        } catch (ALCMRuntimeException ase) {
            logger.error("Exception occurred while reading the certificate information: " + ase.getMessage());
            throw new ALCMRuntimeException(ALCMMessages.buildDetailedErrorMsg("ALCM_DISPLAY_CERTIFICATE_029"));
        } catch (Exception ase) {
            logger.error("Exception occurred while getting the certificate information" + ase.toString());
            throw new ALCMRuntimeException(ALCMMessages.buildDetailedErrorMsg("ALCM_DISPLAY_CERTIFICATE_029"), ase);
        } finally {
            Utilities.closeStreamQuitely(certReader);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("Succesfully retrieved the certificate information");
            logger.debug("Exiting from the SSLCertMgr");
        }

        return response;
    }

    /**
     * A null dateValue fails inside setTime, which runs before the try, so that exception escapes
     * without being wrapped.
     */
    private XMLGregorianCalendar xmlGregorianCalendarFromDate(Date dateValue) throws ALCMCheckedException {

        if(logger.isDebugEnabled()) {
            logger.debug("Entering into xmlGregorianCalendarFromDate method");
        }
        GregorianCalendar gregCal = new GregorianCalendar();
        XMLGregorianCalendar result = null;
        gregCal.setTime(dateValue);

        try {
            // A new DatatypeFactory is created on every call. A configuration failure becomes the
            // checked exception, and anything else becomes the runtime one.
            result = DatatypeFactory.newInstance().newXMLGregorianCalendar(gregCal);
        } catch (DatatypeConfigurationException dtce) {
            logger.error("DatatypeConfigurationException in xmlGregorianCalendarFromDate method : " + dtce.getMessage());
            throw new ALCMCheckedException(ALCMMessages.buildDetailedErrorMsg("ALCM_GENERIC_001"), dtce);
        }
        catch (Exception ase){
            logger.error("Runtime Exception: " + ase.toString());
            throw new ALCMRuntimeException(ALCMMessages.buildDetailedErrorMsg("ALCM_GENERIC_001"), ase);
        }

        if(logger.isDebugEnabled()) {
            logger.debug("Exiting from xmlGregorianCalendarFromDate method");
        }

        return result;
    }

    /**
     * Parses a DN by splitting on every comma, then splitting each part on '='; keys are matched
     * ignoring case. Example: CN=host, O="Org", C=US sets common name host, organization Org
     * (quotes stripped) and country US. A quoted value that contains a comma is cut into separate
     * parts.
     */
    private CSR fillCertificateInfo(String certContent) {
        if (logger.isDebugEnabled()) {
            logger.debug("Entering into FillCertificateInfo method");
        }
        CSR oCertificateDetail = new CSR();

        StringTokenizer st = new StringTokenizer(certContent, ",");
        try {
            while (st.hasMoreTokens()) {

                String token = st.nextToken();
                // Removes the space that follows each comma in DN strings.
                token = token.trim();
                String[] tokens = token.split("=");

                // A value containing '=' splits into three or more parts and is skipped. KEY=
                // gives a single part, because split drops trailing empty strings, so it is
                // skipped as well.
                if (tokens.length == 2) {

                    if (tokens[0].compareToIgnoreCase("CN") == 0) {
                        oCertificateDetail.setCommonName(tokens[1]);
                    } else if (tokens[0].compareToIgnoreCase("C") == 0) {
                        oCertificateDetail.setCountry(tokens[1]);
                    } else if (tokens[0].compareToIgnoreCase("ST") == 0) {
                        oCertificateDetail.setState(tokens[1]);
                    } else if (tokens[0].compareToIgnoreCase("L") == 0) {
                        oCertificateDetail.setLocality(tokens[1]);
                    } else if (tokens[0].compareToIgnoreCase("OU") == 0) {
                        oCertificateDetail.setOrganizationUnit(tokens[1]);
                    } else if (tokens[0].compareToIgnoreCase("O") == 0) {
                        // Only the organization has its double quotes removed; the other fields
                        // keep theirs.
                        oCertificateDetail.setOrganization(tokens[1].replace("\"", ""));
                    } else if (tokens[0].compareToIgnoreCase("EMAILADDRESS") == 0) {
                        // An address equal to this exact literal, ignoring case, is left unset.
                        if (tokens[1].compareToIgnoreCase("appliance-cert@builder.example") != 0) {
                            oCertificateDetail.setEmailAddress(tokens[1]);
                        }
                    }

                }
            }

        } catch (ALCMRuntimeException ase) {
            logger.error("Runtime Exception while populating the Certificate Details: : " + ase.toString());
            throw new ALCMRuntimeException(ALCMMessages.buildDetailedErrorMsg("ALCM_GENERIC_001"), ase);

        } catch (Exception ex) {
            logger.error("Exception occurred while populating the Certificate Details: " + ex.toString());
            throw new ALCMRuntimeException(ALCMMessages.buildDetailedErrorMsg("ALCM_GENERIC_001"), ex);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("Successfully poplulated the certificate details into CertificateInfo object ");
            logger.debug("Existing from FillCertificateInfo object");
        }

        return oCertificateDetail;
    }

    /**
     * Create CSR based on the inputs provided in CertificateInfo object.
     */
    public void createcsr(CertificateInfo certificateInfo, String keyFilePath, String csrFilePath) {
        String []cmd;
        logger.debug("Entering method createcsr in ManageCertificateMgr.");

        // Builds the same command as the CSR overload; only the source type is different. Any
        // change to the openssl arguments has to be made in both methods.
        try {
            // submit the red-hat openssl csr command, if emailAddress is provided use that as well.
            if (certificateInfo.getEmailAddress() != null && !certificateInfo.getEmailAddress().isEmpty()) {

                // submit the red-hat openssl csr command to run
                cmd = new String[] { "/usr/bin/sudo", "/usr/bin/openssl", "req", "-new", "-newkey", "rsa:2048",
                                     "-nodes", "-subj", "/CN=" + certificateInfo.getCommonName() + "/O=" + certificateInfo.getOrganization() + "/C="
                                     + certificateInfo.getCountry() + "/ST=" + certificateInfo.getState() + "/L=" + certificateInfo.getLocality()
                                     + "/OU=" + certificateInfo.getOrganizationUnit() + "/emailAddress=" + certificateInfo.getEmailAddress(),
                                     "-keyout", keyFilePath, "-out", csrFilePath };

            } else {
                // submit the red-hat openssl csr command to run
                cmd = new String[] { "/usr/bin/sudo", "/usr/bin/openssl", "req", "-new", "-newkey", "rsa:2048",
                                     "-nodes", "-subj", "/CN=" + certificateInfo.getCommonName() + "/O=" + certificateInfo.getOrganization() + "/C="
                                     + certificateInfo.getCountry() + "/ST=" + certificateInfo.getState() + "/L=" + certificateInfo.getLocality()
                                     + "/OU=" + certificateInfo.getOrganizationUnit(), "-keyout", keyFilePath, "-out", csrFilePath };

            }

            logger.info("createCSR cmd =" + ExecuteSystemCommands.getCommandForLog(cmd));
            executeSSLCertCommand("CreateCSR", cmd);

        } catch (Exception e) {
            // Any failure is wrapped again with ALCM_GENERATE_CSR_016, as in the other overload.
            throw new ALCMRuntimeException(ALCMMessages.buildDetailedErrorMsg("ALCM_GENERATE_CSR_016"), e);

        }

        logger.debug("Exiting method createcsr in ManageCertificateMgr.");
    }

    /**
     * Same flow as getCertificateInfo, except that dates come back as UTC timestamps and DN
     * parsing keeps commas that are inside quotes.
     */
    public SSLCertificateInfo getCertificateInformation() throws ALCMCheckedException {

        if (logger.isDebugEnabled()) {
            logger.debug("Entering into getCertificateInfo of SSLCertMgr class");
        }

        SSLCertificateInfo response = new SSLCertificateInfo();
        X509Certificate installedCert = null;
        InputStream input  = null;
        try {
            input = new FileInputStream(SSLCertFinalLoc + File.separator + SSLCertName);
            // Parses the certificate straight from the byte stream instead of going through a
            // Reader.
            installedCert = X509Certificate.getInstance(input);

            // The T and Z in the pattern are literal text. Together with the UTC zone set next, an
            // instant at noon UTC formats with the time part 12:00:00Z, whatever the JVM's default
            // zone is.
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            sd.setTimeZone(TimeZone.getTimeZone("UTC"));

            response.setValidFrom(sd.format(installedCert.getNotBefore()));
            response.setValidTo(sd.format(installedCert.getNotAfter()));

            CertificateInfo issuer = fillCertificateInformation(installedCert.getIssuerDN().getName());
            CertificateInfo issuedTo = fillCertificateInformation(installedCert.getSubjectDN().getName());

            response.setIssuedBy(issuer.getOrganization());
            response.setSubject(issuedTo.getOrganization());
            response.setIssuedTo(issuedTo.getOrganization());

        }  catch (FileNotFoundException fnfe) {
            logger.error("FileNotFoundException: " + fnfe.getMessage());
            throw new ALCMCheckedException(ALCMMessages.buildDetailedErrorMsg("ALCM_DISPLAY_CERTIFICATE_030"), fnfe);
        } catch (ALCMRuntimeException ase) {
            logger.error("Exception occurred while reading the certificate information: " + ase.getMessage());
            throw new ALCMCheckedException(ALCMMessages.buildDetailedErrorMsg("ALCM_DISPLAY_CERTIFICATE_029"), ase);
        } catch (Exception ase) {
            logger.error("Exception occurred while getting the certificate information" + ase.toString());
            throw new ALCMRuntimeException(ALCMMessages.buildDetailedErrorMsg("ALCM_DISPLAY_CERTIFICATE_029"), ase);
        } finally {
            Utilities.closeStreamQuitely(input);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("Succesfully retrieved the certificate information");
            logger.debug("Exiting from the SSLCertMgr");
        }

        return response;
    }


    /**
     * Fills a CertificateInfo from a DN using the same key rules as fillCertificateInfo, but a
     * comma inside double quotes does not split a value.
     */
    private CertificateInfo fillCertificateInformation(String certContent) {

        if (logger.isDebugEnabled()) {
            logger.debug("Entering into FillCertificateInfo method");
        }
        CertificateInfo oCertificateDetail = new CertificateInfo();

        try {

            // split on commas that are not inside double quotes
            String[] values = certContent.replaceAll("^\"","").split("\"?(,|$)(?=(([^\"]*\"){2})*[^\"]*$) *\"?");

            for (String token : values)
            {
                token = token.trim();

                String [] tokens = token.split("=");

                // Same rule as fillCertificateInfo: a part with no '=', or with more than one, is
                // ignored.
                if (tokens.length == 2) {

                    if (tokens[0].compareToIgnoreCase("CN") == 0) {
                        oCertificateDetail.setCommonName(tokens[1]);
                    } else if (tokens[0].compareToIgnoreCase("C") == 0) {
                        oCertificateDetail.setCountry(tokens[1]);
                    } else if (tokens[0].compareToIgnoreCase("ST") == 0) {
                        oCertificateDetail.setState(tokens[1]);
                    } else if (tokens[0].compareToIgnoreCase("L") == 0) {
                        oCertificateDetail.setLocality(tokens[1]);
                    } else if (tokens[0].compareToIgnoreCase("OU") == 0) {
                        oCertificateDetail.setOrganizationUnit(tokens[1]);
                    } else if (tokens[0].compareToIgnoreCase("O") == 0) {
                        // Removes the opening quote that the split leaves after O=, so the stored
                        // organization is X, Inc.
                        oCertificateDetail.setOrganization(tokens[1].replace("\"", ""));
                    } else if (tokens[0].compareToIgnoreCase("EMAILADDRESS") == 0) {
                        // An address equal to this literal, ignoring case, is left unset, as in
                        // fillCertificateInfo.
                        if (tokens[1].compareToIgnoreCase("appliance-cert@builder.example") !=0 ) {
                            oCertificateDetail.setEmailAddress(tokens[1]);
                        }
                    }

                }
            }

        } catch (ALCMRuntimeException ase) {
            logger.error("Runtime Exception while populating the Certificate Details: : " + ase.toString());
            throw new ALCMRuntimeException(ALCMMessages.buildDetailedErrorMsg("ALCM_GENERIC_001"), ase);

        } catch (Exception ex) {
            logger.error("Exception occurred while populating the Certificate Details: " + ex.toString());
            throw new ALCMRuntimeException(ALCMMessages.buildDetailedErrorMsg("ALCM_GENERIC_001"), ex);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("Successfully poplulated the certificate details into CertificateInfo object ");
            logger.debug("Existing from FillCertificateInfo object");
        }

        return oCertificateDetail;
    }
}
