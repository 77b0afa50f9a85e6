/*
 * Downloads the system configuration of a server that was just inventoried, in the background of
 * its discovery. The WS-Management client has no configuration export command, so it reads the
 * configurable attributes it can enumerate (the BIOS attributes and the management controller's
 * string attributes) and writes them as a system configuration document, one Component element
 * per FQDD with one Attribute element per attribute, to config.xml in a folder named after the
 * server's service tag. The base folder is the system property named after this class with
 * ".dir", by default serverconfig in the temporary directory. A failure is logged with the
 * download failure message and ends the task without a file.
 */
package com.selnenia.asm.server.job;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.server.app.ServerMessages;
import com.selnenia.asm.server.app.exception.DiscoveryException;
import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;
import com.selnenia.pg.orion.wsman.IWSManClient;
import com.selnenia.pg.orion.wsman.WSManClientFactory;
import com.selnenia.pg.orion.wsman.WSManException;
import com.selnenia.pg.orion.wsman.cmd.EnumerateBIOSAttributeCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateIDRACCardStrCmd;
import com.selnenia.pg.orion.wsman.model.BIOSAttribute;
import com.selnenia.pg.orion.wsman.model.IDRACCardStringView;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Background download of a server's system configuration.
 */
public class ApplyExportXmlConfigCallable implements Callable<File> {
    private static final Logger _logger = Logger.getLogger(ApplyExportXmlConfigCallable.class);

    private static final String CONFIG_FILE_NAME = "config.xml";

    private final String ipAddress;
    private final CredentialEntity credential;
    private final ServerInventoryEntity device;

    /**
     * @param ipAddress address of the server's management controller
     * @param credential credential of the management controller
     * @param device the server as inventoried; its service tag and model name the document
     */
    public ApplyExportXmlConfigCallable(String ipAddress, CredentialEntity credential, ServerInventoryEntity device) {
        this.ipAddress = ipAddress;
        this.credential = credential;
        this.device = device;
    }

    /**
     * @return the configuration file written
     * @throws DiscoveryException the configuration could not be read or written
     */
    @Override
    public File call() {
        IWSManClient client = null;
        try {
            client = WSManClientFactory.getClient(ipAddress, credential.getUsername(),
                    credential.getPasswordData().getString());
            List<BIOSAttribute> biosAttributes = client.execute(new EnumerateBIOSAttributeCmd());
            List<IDRACCardStringView> cardAttributes = client.execute(new EnumerateIDRACCardStrCmd());

            Map<String, Map<String, String>> components = new LinkedHashMap<>();
            if (biosAttributes != null) {
                for (BIOSAttribute attribute : biosAttributes) {
                    if (attribute != null && attribute.getAttributeName() != null) {
                        addAttribute(components, attribute.getFqdd(), attribute.getAttributeName(),
                                plainValue(attribute.getCurrentValue()));
                    }
                }
            }
            if (cardAttributes != null) {
                for (IDRACCardStringView attribute : cardAttributes) {
                    // The instance id is "<FQDD>#<group>#<attribute>"
                    if (attribute != null && attribute.getInstanceID() != null && attribute.getInstanceID().contains("#")) {
                        String instanceId = attribute.getInstanceID();
                        int mark = instanceId.indexOf('#');
                        String fqdd = StringUtils.isNotBlank(attribute.getfQDD()) ? attribute.getfQDD() : instanceId.substring(0, mark);
                        addAttribute(components, fqdd, instanceId.substring(mark + 1), attribute.getCurrentValue());
                    }
                }
            }

            File file = writeDocument(components);
            _logger.info("Downloaded the system configuration of the server at " + ipAddress + " to " + file);
            return file;
        } catch (WSManException | IOException | ParserConfigurationException | TransformerException | RuntimeException e) {
            EEMILocalizableMessage msg = ServerMessages.downloadSystemConfigFailure(ipAddress, e.getMessage());
            _logger.error(msg.getDisplayMessage().localize(), e);
            throw new DiscoveryException(msg);
        } finally {
            if (client != null) {
                client.close();
            }
        }
    }

    private static void addAttribute(Map<String, Map<String, String>> components, String fqdd, String name, String value) {
        String component = StringUtils.isBlank(fqdd) ? "System.Embedded.1" : fqdd;
        components.computeIfAbsent(component, c -> new LinkedHashMap<>()).put(name, value);
    }

    /**
     * BIOS attribute values come as a JSON list, such as ["Enabled"]; the document holds the
     * elements joined by commas.
     */
    private static String plainValue(String value) {
        if (value == null || !value.startsWith("[")) {
            return value;
        }
        try {
            List<?> values = new ObjectMapper().readValue(value, List.class);
            return StringUtils.join(values, ",");
        } catch (IOException e) {
            return value;
        }
    }

    private File writeDocument(Map<String, Map<String, String>> components)
            throws ParserConfigurationException, TransformerException, IOException {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("SystemConfiguration");
        root.setAttribute("Model", StringUtils.defaultString(device.getModel()));
        root.setAttribute("ServiceTag", StringUtils.defaultString(device.getServiceTag()));
        root.setAttribute("TimeStamp", new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy").format(new Date()));
        doc.appendChild(root);
        for (Map.Entry<String, Map<String, String>> component : components.entrySet()) {
            Element componentElement = doc.createElement("Component");
            componentElement.setAttribute("FQDD", component.getKey());
            for (Map.Entry<String, String> attribute : component.getValue().entrySet()) {
                Element attributeElement = doc.createElement("Attribute");
                attributeElement.setAttribute("Name", attribute.getKey());
                attributeElement.setTextContent(StringUtils.defaultString(attribute.getValue()));
                componentElement.appendChild(attributeElement);
            }
            root.appendChild(componentElement);
        }

        File file = getConfigFile(device.getServiceTag(), ipAddress);
        File folder = file.getParentFile();
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create the folder " + folder);
        }
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(doc), new StreamResult(file));
        return file;
    }

    /**
     * @param serviceTag service tag of a server, or null when it has none
     * @param ipAddress address of the server's management controller
     * @return the file the system configuration of the server is downloaded to
     */
    public static File getConfigFile(String serviceTag, String ipAddress) {
        String folderName = StringUtils.isNotBlank(serviceTag) ? serviceTag : ipAddress;
        return new File(new File(getBaseFolder(), folderName.replaceAll("[^A-Za-z0-9._-]", "_")), CONFIG_FILE_NAME);
    }

    private static File getBaseFolder() {
        String dir = System.getProperty(ApplyExportXmlConfigCallable.class.getName() + ".dir");
        if (StringUtils.isBlank(dir)) {
            return new File(System.getProperty("java.io.tmpdir"), "serverconfig");
        }
        return new File(dir);
    }
}
