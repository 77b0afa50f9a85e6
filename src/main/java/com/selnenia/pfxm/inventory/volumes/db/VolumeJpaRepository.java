package com.selnenia.pfxm.inventory.volumes.db;

import com.selnenia.pfxm.inventory.volumes.db.entity.VolumeEntity;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.lang.Nullable;

/**
 * Jpa repository for {@see VolumeEntity}.
 */
public interface VolumeJpaRepository extends JpaRepository<VolumeEntity, String>, JpaSpecificationExecutor<VolumeEntity>, VolumeRepository {

    List<VolumeEntity> findAllByGatewayId(final String id);

    @Override
    Optional<VolumeEntity> findById(String id);

    Long deleteByGatewayId(String gatewayId);

    @Override
    Page<VolumeEntity> findAll(@Nullable Specification<VolumeEntity> spec, Pageable pageable);
}
