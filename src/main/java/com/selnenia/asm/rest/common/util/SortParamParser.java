/*
 * Turns a comma-separated sort value such as "name,-date" into an ordered list of SortInfo
 * entries, and turns such a list back into that text. A parser instance holds the raw value and an
 * optional set of allowed column names. parse() fills and returns the parser's own list, which
 * getSortInfos() later exposes, so callers share that list rather than a copy. A leading "-" marks
 * a column descending and anything else ascending. An empty piece, a bare "-" or a column outside
 * the allowed set stops parsing with a 400 Bad Request.
 */
package com.selnenia.asm.rest.common.util;

import com.selnenia.asm.rest.common.RestCommonMessages;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

public class SortParamParser {

    public static final char COLUMN_DELIMITER = ',';
    public static final String COLUMN_DELIMITER_STR = ",";

    public static enum SortOrder {
        DEFAULT, ASC, DESC
    }

    private String sortParam;
    /**
     * Reused across parse() calls and cleared at the start of each one.
     */
    private List<SortInfo> sortInfos = new LinkedList<>();
    /**
     * When null, any non-empty column name is accepted.
     */
    private Set<String> validColumns;

    public SortParamParser(String sortParam, Set<String> validColumns) {
        this.sortParam = sortParam;
        this.validColumns = validColumns;
    }

    public List<SortInfo> parse() throws WebApplicationException {
        // Clearing first stops a repeated parse() from appending a second copy of the entries.
        sortInfos.clear();
        if (null != this.sortParam && sortParam.trim().length() > 0) {
            // String.split drops trailing empty strings, so "a,b," yields two pieces and passes,
            // while "a,,b" or ",a" yields an empty piece and is rejected below. Each piece is
            // trimmed, so " a , -b " gives a ascending, then b descending.
            String[] columnInfos = sortParam.split(COLUMN_DELIMITER_STR);
            for (String columnInfo : columnInfos) {
                columnInfo = columnInfo.trim();
                if (columnInfo.length() > 0) {
                    SortInfo info = parseSortInfo(columnInfo);
                    sortInfos.add(info);
                } else {
                    throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, RestCommonMessages.emptySortParameter(sortParam));
                }
            }
        }

        return sortInfos;
    }

    private SortInfo parseSortInfo(String columnInfo) {
        if (StringUtils.isEmpty(columnInfo)) {
            return null;
        }
        String columnName = columnInfo;
        SortOrder sortOrder = getSortOrder(columnInfo);
        if (SortOrder.DESC == sortOrder) {
            // Only the first character is removed, and the rest is not trimmed again: "--a"
            // becomes column "-a" descending, and "- a" becomes " a".
            columnName = columnInfo.substring(1);
        }
        // Reached for a bare "-", whose name is empty once the dash is stripped.
        if(null == columnName || columnName.length() == 0) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, RestCommonMessages.emptySortParameter(""));
        }

        if (null != this.validColumns && !this.validColumns.contains(columnName)) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, RestCommonMessages.invalidSortColumn(columnName));
        }

        return new SortInfo(columnName, sortOrder);
    }

    /**
     * Never returns DEFAULT, only ASC or DESC.
     */
    private static SortOrder getSortOrder(String columnInfo) {
        SortOrder order = SortOrder.ASC;
        if (columnInfo.startsWith("-")) {
            order = SortOrder.DESC;
        }
        return order;
    }

    /**
     * A null list maps to null and an empty list to "". Otherwise [name ASC, date DESC] becomes
     * "name,-date"; DEFAULT and ASC are both written without a prefix.
     */
    public static String buildQueryParam(List<SortInfo> sortInfos) {
        if (sortInfos == null) {
            return null;
        }

        if (sortInfos.size() == 0) {
            return "";
        }

        StringBuilder ret = new StringBuilder();
        for (SortInfo sortInfo : sortInfos) {
            if (SortOrder.DESC.equals(sortInfo.getSortOrder())) {
                ret.append('-');
            }

            ret.append(sortInfo.getColumnName());
            ret.append(SortParamParser.COLUMN_DELIMITER);
        }

        // Drops the delimiter appended after the last column; the list is non-empty here, so there
        // is always one to remove.
        ret.deleteCharAt(ret.length() - 1);
        return ret.toString();
    }

    public List<SortInfo> getSortInfos() {
        return this.sortInfos;
    }

    public static class SortInfo {
        private String columnName;

        /**
         * The constructor always overwrites this initializer, so DEFAULT remains only when it is
         * passed in explicitly.
         */
        private SortOrder sortOrder = SortOrder.DEFAULT;

        public SortInfo(String columnName, SortOrder sortOrder) {
            this.columnName = columnName;
            this.sortOrder = sortOrder;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public SortOrder getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(SortOrder sortOrder) {
            this.sortOrder = sortOrder;
        }
    }

}
