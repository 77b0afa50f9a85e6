/*
 * Holds the filter helpers shared by the entity specifications. parseFilterString cuts an
 * expression into tokens, and getSearchCriteria parses each condition. getPredicates turns a
 * condition and its resolved path into a Criteria predicate, and getPredicate folds that predicate
 * into the running result with the pending and, or and not. Specifications call getSearchCriteria
 * and getPredicates once per condition and getPredicate after each condition or group.
 */
package com.selnenia.pfxm.inventory.volumes.db.util;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class SpecificationUtil {


  private static final Logger logger = Logger.getLogger(SpecificationUtil.class);


  /**
   * Cuts a condition with the operator regex into key, operator pieces and value. Trace: "name eq
   * foo" gives "name", " eq ", "foo", so key name, operations {EQ}, value foo; "size not gt 5"
   * gives pieces " not", " " and "gt ", yielding NOT and GT while the blank piece is skipped.
   * Blank input or an unmatched shape returns null.
   */
  public static SearchCriteria getSearchCriteria(final String filter) {
    SearchCriteria searchCriteria = null;

    if (StringUtils.isNotBlank(filter)) {
      String[] filterStrings = filter.split(SearchOperation.getRegexString());
      if (filterStrings != null) {
        if (filterStrings.length >= 3) {
          String key = null;
          String value = null;
          Set<SearchOperation> operations = new LinkedHashSet<>();
          for (int i = 0; i < filterStrings.length; i++) {
            if (i == 0) {
              key = filterStrings[i];
            } else if (i == filterStrings.length - 1) {
              value = filterStrings[i];
            } else {
              Set<SearchOperation> searchOperations = getSearchOperations(filterStrings[i]);
              if (searchOperations != null) {
                operations.addAll(searchOperations);
              }
            }
          }
          if ((key != null) && (value != null)) {
            searchCriteria = new SearchCriteria(key, operations, value);
          }
        } else if ((filterStrings.length == 1)) {
          filterStrings = filterStrings[0].split("\\s");
          if ((filterStrings != null) && (filterStrings.length == 2)) {
            String key = filterStrings[0];
            Set<SearchOperation> operations = new LinkedHashSet<>();
            operations.add(SearchOperation.fromValue(filterStrings[1]));
            searchCriteria = new SearchCriteria(key, operations, null);
          }
        }
      }
    }
    return searchCriteria;
  }

  /**
   * Trims a middle piece and wraps its operator in a one-element set; a blank piece gives null and
   * an unknown word makes fromValue throw.
   */
  public static Set<SearchOperation> getSearchOperations(final String operator) {
    Set<SearchOperation> searchOperationSet = null;
    if (StringUtils.isNotBlank(operator)) {
      final SearchOperation searchOperation = SearchOperation.fromValue(operator.trim());
      if (searchOperation != null) {
        searchOperationSet = new LinkedHashSet<>();
        searchOperationSet.add(searchOperation);
      }
    }
    return searchOperationSet;
  }

  /**
   * Converts the text value to the field's Java type. The tests use isAssignableFrom, so a field
   * typed as a supertype such as Number passes the first one and gets a BigInteger; unlisted types
   * keep the string. Text that doesn't parse, as "abc" for an Integer field, throws
   * NumberFormatException.
   */
  public static Object castToRequiredType(Class fieldType, String value) {

    if (fieldType.isAssignableFrom(BigInteger.class)) {
      return new BigInteger(value);
    } else if (fieldType.isAssignableFrom(Double.class)) {
      return (Double.valueOf(value));
    } else if (fieldType.isAssignableFrom(Integer.class)) {
      return (Integer.valueOf(value));
    } else if (fieldType.isAssignableFrom(Boolean.class)) {
      return (Boolean.valueOf(value));
    }
    return value;
  }

  /**
   * Builds the predicate for one condition on a resolved path, or null for a null path. NOT is
   * taken out of the operations and applied afterwards, and findFirst means only the first
   * remaining operation in parse order becomes a predicate.
   */
  public static Predicate getPredicates(final Path key, final CriteriaBuilder builder, final SearchCriteria criteria) {
    Predicate predicate = null;
    if (key != null) {
      final Set<SearchOperation> operationSet = criteria.getOperations();
      if (operationSet != null) {
        final boolean not;

        if (operationSet.contains(SearchOperation.NOT)) {
          not = true;
          operationSet.remove(SearchOperation.NOT);
        } else {
          not = false;
        }


        predicate = operationSet.stream().map(operation -> {
          Predicate o = null;
          switch (operation) {
            // Range and equality operators compare with the value cast to the field's type, e.g.
            // gt 5 on an Integer field compares with Integer 5.
            case GT:
              o = builder.greaterThan(key, (Comparable) SpecificationUtil.castToRequiredType(key.getJavaType(), criteria.getValue()));
              break;
            case LT:
              o = builder.lessThan(key, (Comparable) SpecificationUtil.castToRequiredType(key.getJavaType(), criteria.getValue()));
              break;
            case GE:
              o = builder.greaterThanOrEqualTo(key, (Comparable) SpecificationUtil.castToRequiredType(key.getJavaType(), criteria.getValue()));
              break;
            case LE:
              o = builder.lessThanOrEqualTo(key, (Comparable) SpecificationUtil.castToRequiredType(key.getJavaType(), criteria.getValue()));
              break;
            case NE:
              o = builder.notEqual(key, SpecificationUtil.castToRequiredType(key.getJavaType(), criteria.getValue()));
              break;
            case EQ:
              o = builder.equal(key, SpecificationUtil.castToRequiredType(key.getJavaType(), criteria.getValue()));
              break;
            // Contains match with case kept: value foo becomes pattern %foo%; the lowercase
            // variants below also lower the column, so ilike Foo matches fooBar.
            case LIKE:
              if (not) {
                o = builder.notLike(key, "%" + criteria.getValue() + "%");
              } else {
                o = builder.like(key, "%" + criteria.getValue() + "%");
              }
              break;
            case ILIKE:
              if (not) {
                o = builder.notLike(builder.lower(key), "%" + criteria.getValue().toLowerCase() + "%");
              } else {
                o = builder.like(builder.lower(key), "%" + criteria.getValue().toLowerCase() + "%");
              }
              break;
            case STARTS_WITH:
              if (not) {
                o = builder.notLike(builder.lower(key), criteria.getValue().toLowerCase() + "%");
              } else {
                o = builder.like(builder.lower(key), criteria.getValue().toLowerCase() + "%");
              }
              break;
            case ENDS_WITH:
              if (not) {
                o = builder.notLike(builder.lower(key), "%" + criteria.getValue().toLowerCase());
              } else {
                o = builder.like(builder.lower(key), "%" + criteria.getValue().toLowerCase());
              }
              break;
            // Values are split on commas and compared as strings without casting, so a,b matches a
            // or b; NOT yields not in.
            case IN:
              String[] list = criteria.getValue().split(",");
              if (list != null) {
                final List<String> valueList = new ArrayList<>(Arrays.asList(list));
                if (!not) {
                  o = builder.in(key).value(valueList);
                } else {
                  o = builder.not(builder.in(key).value(valueList));
                }
              }
              break;
            case EMPTY:
              o = builder.isEmpty(key);
              break;
            case NULL:
              o = builder.isNull(key);
              break;
            case NOT_NULL:
              o = builder.isNotNull(key);
            default:
              break;
          }
          // LIKE-family and IN predicates already hold the NOT, so it is applied here only to the
          // rest, e.g. not eq 5 becomes not(key = 5).
          if (not && (o != null) && !Arrays.asList(SearchOperation.LIKE, SearchOperation.ILIKE, SearchOperation.STARTS_WITH,
              SearchOperation.ENDS_WITH, SearchOperation.IN).contains(operation)) {
            o = builder.not(o);
          }
          return o;
        }).findFirst().orElse(null);
      }
    }
    return predicate;
  }

  /**
   * Adds a child predicate to the running parent using the operators read before it. Traces: no
   * parent returns the child; parent P with {AND} gives P and C; {OR, NOT} negates the child
   * first, giving P or not C; parent P with no operator returns P unchanged.
   */
  public static Predicate getPredicate(final CriteriaBuilder builder, final Set<SearchOperation> operations,
      Predicate parent, Predicate child) {
    Predicate results = null;
    if (child != null) {
      if (parent != null) {
        results = parent;
      }
      if (CollectionUtils.isNotEmpty(operations)) {
        boolean not = false;
        if (operations.contains(SearchOperation.NOT)) {
          not = true;
          operations.remove(SearchOperation.NOT);
        }
        for (final SearchOperation operation : operations) {
          if (not)
            child = builder.not(child);
          if (results != null) {
            switch (operation) {
              case AND:
                results = builder.and(results, child);
                break;
              case OR:
                results = builder.or(results, child);
                break;
              default:
                break;
            }
          }
        }

      }
      if (null == results) {
        results = child;
      }
    }

    return results;
  }

  /**
   * Cuts an expression into top-level pieces: each outermost bracket group's text without its
   * brackets, and the words before a group split on whitespace. Inner brackets stay in the group
   * text for a later pass. Trace: "(a eq 1) and not (b eq 2)" gives "a eq 1", "and", "not", "b eq
   * 2".
   */
  public static List<String> parseFilterString(String expression) {

    List<String> groups = new ArrayList<>();

    String output = new String("");
    int start = -1; // position of outer ( - negative when not in group
    int innerCount = 0; // how many ( we find inside the outer group

    for (int i = 0; i < expression.length(); i++) {

      char c = expression.charAt(i);

      // we don't start a group until we reach the outer (
      if (c == '(') {
        if (start < 0) {
          if (StringUtils.isNotBlank(output)) {
            String[] operatorSplit = output.trim().split("\\s+");
            if ((operatorSplit != null) && (operatorSplit.length > 0)) {
              groups.addAll(Arrays.asList(operatorSplit));
            }
            output = "";
          }
          start = i;
        } else {
          innerCount++; // increment count if we have already started group
          output = output + c;
        }
      }

      // if we are finishing a group
      else if (c == ')') {
        if (innerCount > 0) { // if it is an inner close group
          innerCount--;
          output = output + c;
        } else { // add string group to list if it is a top level close group
          groups.add(output.trim());
          output = "";
          start = -1; // set start to negative since we are not in a group anymore
          innerCount = 0; // reset the inner count
        }
      }

      else { // this is just an ordinary character we need to add to output
        output = output + c;
      }

    } // end for

    // Text after the last group, or a whole expression without brackets, is added as one trimmed
    // piece with no word split, so "a eq 1" stays a single condition.
    if (StringUtils.isNotBlank(output)) {
      groups.add(output.trim());
    }
    return groups;

  }

}
