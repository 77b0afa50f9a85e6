/*
 * Turns a filter expression into a JPA Criteria predicate over volumes for Spring Data queries.
 * toPredicate walks the constructor's tokens in order and recurses into bracketed groups. It folds
 * each condition's predicate into the result with the operator tokens before it. Keys the volume
 * lacks go to left joins on its datastores or SDC mappings, and a negated IN on SDCs uses a
 * subquery.
 */
package com.selnenia.pfxm.inventory.volumes.db.specification;

import com.selnenia.pfxm.inventory.volumes.db.entity.DatastoreEntity;
import com.selnenia.pfxm.inventory.volumes.db.entity.SDCMappingEntity;
import com.selnenia.pfxm.inventory.volumes.db.entity.VolumeEntity;
import com.selnenia.pfxm.inventory.volumes.db.util.SearchCriteria;
import com.selnenia.pfxm.inventory.volumes.db.util.SearchOperation;
import com.selnenia.pfxm.inventory.volumes.db.util.SpecificationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Join;
import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.criteria.Subquery;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.data.jpa.domain.Specification;

public class VolumeEntitySpecification implements Specification<VolumeEntity> {

  private static final Logger logger = Logger.getLogger(VolumeEntitySpecification.class);
  private static final String DATASTORES_COLUMN_NAME = "datastores";
  private static final String SDCS_TABLE_NAME = "sdcs";

  private List<String> filters;


  public VolumeEntitySpecification(String filter) {
    this.filters = SpecificationUtil.parseFilterString(filter);
  }

  @Override
  public Specification<VolumeEntity> and(Specification<VolumeEntity> other) {
    return null;
  }

  @Override
  public Specification<VolumeEntity> or(Specification<VolumeEntity> other) {
    return null;
  }

  @Override
  public Predicate toPredicate(Root<VolumeEntity> root, CriteriaQuery<?> query, CriteriaBuilder builder) {
    // Left joins to the sdcs collection or to datastores can return a volume more than once, so
    // results are made distinct.
    query.distinct(true);
    Predicate predicate = null;
    Set<SearchOperation> currentSearchOperations = new LinkedHashSet<>();
    for (String filter : filters) {
      if (filter.startsWith("(")) {
        VolumeEntitySpecification childSpecification = new VolumeEntitySpecification(filter);
        final Predicate childPredicate = childSpecification.toPredicate(root, query, builder);
        if (childPredicate != null) {
          predicate = SpecificationUtil.getPredicate(builder, currentSearchOperations, predicate, childPredicate);
        }
        currentSearchOperations.clear();
        continue;
      }
      // Now filter contains conditions
      else if (filter.contains(" ")) {
        SearchCriteria criteria = SpecificationUtil.getSearchCriteria(filter);

        Path path = null;
        // Set directly by the SDC subquery branch, which leaves path null; otherwise built from
        // the resolved path after the try.
        Predicate resultPredicate = null;
        // Fields not found on the root are resolved through joins in the catch block
        try {
          // Bare datastores and sdcs keys with a value are rewritten and thrown into the catch
          // block on purpose: datastores eq x matches the joined datastore's name, and sdcs eq x
          // becomes sdcs.sdcId.
          if (DATASTORES_COLUMN_NAME.equals(criteria.getKey()) && StringUtils.isNotBlank(criteria.getValue())) {
            criteria.setKey("name");
            throw new IllegalArgumentException("Default datastore search!");
          } else if (SDCS_TABLE_NAME.equals(criteria.getKey()) && StringUtils.isNotBlank(criteria.getValue())) {
            criteria.setKey(SDCS_TABLE_NAME + ".sdcId");
            throw new IllegalArgumentException("Default sdcs search!");
          } else {
            // Path.get throws IllegalArgumentException for an attribute the volume doesn't have,
            // routing the key to the joins below.
            path = root.get(criteria.getKey());
          }
        } catch (IllegalArgumentException | IllegalStateException e) {
          String[] criteriaString = criteria.getKey().split("\\."); // the dot is a regex metacharacter, so it is
          // escaped to split on a literal dot
          if ((criteriaString != null) && (criteriaString.length == 2) && SDCS_TABLE_NAME.equals(criteriaString[0])) {
            // Trace for "sdcs not in s1,s2": parsing gives key sdcs, operations NOT and IN and
            // value s1,s2, and the rewrite turns the key into sdcs.sdcId, which lands here.
            if(criteria.getOperations().contains(SearchOperation.NOT)&&criteria.getOperations().contains(SearchOperation.IN))
            {
              // volumes mapped to none of the given SDCs, including volumes without any mapping
              Subquery<SDCMappingEntity> sdcSubquery=query.subquery(SDCMappingEntity.class);
              // The subquery selects the volume of each SDC mapping whose sdcId is in the list;
              // the outer predicate keeps volumes whose id is not among them.
              Root<SDCMappingEntity> sdcRoot=sdcSubquery.from(SDCMappingEntity.class);
              sdcSubquery.select(sdcRoot.get("volume"));
              // Values are split on commas and compared as strings, so s1,s2 gives the list [s1,
              // s2].
              String[] list = criteria.getValue().split(",");
              if (list != null) {
                List<String> valueList = new ArrayList<>(Arrays.asList(list));
                sdcSubquery.where(builder.in(sdcRoot.get("sdcId")).value(valueList));
                resultPredicate=builder.not(builder.in(root.get("id")).value(sdcSubquery));
                resultPredicate=builder.or(builder.isEmpty(root.get(SDCS_TABLE_NAME)),resultPredicate);
              }
            }
            else {
              // Other sdcs keys, such as sdcs.sdcId with eq, resolve on a fresh left join to the
              // mappings.
              Join<VolumeEntity, SDCMappingEntity> transaction = root.join(SDCS_TABLE_NAME,JoinType.LEFT);
              if (transaction != null)
                path = transaction.get(criteriaString[1]);
            }
          } else {
            // Any other key the volume lacks is looked up whole, dots included, on a left join to
            // datastores; the rewritten name key from a datastores search lands here.
            Join<VolumeEntity, DatastoreEntity> transaction = root.join(DATASTORES_COLUMN_NAME,JoinType.LEFT);
            if (transaction != null)
              path = transaction.get(criteria.getKey());
          }
        }

        if (path != null) {
          resultPredicate = SpecificationUtil.getPredicates(path, builder, criteria);
        }
        if (resultPredicate != null) {
          predicate = SpecificationUtil.getPredicate(builder, currentSearchOperations, predicate, resultPredicate);
        }
        currentSearchOperations.clear();
      } else {
        SearchOperation operation = SearchOperation.fromValue(filter);
        if (operation != null) {
          currentSearchOperations.add(operation);
        }
      }
    }
    return predicate;
  }

}
