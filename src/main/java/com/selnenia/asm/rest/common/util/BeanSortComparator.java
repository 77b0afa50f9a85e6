/*
 * Orders beans by a list of columns, each read reflectively and compared ascending or descending;
 * a later column is consulted only when all earlier ones tie. compareValue puts nulls first,
 * compares Strings ignoring case, and hands every other pair to ComparableComparator, so the
 * values of a non-String column must be mutually comparable. getProperty is shared with
 * BeanFilterUtil, so dotted paths and the "class" pseudo-column mean the same thing when filtering
 * and when sorting.
 */
package com.selnenia.asm.rest.common.util;

import com.selnenia.asm.rest.common.exception.RestCommonInternalErrorException;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.beanutils.NestedNullException;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.collections.comparators.ComparableComparator;

/**
 * Sort a collection of objects based on reflection using the Java Bean convention of
 * a noargs constructor, get methods for fields, and no fancy fluent style interfaces.
 *
 * @param <T> Bean type being sorted
 */
public class BeanSortComparator<T> implements Comparator<T> {
    /**
     * Pseudo-column resolved by getProperty to the bean's simple class name rather than through a
     * getter.
     */
    public static final String CLASS_COLUMN_NAME = "class";
    /** List of sort columns to sort based on (and what order to sort by for each) */
    private List<SortParamParser.SortInfo> sortInfos;
    private Comparator comparator;

    public BeanSortComparator(List<SortParamParser.SortInfo> sortInfos) {

        // Read-only view: the comparator cannot change the list, but later changes to the caller's
        // list still show through.
        this.sortInfos = Collections.unmodifiableList(sortInfos);

        // Used for all non-String, non-null pairs.
        comparator = ComparableComparator.getInstance();
    }

    private int compareValue(Object value1, Object value2) {
        // Nulls sort before any value ascending; the negation for DESC puts them last.
        if (value1 == null || value2 == null) {
            if (value1 == null && value2 == null) {
                return 0;
            } else if (value1 == null) {
                return -1;
            } else {
                return 1;
            }
        } else if (value1 instanceof String && value2 instanceof String) {
            String s1 = (String) value1;
            String s2 = (String) value2;
            // "abc" sorts before "ABD", and "Server" equals "server", so those fall through to the
            // next sort column.
            return String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
        }

        return comparator.compare(value1, value2);
    }

    @Override
    public int compare(T o1, T o2) {
        // With no sort columns, every pair compares as 0.
        int ret = 0;

        for (SortParamParser.SortInfo sortInfo : sortInfos) {
            String columnName = sortInfo.getColumnName();
            SortParamParser.SortOrder sortOrder = sortInfo.getSortOrder();

            Object value1 = getProperty(o1, columnName);
            Object value2 = getProperty(o2, columnName);

            switch (sortOrder) {
                case DEFAULT:
                case ASC:
                    ret = compareValue(value1, value2);
                    break;
                case DESC:
                    // Descending reverses the ascending result, including the order of nulls.
                    ret = -1 * compareValue(value1, value2);
                    break;
                default:
                    throw new RestCommonInternalErrorException("Invalid sort order: " + sortOrder);
            }

            // Stop at the first column that differs
            if (ret != 0) {
                break;
            }
        }

        return ret;
    }

    /**
     * Get property from bean with respecting columns that specify e.g. <code>myColumn.otherColumn</code>
     *
     * @param bean Bean to get property from
     * @param columnName e.g., <code>myColumn.otherColumn</code>
     * @return value of bean at columnName
     */
    static Object getProperty(Object bean, String columnName) {
        // Column names ending in ".class" need the preceding path resolved first, because the
        // class name is not a bean property.
        final String suffix = "." + CLASS_COLUMN_NAME;
        if (columnName.endsWith(suffix)) {
            // For "owner.class", the "owner" value is read and its simple class name returned;
            // longer paths such as "a.b.class" resolve through the recursive call.
            String beginningColumnName = columnName.substring(0, columnName.length() - suffix.length());
            bean = getProperty(bean, beginningColumnName);

            return getProperty(bean, CLASS_COLUMN_NAME);
        } else if (CLASS_COLUMN_NAME.equals(columnName)) {
            // A null bean, for example a null intermediate from a ".class" path, yields null
            // rather than an error.
            return bean == null ? null : bean.getClass().getSimpleName();
        } else {
            try {
                // PropertyUtils resolves dotted nested paths and throws NestedNullException when
                // an intermediate value is null, which is mapped to null below.
                return PropertyUtils.getProperty(bean, columnName);
            } catch (NestedNullException e) {
                return null;
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // A missing or inaccessible getter, or an exception thrown by the getter, fails
                // the whole sort or filter as an internal error.
                throw new RestCommonInternalErrorException("Unable to retrieve column '" + columnName + "' from bean " + bean, e);
            }
        }
    }
}
