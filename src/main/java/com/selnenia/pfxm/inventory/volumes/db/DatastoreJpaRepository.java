/*
 * Spring Data repository for datastore rows keyed by String id: derived finds and deletes by
 * vcenterId, a find matching any of many deviceId16 values, plus the free-number search declared
 * in DatastoreRepository.
 */
package com.selnenia.pfxm.inventory.volumes.db;

import com.selnenia.pfxm.inventory.volumes.db.entity.DatastoreEntity;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

/**
 * Jpa repository for {@see DatastoreEntity}.
 */
public interface DatastoreJpaRepository extends JpaRepository<DatastoreEntity, String>, JpaSpecificationExecutor<DatastoreEntity>, DatastoreRepository {
    List<DatastoreEntity> findAllByVcenterId(String id);

    List<DatastoreEntity> findAllByDeviceId16In(Iterable<String> id);

    void deleteByVcenterId(String id);
}
