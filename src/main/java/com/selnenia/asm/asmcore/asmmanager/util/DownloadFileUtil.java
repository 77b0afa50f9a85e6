package com.selnenia.asm.asmcore.asmmanager.util;

import com.selnenia.asm.asmcore.asmmanager.client.firmwarerepository.ESRSFile;
import com.selnenia.asm.common.model.ProxyModel;
import com.selnenia.pg.asm.repositorymgr.common.StagingFailure;
import com.selnenia.pg.asm.repositorymgr.common.URLConnectionMgr;
import com.selnenia.pg.asm.repositorymgr.exceptions.AlreadyDownloadedException;
import com.selnenia.pg.asm.repositorymgr.exceptions.FileDownloadException;
import com.selnenia.pg.asm.repositorymgr.exceptions.RepositoryException;
import com.selnenia.pg.asm.repositorymgr.utilities.ESRSConfig;
import com.selnenia.pg.asm.repositorymgr.utilities.ESRSUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Reads what the remote-support gateway's file service holds for this appliance.
 */
public final class DownloadFileUtil {

    /** The folder of this appliance's files on the gateway; a GET lists them as JSON. */
    public static final String ESRS_FILES_PATH =
            "https://{ers_host}:{esrs_port}/esrs/v1/devices/{model}/{serial_number}/mft/";

    private static final Logger logger = Logger.getLogger(DownloadFileUtil.class);

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    private DownloadFileUtil() {
    }

    /**
     * Lists the files that the gateway holds for this appliance.
     *
     * @param proxy the proxy to reach the gateway through, or null
     * @return the files, with their names and sizes
     * @throws IOException when the gateway settings cannot be read or no gateway is configured
     * @throws RepositoryException when the gateway cannot be reached or refuses the device key
     *         (category UNAUTHORIZED)
     * @throws FileDownloadException when the gateway has no files for this appliance
     *         (REMOTE_FILE_NOT_FOUND) or the list cannot be read (REMOTE_FILE_READ_FAILED)
     */
    public static List<ESRSFile> getESRSAvailableFiles(ProxyModel proxy)
            throws IOException, RepositoryException, FileDownloadException {
        ESRSConfig config = ESRSUtil.getESRSConfig();
        if (config == null) {
            throw new IOException("No remote-support gateway is configured");
        }
        String url = ESRSUtil.prepareUrl(ESRS_FILES_PATH, config);
        logger.debug("Listing the files of the remote-support gateway at " + url);
        URLConnectionMgr connectionMgr = new URLConnectionMgr();
        try (InputStream in = connectionMgr.connectToUrl(url, proxy, config, null, 0)) {
            List<ESRSFile> files = OBJECT_MAPPER.readValue(in, new TypeReference<List<ESRSFile>>() {
            });
            return files != null ? files : new ArrayList<>();
        } catch (FileNotFoundException e) {
            throw new FileDownloadException("The remote-support gateway has no files for this appliance: " + url,
                    StagingFailure.REMOTE_FILE_NOT_FOUND, e);
        } catch (AlreadyDownloadedException e) {
            // only thrown when resuming a download, never when reading from the start
            return new ArrayList<>();
        } catch (IOException e) {
            throw new FileDownloadException("Unable to read the file list of the remote-support gateway: " + url,
                    StagingFailure.REMOTE_FILE_READ_FAILED, e);
        }
    }
}
