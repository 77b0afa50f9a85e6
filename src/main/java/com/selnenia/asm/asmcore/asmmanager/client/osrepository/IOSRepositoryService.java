package com.selnenia.asm.asmcore.asmmanager.client.osrepository;

import java.util.List;

/**
 * The operating system repositories of the manager (OSRepositoryController): their images are
 * copied from their sources into the manager.
 */
public interface IOSRepositoryService {

    /**
     * Creates a repository and copies its image from its source.
     *
     * @param osRepository the name, image type, source path and its credentials
     * @return the repository created
     */
    OSRepository createOSRepository(OSRepository osRepository);

    /**
     * Copies the image of a repository from its source again.
     *
     * @param id the repository id
     * @param osRepository new credentials of the source, when given
     * @return the repository
     */
    OSRepository syncOSRepositoryById(String id, OSRepository osRepository);

    /**
     * @param includeDefaults whether to list the repositories that came with release bundles
     * @param includeObsoletes whether to list the obsolete ones
     * @param filter filters on razorName, imageType and repoType
     * @param checkUsage whether to tell the repositories that services use
     * @return the repositories
     */
    List<OSRepository> getOSRepositories(Boolean includeDefaults, Boolean includeObsoletes, List<String> filter,
            Boolean checkUsage);

    /**
     * @param id the repository id
     * @return the repository, with whether services use it
     */
    OSRepository getOSRepositoryById(String id);

    /**
     * Deletes a repository that no service uses, with its copied image.
     *
     * @param id the repository id
     */
    void deleteOSRepository(String id);

    /**
     * Checks that the image of the source path can be read with the credentials given.
     *
     * @param osRepository the source path and its credentials
     */
    void testConnection(OSRepository osRepository);

    /**
     * Updates a repository.
     *
     * @param id the repository id, or null to find it by its name
     * @param osRepository the values to change
     * @param sync whether to copy the image again
     * @return the repository
     */
    OSRepository updateOSRepository(String id, OSRepository osRepository, Boolean sync);
}
