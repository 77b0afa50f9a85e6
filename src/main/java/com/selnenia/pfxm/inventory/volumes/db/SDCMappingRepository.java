/*
 * Plain CRUD access to SDC mapping rows, keyed by their generated Long id.
 */
package com.selnenia.pfxm.inventory.volumes.db;

import com.selnenia.pfxm.inventory.volumes.db.entity.SDCMappingEntity;

import org.springframework.data.repository.CrudRepository;

public interface SDCMappingRepository extends CrudRepository<SDCMappingEntity, Long> {
}
