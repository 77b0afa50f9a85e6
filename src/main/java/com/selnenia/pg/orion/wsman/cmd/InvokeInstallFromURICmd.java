package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.IWSManCommand;
import com.selnenia.pg.orion.wsman.WSManConstants;
import com.selnenia.pg.orion.wsman.WSManException;
import com.selnenia.pg.orion.wsman.WSManRequest;
import com.selnenia.pg.orion.wsman.model.InvokeJobResponse;
import com.selnenia.pg.orion.wsman.sax.EnumeratedObjects;
import com.selnenia.pg.orion.wsman.util.PropertyMapper;
import com.selnenia.pg.orion.wsman.util.WSManUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Asks the management controller to fetch an update package from a URI (http, https, ftp, nfs,
 * cifs, or a file the controller can read) and to install it on the installed component named by
 * its software identity InstanceID. The controller answers ReturnValue 4096 with the ID of the
 * update job it created; the job downloads the package and then waits to be queued.
 */
public class InvokeInstallFromURICmd implements IWSManCommand<InvokeJobResponse> {

    public static final String CLASS_NAME = "DCIM_SoftwareInstallationService";
    public static final String METHOD = "InstallFromURI";

    /** Keys of the software installation service instance. */
    public static final Map<String, String> SELECTORS;

    static {
        Map<String, String> s = new LinkedHashMap<String, String>();
        s.put("CreationClassName", CLASS_NAME);
        s.put("Name", "DCIM:SoftwareInstallationService");
        s.put("SystemCreationClassName", "DCIM_ComputerSystem");
        s.put("SystemName", "DCIM:ComputerSystem");
        SELECTORS = Collections.unmodifiableMap(s);
    }

    private final String uri;
    private final String instanceID;

    /**
     * @param uri where the controller fetches the package from
     * @param instanceID the InstanceID of the installed component's software identity
     */
    public InvokeInstallFromURICmd(String uri, String instanceID) {
        this.uri = uri;
        this.instanceID = instanceID;
    }

    @Override
    public WSManRequest getRequest() {
        String resourceUri = WSManConstants.dcimResource(CLASS_NAME);
        return WSManRequest.invoke(resourceUri, SELECTORS, METHOD, buildInput(resourceUri));
    }

    /**
     * The input: the URI and the Target endpoint reference of the software identity.
     */
    private String buildInput(String resourceUri) {
        StringBuilder sb = new StringBuilder();
        sb.append("<p:").append(METHOD).append("_INPUT xmlns:p=\"").append(WSManUtils.escapeXml(resourceUri))
                .append("\" xmlns:a=\"").append(WSManConstants.WSA_NS).append("\" xmlns:w=\"")
                .append(WSManConstants.WSMAN_NS).append("\">\n");
        sb.append("  <p:URI>").append(WSManUtils.escapeXml(uri)).append("</p:URI>\n");
        sb.append("  <p:Target>\n    <a:Address>").append(WSManConstants.ANONYMOUS_ADDRESS).append("</a:Address>\n")
                .append("    <a:ReferenceParameters>\n      <w:ResourceURI>")
                .append(WSManUtils.escapeXml(WSManConstants.dcimResource(EnumerateSoftwareIdentityCmd.CLASS_NAME)))
                .append("</w:ResourceURI>\n      <w:SelectorSet><w:Selector Name=\"InstanceID\">")
                .append(WSManUtils.escapeXml(instanceID)).append("</w:Selector></w:SelectorSet>\n")
                .append("    </a:ReferenceParameters>\n  </p:Target>\n");
        sb.append("</p:").append(METHOD).append("_INPUT>\n");
        return sb.toString();
    }

    /**
     * @throws WSManException the response is not this method's output
     */
    @Override
    public InvokeJobResponse getResult(EnumeratedObjects response) throws WSManException {
        if (response.size() != 1 || !(METHOD + "_OUTPUT").equals(response.getName())) {
            throw new WSManException("Expected " + METHOD + "_OUTPUT but got " + response.getName());
        }
        return PropertyMapper.map(response.getNamespace(), response.get(0), InvokeJobResponse.class);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + METHOD + " " + uri + " on " + instanceID + "]";
    }
}
