package com.selnenia.asm.asmcore.asmmanager.util.osrepository;

import com.selnenia.asm.asmcore.asmmanager.client.osrepository.OSRepository;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.db.DeploymentDAO;
import com.selnenia.asm.asmcore.asmmanager.db.GenericDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.OSRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.ServiceTemplateEntity;
import com.selnenia.pg.asm.repositorymgr.common.RemoteFileShare;
import com.selnenia.pg.asm.repositorymgr.exceptions.RepositoryException;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Helpers over the operating system repositories of the manager, handed to the inventory jobs from
 * the Spring context: reading an image from its source, which is an HTTP URL, a CIFS share path
 * ({@code //host/share/dir/image.iso}) or an NFS share path ({@code host:/export/dir/image.iso}),
 * the shares reached through {@link RemoteFileShare}; and whether services use a repository.
 */
@Component
public class OSRepositoryUtil {

    private static final Logger logger = Logger.getLogger(OSRepositoryUtil.class);

    /** The template settings whose value names the operating system image of a node. */
    private static final List<String> IMAGE_SETTINGS = Arrays.asList("razor_image", "os_image");

    private static final Pattern CIFS_PATH = Pattern.compile("^(//[^/]+/[^/]+(?:/.*)?)/([^/]+)$");
    private static final Pattern NFS_PATH = Pattern.compile("^([^/:]+):(/.*)$");

    @Autowired
    private GenericDAO genericDAO;

    @Autowired
    private DeploymentDAO deploymentDAO;

    /**
     * @param sourcePath the source path of an image
     * @return the kind of the source: OSRepository.REPO_TYPE_HTTP, REPO_TYPE_CIFS or REPO_TYPE_NFS;
     *         null when the path is none of them
     */
    public static String getRepoType(String sourcePath) {
        if (sourcePath == null) {
            return null;
        }
        String path = sourcePath.trim().replace('\\', '/');
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return OSRepository.REPO_TYPE_HTTP;
        }
        if (CIFS_PATH.matcher(path).matches()) {
            return OSRepository.REPO_TYPE_CIFS;
        }
        if (NFS_PATH.matcher(path).matches()) {
            return OSRepository.REPO_TYPE_NFS;
        }
        return null;
    }

    /**
     * Opens the image of a source for reading: an HTTP URL is read with basic authentication when
     * a user name is given; the directory of a CIFS share path is mounted first; an NFS share path
     * is read under the automount root.
     *
     * @param sourcePath the source path of the image
     * @param username the user name of the source, or null
     * @param password the password of the source, or null
     * @return the image's content; the caller closes it
     * @throws IOException when the path is of no known kind, or the image cannot be reached or read
     */
    public InputStream openImage(String sourcePath, String username, String password) throws IOException {
        String path = StringUtils.trimToEmpty(sourcePath).replace('\\', '/');
        String repoType = getRepoType(path);
        if (OSRepository.REPO_TYPE_HTTP.equals(repoType)) {
            URLConnection connection = new URL(path).openConnection();
            if (StringUtils.isNotBlank(username)) {
                connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                        (username + ":" + StringUtils.defaultString(password)).getBytes(StandardCharsets.UTF_8)));
            }
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("the server answered " + code + " for " + path);
                }
            }
            return connection.getInputStream();
        }
        if (repoType != null) {
            // a share path: the image is a file of the share's directory
            try {
                return RemoteFileShare.connectToRemoteShare(StringUtils.substringBeforeLast(path, "/"), null, username, password,
                        StringUtils.substringAfterLast(path, "/"), false).getInputStream();
            } catch (RepositoryException e) {
                throw new IOException("the image " + path + " cannot be read from its share: " + e.getMessage(), e);
            }
        }
        throw new IOException("the path " + sourcePath + " is no HTTP URL (http://host/dir/image.iso), CIFS share path "
                + "(//host/share/dir/image.iso) or NFS share path (host:/export/dir/image.iso)");
    }

    /**
     * Copies the image of a source into a directory, under the file name it has at its source; a
     * copy that fails leaves no file.
     *
     * @param sourcePath the source path of the image
     * @param username the user name of the source, or null
     * @param password the password of the source, or null
     * @param directory the directory to copy it to, made when missing
     * @return the copied image
     * @throws IOException when the image cannot be read or written
     */
    public File copyImage(String sourcePath, String username, String password, File directory) throws IOException {
        String path = StringUtils.trimToEmpty(sourcePath).replace('\\', '/');
        String fileName = StringUtils.substringBefore(StringUtils.substringAfterLast(path, "/"), "?");
        if (StringUtils.isBlank(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
            throw new IOException("the path " + sourcePath + " names no image file");
        }
        Files.createDirectories(directory.toPath());
        File image = new File(directory, fileName);
        File partial = new File(directory, fileName + ".part");
        try (InputStream input = openImage(sourcePath, username, password)) {
            Files.copy(input, partial.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.move(partial.toPath(), image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } finally {
            Files.deleteIfExists(partial.toPath());
        }
        logger.info("Copied the image " + sourcePath + " to " + image.getAbsolutePath() + " (" + image.length() + " bytes)");
        return image;
    }

    /**
     * Deletes a directory when it holds nothing; with deleteEmptySubDirs, empty directories below
     * it are deleted first, so a directory that holds only empty directories goes too.
     *
     * @param path the directory
     * @param deleteEmptySubDirs whether to delete the empty directories below it first
     */
    public static void deleteDirIfEmpty(String path, boolean deleteEmptySubDirs) {
        File dir = new File(path);
        if (!dir.isDirectory()) {
            return;
        }
        if (deleteEmptySubDirs) {
            try (Stream<Path> paths = Files.walk(dir.toPath())) {
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile)
                        .filter(file -> file.isDirectory() && !file.equals(dir)).forEach(File::delete);
            } catch (IOException e) {
                logger.warn("Unable to read directory " + path, e);
            }
        }
        String[] content = dir.list();
        if (content != null && content.length == 0 && !dir.delete()) {
            logger.warn("Unable to delete empty directory " + path);
        }
    }

    /**
     * Tells whether a service template or deployment installs a repository: whether a setting of
     * one of its nodes that names the operating system image (razor_image, os_image) has the
     * repository's name or razor name.
     *
     * @param entity the repository
     * @return whether it is in use
     */
    public boolean isInUse(OSRepositoryEntity entity) {
        List<String> templateData = new ArrayList<>();
        genericDAO.getAll(ServiceTemplateEntity.class, null, null, null, null)
                .forEach(template -> templateData.add(template.getMarshalledTemplateData()));
        deploymentDAO.getAllDeployments(null, null, null, 0).stream().map(DeploymentEntity::getMarshalledTemplateData)
                .forEach(templateData::add);
        for (String data : templateData) {
            if (StringUtils.isBlank(data)) {
                continue;
            }
            ServiceTemplate template = MarshalUtil.unmarshal(ServiceTemplate.class, data);
            for (ServiceTemplateComponent component : template.getComponents()) {
                for (ServiceTemplateCategory category : component.getResources()) {
                    for (ServiceTemplateSetting setting : category.getParameters()) {
                        if (IMAGE_SETTINGS.contains(setting.getId()) && StringUtils.isNotBlank(setting.getValue())
                                && (setting.getValue().equals(entity.getName())
                                        || setting.getValue().equals(entity.getRazorName()))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
