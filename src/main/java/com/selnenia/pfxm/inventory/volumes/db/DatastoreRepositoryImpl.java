/*
 * Lists up to limit numbers from 1 to 32768 not yet used by datastores of the given vCenter and
 * datacenter whose names match the template; each used number is a matching name with the
 * template's literal parts removed.
 */
package com.selnenia.pfxm.inventory.volumes.db;

import java.util.Collection;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

/**
 * Implementation of {@see DatastoreRepository}.
 */
public class DatastoreRepositoryImpl implements DatastoreRepository {
    @PersistenceContext
    private EntityManager em;

    @Override
    public Collection<Integer> findAvailableNumbersByName(String vcenterId, String datacenterId, String name, int limit) {
        Query query = em.createNativeQuery("SELECT * FROM generate_series(1, 32768) WHERE NOT generate_series IN (SELECT CAST(NULLIF(regexp_replace(name, :filter,'','g'), '') AS int) AS result FROM datastore WHERE vcenter_id = :vcenterId AND datacenter_id = :datacenterId AND name SIMILAR TO :nameTemplate) LIMIT :limit");
        query.setParameter("vcenterId", vcenterId);
        query.setParameter("datacenterId", datacenterId);
        query.setParameter("nameTemplate", name);
        String filter = name;
        // Template "ds[0-9]+" ends with the digit group, so the filter becomes "ds" and the name
        // "ds12" leaves 12. In "ds[0-9]+x" the group sits mid-name, so the filter becomes "ds|x"
        // and both sides are removed.
        if (filter.startsWith("[0-9]+") || filter.endsWith("[0-9]+")) {
            filter = filter.replace("[0-9]+", "");
        } else if (filter.contains("[0-9]+")) {
            filter = filter.replace("[0-9]+", "|");
        }

        query.setParameter("filter", filter);
        query.setParameter("limit", limit);
        return query.getResultList();
    }
}
