package com.selnenia.asm.asmcore.asmmanager.util.firmwarerepository;

import com.selnenia.pg.asm.catalogmgr.exceptions.CatalogException;
import com.selnenia.pg.asm.repositorymgr.common.FileExtractWithProgress;
import com.selnenia.pg.asm.repositorymgr.common.FirmwareMessages;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Component;

/**
 * Helpers over the files of the manager's firmware repositories, handed to the inventory jobs from
 * the Spring context.
 */
@Component
public class FirmwareRepositoryFileUtil {

    private static final Logger logger = Logger.getLogger(FirmwareRepositoryFileUtil.class);

    /** The name of the catalog in a firmware package. */
    public static final String CATALOG_FILE = "catalog.xml";

    /** The descriptor of a firmware package: package_version, repositories (the OS images' list). */
    public static final String PACKAGES_DESCRIPTOR = "packages.json";

    private static final String PACKAGE_DIR = "package";

    /**
     * Extracts a downloaded firmware package (a zip archive) into package/ of a directory and finds
     * its catalog. The entries of its descriptor (packages.json), if any, go to the properties, with
     * package_base, the directory it was extracted to.
     *
     * @param sourceLocation where the package came from, for messages
     * @param archivePath the downloaded package
     * @param directory where to extract it
     * @param rcmProperties receives package_base and the descriptor's entries
     * @param progress told the extraction's progress
     * @return the catalog, or null when the package holds none
     * @throws CatalogException when the package cannot be extracted or its descriptor read
     */
    public File processRCMFile(String sourceLocation, String archivePath, String directory,
            Map<String, String> rcmProperties, FileExtractWithProgress progress) throws CatalogException {
        File base = new File(directory, PACKAGE_DIR);
        File catalog = null;
        try (ZipFile zip = new ZipFile(archivePath)) {
            String basePath = base.getCanonicalPath() + File.separator;
            for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                File target = new File(base, entry.getName());
                if (!target.getCanonicalPath().startsWith(basePath)) {
                    throw new IOException("Entry outside of the package: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    Files.createDirectories(target.toPath());
                    continue;
                }
                Files.createDirectories(target.getParentFile().toPath());
                try (InputStream input = zip.getInputStream(entry);
                     OutputStream output = Files.newOutputStream(target.toPath())) {
                    byte[] buffer = new byte[64 * 1024];
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                        if (progress != null) {
                            progress.addExtractedBytes(read);
                        }
                    }
                }
                if (CATALOG_FILE.equals(target.getName()) && (catalog == null
                        || target.getPath().length() < catalog.getPath().length())) {
                    catalog = target;
                }
            }
            if (progress != null) {
                progress.done();
            }
            rcmProperties.put("package_base", base.getAbsolutePath());
            File descriptor = new File(base, PACKAGES_DESCRIPTOR);
            if (descriptor.isFile()) {
                JsonNode node = new ObjectMapper().readTree(descriptor);
                for (Iterator<Map.Entry<String, JsonNode>> fields = node.fields(); fields.hasNext(); ) {
                    Map.Entry<String, JsonNode> field = fields.next();
                    rcmProperties.put(field.getKey(), field.getValue().asText());
                }
            }
        } catch (IOException e) {
            logger.error("Cannot extract firmware package " + archivePath + " from " + sourceLocation, e);
            throw new CatalogException("Cannot extract " + archivePath,
                    FirmwareMessages.buildErrorMsg("CATALOG_DOWNLOAD_004", sourceLocation), e);
        }
        return catalog;
    }
}
