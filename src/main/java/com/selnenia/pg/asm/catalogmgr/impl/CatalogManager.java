/*
 * Reads firmware catalog files into the database and serves their bundles back. downloadCatalog
 * finds the catalog's repository and source location, then parses the XML with readCatalog, which
 * uses toURL, children and attribute. In one session it then swaps the parsed bundles in for the
 * stored ones and marks the catalog SUCCESSFUL, or it marks the catalog FAILED when reading fails.
 * The read methods load a catalog with its bundles and packages through readCatalogEntity and
 * initialize. Some narrow the bundles first with nthNewest, which groups them by system ID and
 * operating system and ranks each group with NEWEST_FIRST. All then pass the bundles through
 * select to filter, sort and page them.
 */
package com.selnenia.pg.asm.catalogmgr.impl;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.rest.common.util.BeanFilterUtil;
import com.selnenia.asm.rest.common.util.BeanSortComparator;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.PaginationParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;
import com.selnenia.pg.asm.catalogmgr.api.ICatalogManager;
import com.selnenia.pg.asm.catalogmgr.db.entity.CatalogEntity;
import com.selnenia.pg.asm.catalogmgr.db.entity.DeviceModel;
import com.selnenia.pg.asm.catalogmgr.db.entity.DownloadStatus;
import com.selnenia.pg.asm.catalogmgr.db.entity.OScode;
import com.selnenia.pg.asm.catalogmgr.db.entity.SoftwareBundleEntity;
import com.selnenia.pg.asm.catalogmgr.db.entity.SoftwareComponentEntity;
import com.selnenia.pg.asm.catalogmgr.exceptions.CatalogException;
import com.selnenia.pg.asm.repositorymgr.common.FirmwareMessages;
import com.selnenia.pg.asm.repositorymgr.db.BaseDAO;
import com.selnenia.pg.asm.repositorymgr.db.entity.RepositoryEntity;
import com.selnenia.pg.asm.repositorymgr.exceptions.RepositoryException;
import com.selnenia.pg.asm.repositorymgr.impl.RepositoryManager;
import com.selnenia.pg.orion.common.utilities.VersionUtils;
import com.selnenia.pg.orion.databasemanager.exception.OrionDatabaseException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Keeps the firmware catalogs in the firmware database (see {@link BaseDAO}). A catalog is
 * downloaded from the source location of its repository, an XML file of this form (attributes
 * left out are empty; a bundle for an operating system other than those of {@link OScode} is
 * skipped; a package path is relative to the catalog file):
 *
 * <pre>
 * &lt;Catalog&gt;
 *   &lt;SoftwareBundle name="..." model="RS-2200 Rack Server" systemID="0899" osCode="WIN64"
 *                   version="23.09.00" releaseDate="2023-09-01"&gt;
 *     &lt;SoftwareComponent name="BIOS" componentID="159" componentType="BIOS" version="2.13.0"
 *                        path="bios/BIOS_2.13.0.EXE" md5="..."/&gt;
 *     &lt;SoftwareComponent name="10GbE Adapter" componentType="FRMW" vendorID="1a2b" deviceID="37d2"
 *                        subVendorID="1a2b" subDeviceID="0a01" version="21.0.1" path="..." md5="..."/&gt;
 *   &lt;/SoftwareBundle&gt;
 * &lt;/Catalog&gt;
 * </pre>
 *
 * Use getInstance for the one instance.
 */
public final class CatalogManager implements ICatalogManager {

    private static final Logger _logger = Logger.getLogger(CatalogManager.class);

    /**
     * Built when the class loads; the constructor is private, so getInstance always returns this
     * one object.
     */
    private static final CatalogManager _instance = new CatalogManager();

    /**
     * Pattern of the releaseDate attribute. readCatalog builds a new SimpleDateFormat from it on
     * each call, because that class keeps state while parsing.
     */
    private static final String RELEASE_DATE_FORMAT = "yyyy-MM-dd";

    /** Newest bundle first: by release date, then by version; a bundle without either comes last. */
    private static final Comparator<SoftwareBundleEntity> NEWEST_FIRST = new Comparator<SoftwareBundleEntity>() {
        @Override
        public int compare(SoftwareBundleEntity b1, SoftwareBundleEntity b2) {
            // Example: a bundle with a release date against one without returns -1, so the dated
            // one comes first. Two bundles with the same date, or two with no date, fall through
            // to the version comparison.
            if (b1.getReleaseDate() != null && b2.getReleaseDate() != null) {
                // Comparing b2 to b1 reverses the natural order, so a later date for b1 gives a
                // negative result and puts b1 first.
                int byDate = b2.getReleaseDate().compareTo(b1.getReleaseDate());
                if (byDate != 0) {
                    return byDate;
                }
            } else if (b1.getReleaseDate() != null || b2.getReleaseDate() != null) {
                return b1.getReleaseDate() != null ? -1 : 1;
            }
            // The arguments are swapped here too, so the order is descending by VersionUtils's
            // ranking of versions.
            return VersionUtils.compareVersions(b2.getVendorVersion(), b1.getVendorVersion());
        }
    };

    private CatalogManager() {
    }

    public static ICatalogManager getInstance() {
        return _instance;
    }

    @Override
    public List<CatalogEntity> getCatalogbyRepositoryID(final String repositoryId) throws CatalogException {
        try {
            // Each catalog found is initialized inside the session, so its bundles and packages
            // can be read after this returns. An empty list means the repository has no catalog.
            return BaseDAO.getInstance().doWithSession(session -> {
                @SuppressWarnings("unchecked")
                List<CatalogEntity> catalogs = session.createQuery("FROM CatalogEntity WHERE repositoryId = :repositoryId")
                        .setParameter("repositoryId", repositoryId).list();
                for (CatalogEntity catalog : catalogs) {
                    initialize(catalog);
                }
                return catalogs;
            });
        } catch (OrionDatabaseException | IllegalStateException e) {
            // IllegalStateException is caught together with database errors; both become a
            // CatalogException with no reason code.
            throw failure("Cannot read the catalogs of repository " + repositoryId,
                    FirmwareMessages.buildErrorMsg("CATALOG_GET_002", repositoryId), e);
        }
    }

    @Override
    public CatalogEntity createCatalog(final CatalogEntity catalogEntity) throws CatalogException {
        try {
            // save puts the generated UUID on catalogEntity itself, so the object returned is the
            // same one, now with its ID.
            BaseDAO.getInstance().doWithSession(session -> session.save(catalogEntity));
            _logger.info("Created catalog " + catalogEntity);
            return catalogEntity;
        } catch (OrionDatabaseException | IllegalStateException e) {
            throw failure("Cannot save the catalog of repository " + catalogEntity.getRepositoryId(),
                    FirmwareMessages.buildErrorMsg("CATALOG_GET_002", catalogEntity.getRepositoryId()), e);
        }
    }

    @Override
    public void downloadCatalog(final String catalogId) throws CatalogException, RepositoryException {
        // With no selection, getCatalog both checks that the catalog exists, throwing
        // NO_DATA_FOUND otherwise, and gives its repository ID. The bundles it loads are not used.
        CatalogEntity catalog = getCatalog(null, null, null, catalogId);
        // A RepositoryException from here is not caught and reaches the caller unchanged.
        RepositoryEntity repository = RepositoryManager.getInstance().getRepository(catalog.getRepositoryId());
        String location = repository.getSourceLocation();
        _logger.info("Downloading the catalog " + catalogId + " of repository " + repository.getName() + " from " + location);

        final List<SoftwareBundleEntity> bundles;
        try {
            // The whole file is parsed before any session is opened. A bad package path or date
            // anywhere in it therefore leaves the stored bundles as they were.
            bundles = readCatalog(location);
        } catch (IOException | ParserConfigurationException | SAXException | ParseException | IllegalArgumentException e) {
            _logger.error("Cannot download the catalog from " + location, e);
            // The FAILED mark is written in its own session, and the old bundles stay. If this
            // write fails it is only logged, so the caller still gets the download error below.
            try {
                BaseDAO.getInstance().doWithSession(session -> {
                    session.get(CatalogEntity.class, catalogId).setDownloadStatus(DownloadStatus.FAILED);
                    return null;
                });
            } catch (OrionDatabaseException e2) {
                _logger.error("Cannot mark the catalog " + catalogId + " as failed", e2);
            }
            // Unlike failure, this exception carries DOWNLOAD_FAILED and names the location in its
            // localizable message; the parse error is attached as its cause.
            CatalogException ce = new CatalogException(CatalogException.REASON_CODE.DOWNLOAD_FAILED,
                    "Cannot download the catalog from " + location + ": " + e.getMessage(),
                    FirmwareMessages.buildErrorMsg("CATALOG_DOWNLOAD_004", location));
            ce.initCause(e);
            throw ce;
        }

        try {
            BaseDAO.getInstance().doWithSession(session -> {
                CatalogEntity stored = session.get(CatalogEntity.class, catalogId);
                // The stored catalog's own collection is cleared and refilled instead of replaced
                // with setBundles. Through orphanRemoval the cleared bundles are deleted, and by
                // cascade their packages go with them, while the new bundles and packages are
                // saved by cascade. Hibernate rejects an orphan-removal collection that has been
                // swapped for another list.
                stored.getBundles().clear();
                stored.getBundles().addAll(bundles);
                stored.setDownloadStatus(DownloadStatus.SUCCESSFUL);
                return null;
            });
        } catch (OrionDatabaseException e) {
            throw failure("Cannot save the bundles of catalog " + catalogId,
                    FirmwareMessages.buildErrorMsg("CATALOG_GET_001", catalogId), e);
        }
        _logger.info("Downloaded " + bundles.size() + " bundles into catalog " + catalogId);
    }

    @Override
    public CatalogEntity getCatalog(List<SortParamParser.SortInfo> sortInfos, List<FilterParamParser.FilterInfo> filterInfos,
            PaginationParamParser.PaginationInfo paginationInfo, String catalogId) throws CatalogException {
        CatalogEntity catalog = readCatalogEntity(catalogId);
        // The selection replaces the list only on the returned object. With all three arguments
        // null, select returns a copy of every bundle in the order they were loaded.
        catalog.setBundles(select(catalog.getBundles(), sortInfos, filterInfos, paginationInfo));
        return catalog;
    }

    @Override
    public CatalogEntity getLatestBundles(List<SortParamParser.SortInfo> sortInfos, List<FilterParamParser.FilterInfo> filterInfos,
            PaginationParamParser.PaginationInfo paginationInfo, String catalogId) throws CatalogException {
        CatalogEntity catalog = readCatalogEntity(catalogId);
        // nthNewest runs before the filters, sort and page, so a filter can drop a model's newest
        // bundle but never brings back an older one in its place.
        catalog.setBundles(select(nthNewest(catalog.getBundles(), 0), sortInfos, filterInfos, paginationInfo));
        return catalog;
    }

    @Override
    public CatalogEntity getLatestButOneBundles(List<SortParamParser.SortInfo> sortInfos,
            List<FilterParamParser.FilterInfo> filterInfos, PaginationParamParser.PaginationInfo paginationInfo,
            String catalogId) throws CatalogException {
        CatalogEntity catalog = readCatalogEntity(catalogId);
        // Place 1: a system ID and operating system with a single bundle gives nothing here.
        catalog.setBundles(select(nthNewest(catalog.getBundles(), 1), sortInfos, filterInfos, paginationInfo));
        return catalog;
    }

    /** Reads the catalog with its bundles and their packages. */
    private CatalogEntity readCatalogEntity(final String catalogId) throws CatalogException {
        CatalogEntity catalog;
        try {
            // A null ID gives null without opening a session, and so leads to the NO_DATA_FOUND
            // exception below.
            catalog = catalogId == null ? null : BaseDAO.getInstance().doWithSession(session -> {
                CatalogEntity c = session.get(CatalogEntity.class, catalogId);
                if (c != null) {
                    initialize(c);
                }
                return c;
            });
        } catch (OrionDatabaseException | IllegalStateException e) {
            throw failure("Cannot read the catalog " + catalogId, FirmwareMessages.buildErrorMsg("CATALOG_GET_001", catalogId), e);
        }
        // session.get gives null for an unknown ID. Both that and a null ID carry NO_DATA_FOUND,
        // while database errors carry no reason code.
        if (catalog == null) {
            throw new CatalogException(CatalogException.REASON_CODE.NO_DATA_FOUND, "No catalog " + catalogId,
                    FirmwareMessages.buildErrorMsg("CATALOG_GET_001", catalogId));
        }
        return catalog;
    }

    /**
     * Loads the bundles and each bundle's packages while the session is open. OneToMany
     * collections are lazy by default, and select, nthNewest and callers read them later.
     */
    private static void initialize(CatalogEntity catalog) {
        Hibernate.initialize(catalog.getBundles());
        for (SoftwareBundleEntity bundle : catalog.getBundles()) {
            Hibernate.initialize(bundle.getSoftwareComponentList());
        }
    }

    /**
     * Logs the error with its cause and returns the exception instead of throwing it, so callers
     * write throw failure(...). The message ends with the cause's message, and the exception has
     * no reason code.
     */
    private static CatalogException failure(String message, EEMILocalizableMessage eemiMessage, Exception cause) {
        _logger.error(message, cause);
        CatalogException ce = new CatalogException(message + ": " + cause.getMessage(), eemiMessage);
        ce.initCause(cause);
        return ce;
    }

    /**
     * For each server model and operating system, the bundle at the given place when newest come
     * first (0 the newest); a model with fewer bundles has none.
     */
    private static List<SoftwareBundleEntity> nthNewest(List<SoftwareBundleEntity> bundles, int place) {
        // LinkedHashMap keeps the groups in the order each group's first bundle appears, and the
        // result follows that order.
        Map<String, List<SoftwareBundleEntity>> byModel = new LinkedHashMap<String, List<SoftwareBundleEntity>>();
        for (SoftwareBundleEntity bundle : bundles) {
            // Leading zeros are stripped and letters upper-cased, so "0899" and "899" fall in one
            // group "899/WIN64", and "0a1f" becomes "A1F/WIN64". Every bundle with no system ID
            // shares one key starting with "null".
            String key = StringUtils.upperCase(StringUtils.stripStart(bundle.getSystemId(), "0")) + "/" + bundle.getOsCode();
            List<SoftwareBundleEntity> list = byModel.get(key);
            if (list == null) {
                list = new ArrayList<SoftwareBundleEntity>();
                byModel.put(key, list);
            }
            list.add(bundle);
        }
        List<SoftwareBundleEntity> ret = new ArrayList<SoftwareBundleEntity>();
        for (List<SoftwareBundleEntity> list : byModel.values()) {
            // The group lists are new lists, so sorting them leaves the input list's order
            // untouched.
            Collections.sort(list, NEWEST_FIRST);
            // Example: a group of two bundles gives its second for place 1, and nothing for place
            // 2.
            if (list.size() > place) {
                ret.add(list.get(place));
            }
        }
        return ret;
    }

    /** The bundles that match every filter, ordered by the sort columns, cut to the page. */
    @SuppressWarnings("unchecked")
    private static List<SoftwareBundleEntity> select(List<SoftwareBundleEntity> bundles,
            List<SortParamParser.SortInfo> sortInfos, List<FilterParamParser.FilterInfo> filterInfos,
            PaginationParamParser.PaginationInfo paginationInfo) {
        // Works on a copy, so filtering and sorting never reorder or shrink the catalog's loaded
        // list.
        List<SoftwareBundleEntity> ret = new ArrayList<SoftwareBundleEntity>(bundles);
        if (filterInfos != null && !filterInfos.isEmpty()) {
            ret = BeanFilterUtil.filterBeans(filterInfos, ret);
        }
        if (sortInfos != null && !sortInfos.isEmpty()) {
            Collections.sort(ret, new BeanSortComparator<SoftwareBundleEntity>(sortInfos));
        }
        if (paginationInfo != null) {
            // Example with 25 bundles: offset 20 with limit 10 gives indexes 20 to 24, offset 30
            // gives an empty page, a negative offset counts as 0, and a limit of 0 or less takes
            // everything from the offset on.
            int from = Math.min(Math.max(0, paginationInfo.getOffset()), ret.size());
            int to = paginationInfo.getLimit() > 0 ? Math.min(ret.size(), from + paginationInfo.getLimit()) : ret.size();
            // subList is only a view of ret; copying it gives the catalog a list of its own.
            ret = new ArrayList<SoftwareBundleEntity>(ret.subList(from, to));
        }
        return ret;
    }

    /**
     * Reads the bundles of the catalog file at the location (a URL, or a path on this machine).
     */
    private static List<SoftwareBundleEntity> readCatalog(String location)
            throws IOException, ParserConfigurationException, SAXException, ParseException {
        // A blank location becomes an IOException, which downloadCatalog treats as a failed
        // download.
        URL url = toURL(location);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // With this feature, any DOCTYPE makes parse throw SAXException, so no DTD or external
        // entity is read.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        factory.setExpandEntityReferences(false);
        Document doc;
        try (InputStream in = url.openStream()) {
            doc = factory.newDocumentBuilder().parse(in);
        }
        Element root = doc.getDocumentElement();
        // The IllegalArgumentException for a wrong root element is among those downloadCatalog
        // turns into DOWNLOAD_FAILED.
        if (!"Catalog".equals(root.getNodeName())) {
            throw new IllegalArgumentException("Not a catalog: the root element is " + root.getNodeName());
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(RELEASE_DATE_FORMAT);
        List<SoftwareBundleEntity> bundles = new ArrayList<SoftwareBundleEntity>();
        for (Element b : children(root, "SoftwareBundle")) {
            OScode osCode;
            try {
                // valueOf is case-sensitive and needs an exact name, so "win64", an unknown system
                // or a missing attribute (read as "") all skip the bundle instead of failing the
                // download.
                osCode = OScode.valueOf(b.getAttribute("osCode").trim());
            } catch (IllegalArgumentException e) {
                _logger.debug("Skipping bundle " + b.getAttribute("name") + " for operating system " + b.getAttribute("osCode"));
                continue;
            }
            SoftwareBundleEntity bundle = new SoftwareBundleEntity();
            bundle.setName(attribute(b, "name"));
            bundle.setModelName(attribute(b, "model") == null ? null : new DeviceModel(attribute(b, "model")));
            bundle.setSystemId(attribute(b, "systemID"));
            bundle.setOsCode(osCode);
            bundle.setVendorVersion(attribute(b, "version"));
            String releaseDate = attribute(b, "releaseDate");
            // Text that does not start with a date in the pattern throws ParseException, which
            // aborts the whole download.
            bundle.setReleaseDate(releaseDate == null ? null : dateFormat.parse(releaseDate));
            for (Element c : children(b, "SoftwareComponent")) {
                SoftwareComponentEntity component = new SoftwareComponentEntity();
                component.setName(attribute(c, "name"));
                component.setComponentId(attribute(c, "componentID"));
                component.setComponentType(attribute(c, "componentType"));
                component.setVendorId(attribute(c, "vendorID"));
                component.setDeviceId(attribute(c, "deviceID"));
                component.setSubvendorId(attribute(c, "subVendorID"));
                component.setSubdeviceId(attribute(c, "subDeviceID"));
                component.setVendorVersion(attribute(c, "version"));
                String path = attribute(c, "path");
                // Resolved against the catalog's own URL: a catalog at .../repo/Catalog.xml with
                // path bios/B.EXE gives .../repo/bios/B.EXE. A path that cannot be resolved throws
                // MalformedURLException, an IOException, and aborts the download.
                component.setPath(path == null ? null : new URL(url, path).toString());
                component.setHashMd5(attribute(c, "md5"));
                bundle.getSoftwareComponentList().add(component);
            }
            bundles.add(bundle);
        }
        return bundles;
    }

    /** A URL as it is, or a path on this machine as a file URL. */
    static URL toURL(String location) throws IOException {
        if (StringUtils.isBlank(location)) {
            throw new IOException("No catalog location");
        }
        try {
            URI uri = new URI(location.trim());
            // A one-letter scheme is taken as a Windows drive, so "C:/catalogs/Catalog.xml" is
            // handled as a file path and not as a URL.
            if (uri.getScheme() != null && uri.getScheme().length() > 1) {
                return uri.toURL();
            }
        } catch (URISyntaxException e) {
            // not a URL: a path
        }
        // A relative path is resolved against the JVM's working directory.
        return new File(location.trim()).toURI().toURL();
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> ret = new ArrayList<Element>();
        // Only direct children in document order count, so an element of the same name nested
        // deeper is ignored.
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getNodeName())) {
                ret.add((Element) n);
            }
        }
        return ret;
    }

    private static String attribute(Element e, String name) {
        // DOM gives "" for a missing attribute; trimToNull turns that, or a blank value, into null
        // and trims any other value.
        return StringUtils.trimToNull(e.getAttribute(name));
    }
}
