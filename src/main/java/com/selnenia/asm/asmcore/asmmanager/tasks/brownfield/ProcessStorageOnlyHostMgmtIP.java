/*
 * Looks up the management IP address of one storage-only host that is reachable only through an
 * already connected gateway SSH session, and returns it in a HostDetails along with the host's id
 * and name. call picks a data IP from the host's IP list and resolves the host's OS credential
 * through passwordSettingMap and a cache map backed by CredentialDAO. It then opens a local port
 * forward on the gateway session to port 22 of that data IP, logs in through the forward and runs
 * a shell command that prints the host's source address. The setters must supply sds,
 * gatewaySession, jSch, config, passwordSettingMap, usedCredentialsMap and credentialDAO before
 * call runs, and the channel, session and forward that call opens are released in its finally
 * block.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks.brownfield;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDS;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDSIPInfo;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.tasks.model.brownfield.HostDetails;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.orion.security.credential.CredentialDAO;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.ws.rs.core.Response;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class ProcessStorageOnlyHostMgmtIP extends ProcessHost implements Callable<HostDetails> {
    private static final Logger logger = Logger.getLogger(ProcessStorageOnlyHostMgmtIP.class);
    /**
     * Connect timeout in milliseconds passed to Session.connect for the forwarded host session.
     */
    private static final int SSH_TIMEOUT = 20000;
    private Hashtable<String, String> config;
    private Map<String, String> passwordSettingMap;
    /**
     * Maps a credential id to its loaded CredentialEntity; call fills it on a cache miss so later
     * lookups for the same id skip CredentialDAO.
     */
    private Map<String, CredentialEntity> usedCredentialsMap;
    private SDS sds;
    private Session gatewaySession;
    private ServiceTemplate defaultTemplate;
    private JSch jSch;
    private CredentialDAO credentialDAO;
    private ObjectMapper objectMapper;

    @Override
    public HostDetails call() {
        HostDetails hostDetails = new HostDetails();
        hostDetails.setIdentifier(getSds().getId());
        hostDetails.setName(getSds().getName());
        // Stays empty when any step is skipped, so the returned details then carry only identifier
        // and name.
        String mgmtIpAddress = "";
        // The host is reached only by tunnelling through this session, so nothing is attempted
        // when it is down.
        if (getGatewaySession().isConnected()) {
            String dataIpAddress = getSds().getIpList().stream().filter(sdsipInfo-> !"sdsOnly".equals(sdsipInfo.getRole())).findFirst().map(SDSIPInfo::getIp).orElse(null);
            if (dataIpAddress != null) {
                // passwordSettingMap is keyed by host id and yields a credential id; a missing or
                // empty id skips the lookup without error.
                String credentialId = getPasswordSettingMap().get(getSds().getId());
                if (StringUtils.isNotEmpty(credentialId)) {
                    CredentialEntity osCredential = getUsedCredentialsMap().get(credentialId);
                    // Only entities that were found are cached, so an unknown id is queried again
                    // on every call.
                    if (null == osCredential) {
                        osCredential = getCredentialDAO().findById(credentialId);
                        if (osCredential != null) {
                            getUsedCredentialsMap().put(credentialId, osCredential);
                        }
                    }
                    // A credential id that resolves to nothing is reported as a request error
                    // rather than silently skipped.
                    if (null == osCredential) {
                        logger.debug("Missing OS Credentials for SDS " + getSds().getName());
                        throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.missingOSCredential(getSds().getName()));
                    }
                    Session sdsSession = null;
                    ChannelExec sdsChannel = null;
                    // Zero means no forward was created, which the finally block uses to decide
                    // whether to remove one.
                    int forwardedPort = 0;
                    String password = osCredential.getPasswordData().getString();
                    try {
                        // Local port 0 lets JSch bind a free local port, which it returns; traffic
                        // to that port is carried over the gateway session to port 22 of the data
                        // IP.
                        forwardedPort = getGatewaySession().setPortForwardingL(0, dataIpAddress, 22);
                        // Connects to the loopback end of the forward, so the login actually
                        // reaches the host at the data IP.
                        sdsSession = getJSch().getSession(osCredential.getUsername(), "127.0.0.1", forwardedPort);
                        sdsSession.setConfig(getConfig());
                        sdsSession.setPassword(password);
                        sdsSession.setHostKeyAlias(dataIpAddress);
                        sdsSession.connect(SSH_TIMEOUT);
                        if (sdsSession.isConnected()) {
                            sdsChannel = (ChannelExec) sdsSession.openChannel("exec");
                            // Asks the kernel which route it would use for address 1 and prints
                            // only the src field, the source address the host would use for that
                            // route.
                            sdsChannel.setCommand("/usr/sbin/ip route get 1 | /usr/bin/sed -n 's/^.*src \\([0-9.]*\\) .*$/\\1/p'");
                            // The command reads no input, so no stdin is attached.
                            sdsChannel.setInputStream(null);
                            sdsChannel.connect();
                            if (sdsChannel.isConnected()) {
                                InputStream output = sdsChannel.getInputStream();
                                // Reads stdout until the channel's stream ends; any trailing
                                // newline is kept here and removed by trim below.
                                mgmtIpAddress = IOUtils.toString(output);
                            }
                        }
                    } catch (JSchException e) {
                        logger.error(String.format("Unexpected SSH connection error occurred while connecting to SDS [%s]!", getSds().getName()), e);
                        // Failures are told apart by message text: socket errors, socket timeouts
                        // and I/O errors are reported as a timeout, and any other JSch failure
                        // gets a generic connect message.
                        if (e.getMessage().contains("java.net.SocketException") || e.getMessage().contains("java.net.SocketTimeoutException") || e.getMessage().contains("java.io.IOException")) {
                            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.sshConnectionToSDSTimedOut(getSds().getName()));
                        }
                        throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.couldNotConnect(getSds().getName(), "an unexpected SSH connection error."));
                    } catch (Exception e) {
                        // Any other failure, such as an error while reading the output, becomes
                        // the same BAD_REQUEST exception type with a message about the management
                        // IP.
                        logger.error("Unexpected error occurred while connecting to SDS " + getSds().getName() + " (IP address: " + dataIpAddress + ") from PowerFlex Gateway "
                                + getGatewaySession().getHost(), e);
                        throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.couldNotConnect(getSds().getName(), "an unexpected error while determining the Management Ip Address."));
                    } finally {
                        if (sdsChannel != null && sdsChannel.isConnected()) {
                            sdsChannel.disconnect();
                        }
                        if (sdsSession != null && sdsSession.isConnected()) {
                            sdsSession.disconnect();
                        }
                        // A failed removal is only logged, so it cannot replace a result or an
                        // exception already on its way out.
                        if (forwardedPort > 0) {
                            try {
                                getGatewaySession().delPortForwardingL(forwardedPort);
                            } catch (JSchException e) {
                                logger.warn("Failed to remove local port forwarding for SDS " + getSds().getName(), e);
                            }
                        }
                    }
                    // Blank output, such as when sed matched nothing, leaves the IP and cert name
                    // unset.
                    if (StringUtils.isNotBlank(mgmtIpAddress)) {
                        hostDetails.setIpAddress(mgmtIpAddress.trim());
                        hostDetails.setCertName("red_hat-" + mgmtIpAddress.trim());
                    }
                }
            }
        }

        return hostDetails;
    }

    private Hashtable<String, String> getConfig() {
        return config;
    }

    public void setConfig(Hashtable<String, String> config) {
        this.config = config;
    }

    private Map<String, String> getPasswordSettingMap() {
        return passwordSettingMap;
    }

    public void setPasswordSettingMap(Map<String, String> passwordSettingMap) {
        this.passwordSettingMap = passwordSettingMap;
    }

    private Map<String, CredentialEntity> getUsedCredentialsMap() {
        return usedCredentialsMap;
    }

    public void setUsedCredentialsMap(Map<String, CredentialEntity> usedCredentialsMap) {
        this.usedCredentialsMap = usedCredentialsMap;
    }

    @Override
    public ServiceTemplate getDefaultTemplate() {
        return defaultTemplate;
    }

    @Override
    public void setDefaultTemplate(ServiceTemplate defaultTemplate) {
        this.defaultTemplate = defaultTemplate;
    }

    private SDS getSds() {
        return sds;
    }

    public void setSds(SDS sds) {
        this.sds = sds;
    }

    private Session getGatewaySession() {
        return gatewaySession;
    }

    public void setGatewaySession(Session gatewaySession) {
        this.gatewaySession = gatewaySession;
    }

    private JSch getJSch() {
        return jSch;
    }

    public void setJSch(JSch jSch) {
        this.jSch = jSch;
    }

    private CredentialDAO getCredentialDAO() {
        return credentialDAO;
    }

    public void setCredentialDAO(CredentialDAO credentialDAO) {
        this.credentialDAO = credentialDAO;
    }

    @Override
    public ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    @Override
    public void setObjectMapper(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

}
