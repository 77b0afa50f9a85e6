/*
 * Turns a filter expression into a JPA Criteria predicate over datastores for Spring Data queries.
 * The constructor breaks the expression into top-level tokens. toPredicate walks them in order and
 * recurses into bracketed groups. It builds a predicate for each condition and folds it into the
 * running result with the and, or and not tokens read since the previous condition. Keys the
 * datastore lacks are resolved through joins to its volume and on to SDC mappings.
 */
package com.selnenia.pfxm.inventory.volumes.db.specification;

import com.selnenia.pfxm.inventory.volumes.db.entity.DatastoreEntity;
import com.selnenia.pfxm.inventory.volumes.db.entity.SDCMappingEntity;
import com.selnenia.pfxm.inventory.volumes.db.entity.VolumeEntity;
import com.selnenia.pfxm.inventory.volumes.db.util.SearchCriteria;
import com.selnenia.pfxm.inventory.volumes.db.util.SearchOperation;
import com.selnenia.pfxm.inventory.volumes.db.util.SpecificationUtil;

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

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.data.jpa.domain.Specification;

public class DatastoreEntitySpecification implements Specification<DatastoreEntity> {

  private static final Logger logger = Logger.getLogger(DatastoreEntitySpecification.class);
  private static final String VOLUME_COLUMN_NAME = "volume";
  private static final String SDCS_TABLE_NAME = "sdcs";

  private List<String> filters;

  public DatastoreEntitySpecification(String filter) {
    this.filters = SpecificationUtil.parseFilterString(filter);
  }

  @Override
  public Specification<DatastoreEntity> and(Specification<DatastoreEntity> other) {
    return null;
  }

  @Override
  public Specification<DatastoreEntity> or(Specification<DatastoreEntity> other) {
    return null;
  }

  @Override
  public Predicate toPredicate(Root<DatastoreEntity> root, CriteriaQuery<?> query, CriteriaBuilder builder) {
    query.distinct(true);
    Predicate predicate = null;
    // Operator tokens read since the last condition or group, in reading order; the set is cleared
    // after each one so an operator only applies to the item that follows it.
    Set<SearchOperation> currentSearchOperations = new LinkedHashSet<>();
    for (String filter : filters) {
      if (filter.startsWith("(")) {
        // A group body that itself starts with a bracket is parsed again and built on the same
        // root and query, so its joins become part of this query.
        DatastoreEntitySpecification childSpecification = new DatastoreEntitySpecification(filter);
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
        // Fields not found on the root are resolved through joins in the catch block
        try {
          // Bare volume and sdcs keys with a value are rewritten and thrown into the catch block
          // on purpose: volume eq x matches the joined volume's name, and sdcs eq x becomes
          // sdcs.sdcId. A blank value skips the rewrite.
          if (VOLUME_COLUMN_NAME.equals(criteria.getKey()) && StringUtils.isNotBlank(criteria.getValue())) {
            criteria.setKey("name");
            throw new IllegalArgumentException("Default datastore search!");
          } else if (SDCS_TABLE_NAME.equals(criteria.getKey()) && StringUtils.isNotBlank(criteria.getValue())) {
            criteria.setKey(SDCS_TABLE_NAME + ".sdcId");
            throw new IllegalArgumentException("Default sdcs search!");
          } else {
            // Path.get throws IllegalArgumentException for an attribute the datastore doesn't
            // have, which routes the key to the joins.
            path = root.get(criteria.getKey());
          }
        } catch (IllegalArgumentException | IllegalStateException e) {
          String[] criteriaString = criteria.getKey().split("\\."); // the dot is a regex metacharacter, so it is
          // escaped to split on a literal dot
          if ((criteriaString != null) && (criteriaString.length == 2)) {
            // Two-part keys resolve only for the volume and sdcs prefixes; any other prefix leaves
            // path null, so the condition adds no predicate.
            if (VOLUME_COLUMN_NAME.equals(criteriaString[0])) {
              // join creates a new join on each call, so separate conditions on volume fields are
              // each matched on their own joined volume row.
              Join<DatastoreEntity, VolumeEntity> transaction = root.join(VOLUME_COLUMN_NAME);
              if (transaction != null)
                path = transaction.get(criteriaString[1]);
            } else if (SDCS_TABLE_NAME.equals(criteriaString[0])) {
              // SDC mappings are reached through volumes: a left join to volume, then a join to
              // its sdcs.
              Join<DatastoreEntity, VolumeEntity> volumeTransaction = root.join(VOLUME_COLUMN_NAME, JoinType.LEFT);
              Join<VolumeEntity, SDCMappingEntity> transaction = volumeTransaction.join(criteriaString[0]);
              if (transaction != null)
                path = transaction.get(criteriaString[1]);
            }
          } else {
            // A one-part key, or one with more than two parts, is looked up whole on the joined
            // volume; the rewritten name key lands here.
            Join<DatastoreEntity, VolumeEntity> transaction = root.join(VOLUME_COLUMN_NAME);
            if (transaction != null)
              path = transaction.get(criteria.getKey());
          }
        }

        // A null path makes getPredicates return null, so an unresolved condition is skipped while
        // its pending operators are still cleared.
        final Predicate resultPredicate = SpecificationUtil.getPredicates(path, builder, criteria);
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
