package com.selnenia.asm.rest.common.util;

import com.selnenia.asm.rest.common.RestCommonMessages;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

/**
 * Parses the filter query parameters of a REST list request into {@link FilterInfo} objects.
 * Each filter is one comma-separated string: an operator, a column and one or more values, such
 * as {@code eq,name,server1} or {@code co,label,default}. The operators are {@code eq} (the column
 * equals one of the values) and {@code co} or {@code contains} (the column contains one of the
 * values). Several filters all have to match. Values cannot contain commas.
 * <p>
 * A malformed filter, an unknown operator or a column outside the valid columns is answered with
 * 400 Bad Request.
 * </p>
 */
public class FilterParamParser {

    public static final char FILTER_DELIMITER = ',';
    public static final String FILTER_DELIMITER_STR = ",";

    /**
     * How a filter compares the column with its values.
     */
    public static enum FilterOperator {
        /** The column equals one of the values. */
        EQUAL("eq"),
        /** The column contains one of the values. */
        CONTAIN("co", "contains");

        private final String[] operatorNames;

        FilterOperator(String... operatorNames) {
            this.operatorNames = operatorNames;
        }

        /**
         * @return the operator as written in a filter, such as "eq"
         */
        public String getOperatorName() {
            return operatorNames[0];
        }

        /**
         * @param operatorName the operator as written in a filter, in any case
         * @return the operator, or null when the name is unknown
         */
        public static FilterOperator fromOperatorName(String operatorName) {
            for (FilterOperator operator : values()) {
                for (String name : operator.operatorNames) {
                    if (name.equalsIgnoreCase(operatorName)) {
                        return operator;
                    }
                }
            }
            return null;
        }
    }

    private final List<String> filterParams;
    private final Set<String> validColumns;

    /**
     * @param filterParams the filter parameters, one filter each; may be null
     * @param validColumns the columns that may be filtered on; null allows any column
     */
    public FilterParamParser(List<String> filterParams, Set<String> validColumns) {
        this.filterParams = filterParams;
        this.validColumns = validColumns;
    }

    /**
     * Parses every filter parameter; blank parameters are skipped.
     *
     * @return the filters, in parameter order, in a list that the caller may add to
     * @throws WebApplicationException (400) for a filter that is malformed, has an unknown
     *         operator or names a column that is not valid
     */
    public List<FilterInfo> parse() throws WebApplicationException {
        List<FilterInfo> filterInfos = new ArrayList<>();
        if (filterParams != null) {
            for (String filterParam : filterParams) {
                if (filterParam == null || filterParam.trim().isEmpty()) {
                    continue;
                }
                List<String> tokens = new ArrayList<>();
                Collections.addAll(tokens, filterParam.split(FILTER_DELIMITER_STR, -1));
                filterInfos.add(new FilterInfo(tokens));
            }
        }
        return filterInfos;
    }

    /**
     * One parsed filter: its column, its operator and its values. It is created through a parser
     * ({@code parser.new FilterInfo(tokens)}) so that the column is checked against that parser's
     * valid columns.
     */
    public class FilterInfo {
        private final String columnName;
        private final FilterOperator filterOperator;
        private final List<String> columnValue;

        /**
         * @param tokens the filter's parts: the operator, the column, then one or more values,
         *        such as ["eq", "systemUser", "false"]
         * @throws WebApplicationException (400) for a filter that is malformed, has an unknown
         *         operator or names a column that is not valid
         */
        public FilterInfo(List<String> tokens) throws WebApplicationException {
            String filter = tokens == null ? "" : String.join(FILTER_DELIMITER_STR, tokens);
            if (tokens == null || tokens.size() < 3) {
                String column = tokens != null && tokens.size() > 1 ? tokens.get(1).trim() : "";
                throw invalidFilter(column, filter);
            }
            String operatorName = tokens.get(0) == null ? "" : tokens.get(0).trim();
            String column = tokens.get(1) == null ? "" : tokens.get(1).trim();

            FilterOperator operator = FilterOperator.fromOperatorName(operatorName);
            if (operator == null || column.isEmpty()) {
                throw invalidFilter(column, filter);
            }
            if (validColumns != null && !validColumns.contains(column)) {
                throw invalidFilter(column, filter);
            }
            this.columnName = column;
            this.filterOperator = operator;
            this.columnValue = new ArrayList<>(tokens.subList(2, tokens.size()));
        }

        private WebApplicationException invalidFilter(String column, String filter) {
            return new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    RestCommonMessages.invalidFilterValue(column, filter));
        }

        public String getColumnName() {
            return columnName;
        }

        public FilterOperator getFilterOperator() {
            return filterOperator;
        }

        /**
         * @return the values, at least one, in the order given
         */
        public List<String> getColumnValue() {
            return columnValue;
        }

        /**
         * Whether the filter was given as a plain column=value query parameter rather than in the
         * filter syntax. This parser reads the filter syntax only, so none of its filters is
         * simple, and a request rebuilt from them passes each one back as a filter parameter.
         *
         * @return false
         */
        public boolean isSimpleFilter() {
            return false;
        }

        /**
         * @return the filter in the syntax that {@link FilterParamParser#parse()} reads, such as
         *         "eq,name,server1", for a filter parameter of a follow-up request
         */
        public String buildValueString() {
            StringBuilder sb = new StringBuilder(filterOperator.getOperatorName());
            sb.append(FILTER_DELIMITER).append(columnName);
            for (String value : columnValue) {
                sb.append(FILTER_DELIMITER).append(value);
            }
            return sb.toString();
        }

        @Override
        public String toString() {
            return buildValueString();
        }
    }
}
