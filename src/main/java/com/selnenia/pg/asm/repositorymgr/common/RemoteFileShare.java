/*
 * Gives the repository manager access to files on CIFS and NFS shares by turning a share path into
 * a local file path and copying data to or from that path. CIFS shares are mounted under /cifs by
 * a helper script run through sudo, while NFS shares are reached through the /net tree; both
 * results are wrapped as NfsRemoteFile objects. Callers first get a RemoteFile from
 * connectToRemoteShare or connectByNfs, then pass it to sendFile or getFile, which close it when
 * done. Failures are reported as RepositoryException carrying a message key.
 */
package com.selnenia.pg.asm.repositorymgr.common;

import com.selnenia.asm.common.model.CommandResponse;
import com.selnenia.asm.common.utilities.ExecuteSystemCommands;
import com.selnenia.pg.asm.repositorymgr.exceptions.RepositoryException;
import com.selnenia.pg.asm.repositorymgr.utilities.SpectreUtils;
import com.selnenia.pg.asm.repositorymgr.utilities.Utilities;
import com.selnenia.pg.orion.common.utilities.ConfigurationUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class RemoteFileShare {

    private static final Logger logger = Logger.getLogger(RemoteFileShare.class); 

	private static final int isFileTimeout = 600;

    /** The program's settings (application.properties), read once. */
    private static final Properties SETTINGS = readSettings();
    /** The command, with its leading arguments, that mounts a CIFS share (setting asm.cifs.mount.command). */
    static final String CIFS_MOUNT_COMMAND = SETTINGS.getProperty("asm.cifs.mount.command",
            "/usr/bin/sudo --preserve-env=USER,PASSWD /opt/Dell/scripts/cifs-mount-helper.sh");
    /** The directory the CIFS shares are mounted under (setting asm.cifs.root). */
    static final String CIFS_ROOT = SETTINGS.getProperty("asm.cifs.root", "/cifs");
    /** The directory the NFS exports are reached under, by host (setting asm.nfs.root). */
    static final String NFS_ROOT = SETTINGS.getProperty("asm.nfs.root", "/net");

    private static Properties readSettings() {
        try {
            return ConfigurationUtils.resolveAndReadPropertiesFile("application.properties",
                    RemoteFileShare.class.getClassLoader());
        } catch (Exception e) {
            logger.warn("No settings read; the share commands and roots keep their defaults", e);
            return new Properties();
        }
    }
	
	 /**
	  * The private constructor prevents instances, since every member is static.
	  */
	 @SuppressWarnings("unused") 
	private RemoteFileShare() 
	{
		super();
	}

    /**
     * Normalizes both paths, which collapses '.' and '..' segments, then compares them by whole
     * path elements. For example, base /cifs/a and target /cifs/a/../b give /cifs/b, which is
     * rejected; /cifs/ab is also rejected because element 'ab' is not 'a'. A string that cannot
     * form a path returns false. Normalization is lexical, so symbolic links are not resolved.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            Path base = Paths.get(baseDir).normalize();
            Path target = Paths.get(path).normalize();
            return target.startsWith(base);
        } catch (InvalidPathException e) {
            return false;
        }
    }

    /**
     * Turns backslashes into forward slashes and requires the result to start with '//', so
     * \\host\share becomes //host/share. A null path, or one without the leading double slash
     * (including an empty string), is logged and rejected with MalformedURLException.
     */
    public static String cleanPath(String path) throws MalformedURLException {
 	   	if(path != null)
 	   	{
 		   	String pathStr = path.replace("\\", "/");
 		   	if(!pathStr.startsWith("//"))
 		   	{
 		   		logger.error("File Path does not start with double slash:"+path);
 		   		throw new MalformedURLException(path);
 		   	}
 			return pathStr;
 	   	}
 	   	else
 	   	{
 	   		logger.error("File Path is null or empty");
 	   		throw new MalformedURLException();
 	   	}
 	}

/**
 * Mounts a CIFS share through a helper script run with sudo and returns the local path where
 * filename will appear under /cifs. Credentials reach the script through the USER and PASSWD
 * environment variables, not through command arguments. A bad path, a filename that escapes the
 * mount, a failed run or a nonzero return code all end in RepositoryException.
 */
public static String mountCIFSDir (String urlStr,
                                String domainStr,
                                String username,
                                String pwd,
                                String filename) throws RepositoryException
{
    logger.info("Entering mountCIFSDir ");
    logger.info("mountCIFSDir: url=" + urlStr +", domainStr=" + domainStr + 
    		" username=" + username + ", filename=" + filename);

    String url = urlStr;
    try {
		// A malformed share path is rewrapped as the connection-failure error with the
		// REPOSITORY_TEST_005 key.
		url = cleanPath(url);
	} catch (MalformedURLException e) {
	            throw new RepositoryException("Test connection failed",
                        FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_005", url), e);
	}
    
    String domain = null;
    if (!StringUtils.isBlank(domainStr))
        domain = domainStr;
    else if (StringUtils.isNotBlank(username)) 
    {
    	// parse domain and user name from username
    	if (username.contains("\\")) {
    		domain = FileDownloadUtil.getDomainfromShareUserName(username);
    		username = username.substring(username.lastIndexOf("\\")+1);
    	}
    	else if (username.contains("@")) {
    		domain = FileDownloadUtil.getDomainfromShareUserName(username);
    		// Drops everything from the first '@', so 'user1@dom' becomes 'user1'.
    		username = username.substring (0, username.indexOf("@"));
    	}
	}
// make a unique name for the mounting point
    
    if (url.endsWith("/")) {
    	// Removes one trailing slash so the mount directory name does not end in a '%'.
    	url = url.substring(0, url.length() - 1);
    }
    
    // Strips the leading '//' and turns each remaining slash into '%', so //host/share/dir becomes
    // host%share%dir. This gives one directory level whose name is distinct for each share path.
    String mountDirName = url.trim().substring(2).replace('/', '%');
    logger.debug("CIFS remote file is " + url + "/" + filename);

    // A variable is set only when its value is non-blank, so anonymous mounts pass neither
    // variable.
    Map<String, String> mount_env_vars = new HashMap<String, String>();
    if (StringUtils.isNotBlank(username))
    	mount_env_vars.put("USER", username);
    if (StringUtils.isNotBlank(pwd))
    	mount_env_vars.put("PASSWD", pwd);
    
    List<String> cmdStrings = new ArrayList<>();
    // By default sudo is told to keep USER and PASSWD so the script can read them; sudo's
    // default environment reset would otherwise remove them.
    for (String part : CIFS_MOUNT_COMMAND.trim().split("\\s+")) {
        cmdStrings.add(part);
    }
    // -p names the mount directory, -d is added only when a domain is known, and the share URL is
    // always the last argument.
    cmdStrings.add("-p");
    cmdStrings.add(mountDirName);
    if (!StringUtils.isBlank(domain)) {
    	cmdStrings.add("-d");
        cmdStrings.add(domain);
	}
    cmdStrings.add(url);

    String[] cmd = cmdStrings.toArray(new String[cmdStrings.size()]); 
    logger.info("mount.cifs cmd =" +  ExecuteSystemCommands.getCommandForLog(cmd));

    ExecuteSystemCommands cmdRunner = ExecuteSystemCommands.getInstance();
    // The local path is built before mounting so that it can be checked first.
    String localFileName = CIFS_ROOT + "/" +  mountDirName + "/" + filename;
    logger.debug("localFileName="+localFileName);
    // The filename check runs before the mount command, so a name such as '../x' is refused
    // without mounting anything.
    if (!isInsideDir(CIFS_ROOT + "/" + mountDirName, localFileName)) {
        logger.error("File name resolves outside of the CIFS mount: " + filename);
        throw new RepositoryException("Test connection failed",
                FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_005", url));
    }

	CommandResponse response;
	try {
		// Any exception from running the command is logged and replaced by the generic
		// connection-failure error.
		response = cmdRunner.runCommandWithConsoleOutputWithCheckNewLine(cmd, true, false, mount_env_vars);
	} catch (Exception e) { 
        logger.error("Cmd="+ ExecuteSystemCommands.getCommandForLog(cmd) + ", Exception: ", e);
        throw new RepositoryException("Test connection failed",
                FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_005", url));
	}
    // Success requires a return code string equal to '0'; any other code is logged with the
    // command output and fails.
    if (null != response && response.getReturnCode().equalsIgnoreCase("0")) {
    	return localFileName;
    }
    else {
    	logger.error("mount of CIFS remote directory failed: rc=" + response.getReturnCode());
    	logger.debug("mount cmd output = " + response.getReturnMessage());
    	
        throw new RepositoryException("Test connection failed",
                FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_005", url));
    }
}

    /**
     * Maps an NFS url of the form host:/export onto the /net tree and returns the target file
     * wrapped as NfsRemoteFile. For example, 'srv:/exp/fw' becomes '/net/srv//exp/fw/'. Listing
     * the directory forces access to the share. A SecurityException from that listing, or from a
     * read-mode target that is not a readable regular file, reaches the caller as a
     * SecurityException rather than a RepositoryException.
     */
    public static RemoteFile connectByNfs(String url, String filename, boolean isWrite) throws RepositoryException {
        if (!SpectreUtils.isNFSPath(url)) {
            logger.error("The path supplied is not an NFS path. " + url);
            throw new RepositoryException("Test connection failed",
                    FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_003", url));
        }
        // Only the first colon is replaced, turning host:/path into host//path; Paths
        // normalization later collapses the doubled slash.
        String nfsUrl = NFS_ROOT + "/" + url.replaceFirst(":", "/") + "/";

        File mntfile = new File(nfsUrl);

        if (mntfile.exists()) {
            logger.info("exists!!");

            try {
                // listFiles can return null when the directory cannot be read, so the loop is
                // guarded.
                File[] files = mntfile.listFiles();
                if (files != null) {
                    for (File file : files) {
                        logger.debug("file name " + file.getAbsolutePath());
                    }
                }
            } catch (SecurityException se) {
                logger.error("Security Exception - can't access " + nfsUrl);
                throw se;
            }

            // Rejects filenames that normalize to a location outside the share directory.
            if (!isInsideDir(nfsUrl, nfsUrl + filename)) {
                logger.error("File name resolves outside of the NFS share: " + filename);
                throw new RepositoryException("Test connection failed",
                        FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_003", nfsUrl));
            }

            File ourfile = new File(nfsUrl + filename);

            NfsRemoteFile nfsfile = new NfsRemoteFile(ourfile); // wrap with our object
            // In write mode the file may not exist yet, so it is not checked.
            if (!isWrite) {
                logger.debug("isFile ::" + ourfile.isFile());
                logger.debug("isDirec ::" + ourfile.isDirectory());
                logger.debug("Caread ::" + ourfile.canRead());

                // Read mode requires an existing regular file that this process can read.
                if (!ourfile.isFile() || !ourfile.canRead()) {
                    logger.warn("This is not a file or the file can't be read.");
                    throw new SecurityException();
                }
            } // else we are connecting for writing

            return nfsfile;
        } else {
            logger.warn("Can't connect to the NFS share " + nfsUrl);
            throw new RepositoryException("Test connection failed",
                    FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_003", nfsUrl));
        }
    }

    // There are two types of remote shares: CIFS and NFS.
    public static RemoteFile connectToRemoteShare(String url, String domain, String username, String pwd, String filename, boolean isWrite) throws RepositoryException {
        // Chooses the access path by URL type: CIFS paths are mounted through mountCIFSDir, and
        // NFS paths are checked under /net in the same way as connectByNfs. A URL that is neither
        // CIFS nor NFS leaves localFileName null, and the method then returns null instead of
        // throwing.
        logger.debug("In connectToRemoteShare");
        RemoteFile fileresult = null;

        String localFileName = null;
        if (SpectreUtils.isCIFSPath(url)) {
            localFileName = mountCIFSDir(url, domain, username, pwd, filename);
        } else if (SpectreUtils.isNFSPath(url)) {
            // Uses the same host:/path to /net/host//path/ mapping as connectByNfs.
            String nfsUrl = NFS_ROOT + "/" + url.replaceFirst(":", "/") + "/";

            File mntfile = new File(nfsUrl);
            if (!mntfile.exists()) {
                logger.warn("Can't connect to the NFS share " + nfsUrl);
                throw new RepositoryException("Test connection failed",
                        FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_003", nfsUrl));
            }

            try { // prove we can get list of files.
                File[] files = mntfile.listFiles();
                if (files != null) {
                    for (File file : files) {
                        logger.debug("file name " + file.getAbsolutePath());
                    }
                }
            } catch (SecurityException se) {
                logger.error("Security Exception - can't access " + nfsUrl);
                // This rethrow happens outside the try below, so the caller receives the raw
                // SecurityException.
                throw se;
            }

            // nfsUrl already ends in '/', so the result has a doubled slash that normalization
            // removes before the containment check.
            localFileName = nfsUrl  + "/" + filename;
            if (!isInsideDir(nfsUrl, localFileName)) {
                logger.error("File name resolves outside of the NFS share: " + filename);
                throw new RepositoryException("Test connection failed",
                        FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_003", nfsUrl));
            }

        }
        try {
            if (localFileName != null) {
                File ourfile = new File(localFileName);

                NfsRemoteFile nfsfile = new NfsRemoteFile(ourfile); // wrap with our object
                if (!isWrite) {
                    // A SecurityException thrown here is caught just below and turned into a
                    // RepositoryException with the REPOSITORY_TEST_003 key.
                    if (!ourfile.isFile() || !ourfile.canRead()) {
                        logger.warn("This is not a file or the file can't be read.");
                        throw new SecurityException();
                    }
                }
                fileresult = nfsfile;
            }
        } catch (SecurityException se) {
            logger.error("Read/Write permissions failure for NFS.", se);
            throw new RepositoryException("Test connection failed",
                    FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_003", url));
        }
        return fileresult;
    }

    /**
     * Copies a local file to the remote file's output stream, flushes it and calls sync on the
     * file descriptor, so the data has been pushed to the share before the method returns.
     * RepositoryExceptions raised inside the try are caught by the generic branch, so callers see
     * the REPOSITORY_TEST_009 key for those cases too.
     */
    public static void sendFile(String fullfilepath, RemoteFile rfile) throws RepositoryException {

        FileInputStream fis = null;
        FileOutputStream fileOutputStream = null;

        // Null arguments are rejected before anything is opened, so the remote file is not closed
        // in this case.
        if ((rfile == null) || fullfilepath == null) {
            logger.error("Send Error: Null error with share path or local file name.");
            throw new RepositoryException("Validation failed", FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_007"));
        }
        logger.debug("We have a file.");

        try { // establish in and out

            OutputStream output;
            output = rfile.getOutputStream();

            if (output == null) {
                logger.error("we have no Remote output");
                throw new RepositoryException("Validation failed",
                        FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_007"));
            }

            logger.debug("Loading the file to send");
            File thefile = new File(fullfilepath);

            if (!thefile.exists()) {
                logger.error("Read Error: check the local filename and permissions.");
                throw new RepositoryException("Validation failed",
                        FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_008"));
            }

            fis = new FileInputStream(thefile);

            // The remote stream must be a FileOutputStream; any other type fails this cast and is
            // handled by the generic exception branch.
            fileOutputStream = (FileOutputStream) output;

            IOUtils.copy(fis, fileOutputStream);

            fileOutputStream.flush();
            // flush hands the buffered bytes to the OS, and sync asks the OS to write them to the
            // device, so a failing share shows up here as an IOException.
            fileOutputStream.getFD().sync();  // syncs the data

        }
        catch (IOException ioe) {
            logger.error("Write Error: check the CIFS or NFS share.", ioe);
            throw new RepositoryException("Validation failed", FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_009"));
        } catch (Exception e) {
            logger.error("Unable to send file to remote share due to unknown exception.", e);
            throw new RepositoryException("Validation failed", FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_009"));
        } finally {
            // Runs on every path, closing the local input, the remote output and the RemoteFile
            // itself.
            Utilities.closeStreamQuietly(fis);
            Utilities.closeStreamQuietly(fileOutputStream);
            rfile.closeQuietly();
        }
    }

    // REMOTE SANITY TESTING:
    // if rfile is null or localcopy is null, hard error, quit
    //

    public static void getFile(RemoteFile rfile, String localcopy, MessageDigest md) throws RepositoryException {

        // Copies a remote file to a new local file, decompressing sources whose names end in .gz.
        // Every byte read is optionally fed into md. Only IOException is converted here;
        // RepositoryExceptions raised in the try pass straight to the caller. The finally block
        // closes both streams and the remote file.
        FileOutputStream fileoutput = null;
        InputStream input = null;

        if ((rfile == null) || localcopy == null) {
            logger.error("Get Error: Null error with share path or file name.");
            throw new RepositoryException("Validation failed", FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_007"));
        }

        try {
            input = rfile.getInputStream();
            if (input == null) {
                logger.info("we have no remote input");
                throw new RepositoryException("Validation failed",
                        FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_007"));
            }
            // Existence and file type are checked after the stream is opened, so a directory or
            // missing target still fails with REPOSITORY_TEST_008.
            if (!rfile.exists() || !rfile.isFile()) {
                logger.info("we have no remote input");
                throw new RepositoryException("Validation failed",
                        FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_008"));
            }

            // update the digest while the file is read
            
            if (md != null) {
                // The digest wraps the stream before the GZIP layer, so it covers the compressed
                // bytes as stored on the share, not the extracted content.
                input = new DigestInputStream(input, md);
            }

            String rpath = rfile.getPath();
            if (rpath.endsWith(".gz")) {
                logger.debug("File is compressed, extracting remote input stream with unzipper");
                try {
                    logger.info("Opening the GZIP Stream.");
                    // The GZIPInputStream constructor reads the gzip header at once, so a .gz file
                    // without a valid header fails here.
                    input = new GZIPInputStream(input);

                    logger.info("Successfully opened the GZIP Stream.");
                } catch (IOException e) {
                    logger.error("InputStream failure.");
                    logger.error("Error: Failed opening gzip input stream", e);
                    throw new RepositoryException("Validation failed",
                            FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_010"));
                }
            }

            logger.info("Loading the file to write");
            File thefile = new File(localcopy);

            // The method never overwrites; an existing local copy is rejected.
            if (thefile.exists()) {
                logger.error("Write Error on local file; this file already exists " + localcopy );
                throw new RepositoryException("Validation failed",
                        FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_010"));
            }

            fileoutput = new FileOutputStream(thefile);

            // md is complete only after this copy reaches end of stream, so callers should read
            // the digest only after the method returns normally.
            IOUtils.copy(input, fileoutput);
        } catch (IOException ioe) {
            logger.error("Read Error; check the CIFS or NFS share.");
            throw new RepositoryException("Validation failed", FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_010"));
        } finally {
            Utilities.closeStreamQuietly(fileoutput);
            // Closing the outermost stream also closes the digest and raw remote streams it wraps.
            Utilities.closeStreamQuietly(input);
            rfile.closeQuietly();
        }
    }
}
