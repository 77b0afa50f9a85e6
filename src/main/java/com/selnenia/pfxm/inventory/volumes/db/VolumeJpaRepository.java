/*
 * Spring Data repository for volume rows keyed by String id, with gateway-scoped finds and
 * deletes, an inventory-wide database lock, and the free-number search implemented in
 * VolumeRepositoryImpl.
 */
package com.selnenia.pfxm.inventory.volumes.db;

import com.selnenia.pfxm.inventory.volumes.db.entity.VolumeEntity;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.lang.Nullable;

/**
 * Jpa repository for {@see VolumeEntity}.
 */
public interface VolumeJpaRepository extends JpaRepository<VolumeEntity, String>, JpaSpecificationExecutor<VolumeEntity>, VolumeRepository {

    List<VolumeEntity> findAllByGatewayId(final String id);

    @Override
    Optional<VolumeEntity> findById(String id);

    /**
     * Returns how many volumes were removed; this derived delete needs an active transaction.
     */
    Long deleteByGatewayId(String gatewayId);

    /**
     * Takes the lock of the volume inventory, which the database holds until the transaction ends.
     */
    @Query(value = "select 1 from pg_advisory_xact_lock(hashtext('volume inventory'))", nativeQuery = true)
    Integer lockInventory();

    /**
     * A null spec applies no filter and returns every volume, page by page.
     */
    @Override
    Page<VolumeEntity> findAll(@Nullable Specification<VolumeEntity> spec, Pageable pageable);
}
