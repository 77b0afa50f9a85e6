package com.selnenia.pg.asm.catalogmgr.api;

import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.PaginationParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;
import com.selnenia.pg.asm.catalogmgr.db.entity.CatalogEntity;
import com.selnenia.pg.asm.catalogmgr.exceptions.CatalogException;
import com.selnenia.pg.asm.repositorymgr.exceptions.RepositoryException;

import java.util.List;

/**
 * Access to the firmware catalogs of the repositories: creating a repository's catalog,
 * downloading it from the repository, and reading its bundles. The reads that return a catalog
 * return it with a selection of its bundles: the bundles that match every filter, ordered by the
 * sort columns and cut to the page (each may be null for none).
 */
public interface ICatalogManager {

    /**
     * @return the catalogs of the repository (none, or one)
     */
    List<CatalogEntity> getCatalogbyRepositoryID(String repositoryId) throws CatalogException;

    /**
     * Saves a new catalog of the repository the given one names, not yet downloaded.
     *
     * @return the saved catalog, with its ID
     */
    CatalogEntity createCatalog(CatalogEntity catalogEntity) throws CatalogException;

    /**
     * Reads the catalog file of the catalog's repository and keeps its bundles in place of the
     * ones the catalog had.
     *
     * @throws CatalogException there is no such catalog, or the file cannot be read (the catalog
     *             is then marked FAILED)
     * @throws RepositoryException the repository cannot be read
     */
    void downloadCatalog(String catalogId) throws CatalogException, RepositoryException;

    /**
     * @return the catalog with its bundles
     * @throws CatalogException there is no such catalog, or it cannot be read
     */
    CatalogEntity getCatalog(List<SortParamParser.SortInfo> sortInfos, List<FilterParamParser.FilterInfo> filterInfos,
            PaginationParamParser.PaginationInfo paginationInfo, String catalogId) throws CatalogException;

    /**
     * @return the catalog with, for each server model and operating system, its newest bundle
     * @throws CatalogException there is no such catalog, or it cannot be read
     */
    CatalogEntity getLatestBundles(List<SortParamParser.SortInfo> sortInfos, List<FilterParamParser.FilterInfo> filterInfos,
            PaginationParamParser.PaginationInfo paginationInfo, String catalogId) throws CatalogException;

    /**
     * @return the catalog with, for each server model and operating system that has more than one
     *         bundle, its second newest bundle
     * @throws CatalogException there is no such catalog, or it cannot be read
     */
    CatalogEntity getLatestButOneBundles(List<SortParamParser.SortInfo> sortInfos,
            List<FilterParamParser.FilterInfo> filterInfos, PaginationParamParser.PaginationInfo paginationInfo,
            String catalogId) throws CatalogException;
}
