package com.selnenia.asm.asmcore.asmmanager.util;

import com.selnenia.asm.alcm.client.model.ASMVersion;
import com.selnenia.asm.alcm.client.model.Appliance;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;

/**
 * Helpers of the manager's services.
 */
public final class AsmManagerUtil {

    private AsmManagerUtil() {
    }

    /**
     * @return the user id (user_seq_id) of the user the request is made for; 0 for the system
     */
    public static long getUserId() {
        Long userId = PFXMUserDetails.fromContext().getAuthToken().getUserId();
        return userId == null ? 0L : userId;
    }

    /**
     * @param appliance the appliance, as the appliance lifecycle service reports it
     * @return whether a newer appliance version than the installed one is available
     */
    public static boolean isApplianceUpdateAvailable(Appliance appliance) {
        if (appliance == null || appliance.getAsmVersion() == null) {
            return false;
        }
        ASMVersion version = appliance.getAsmVersion();
        return StringUtils.isNotBlank(version.getAvailableVersion())
                && !StringUtils.equals(version.getAvailableVersion(), version.getVersion());
    }

    /**
     * Filters and sorts a list in memory, by the sort and filter parameters of a REST list request.
     * A column's value is text, a date (as ISO-8601 text), an enum (by name) or a collection of
     * those, which a filter matches when one of its elements does; eq matches equal text and co
     * text that contains a value, both in any case.
     *
     * @param items the items
     * @param columns the columns that may be sorted and filtered on, each with its value of an item
     * @param sort the sort parameter, or null
     * @param filter the filter parameters, or null
     * @return the items that match every filter, in the order the sort asks for
     * @throws javax.ws.rs.WebApplicationException (400) for a malformed sort or filter, or an unknown column
     */
    public static <T> List<T> filterAndSort(Collection<T> items, Map<String, Function<T, Object>> columns,
            String sort, List<String> filter) {
        List<FilterParamParser.FilterInfo> filterInfos = new FilterParamParser(filter, columns.keySet()).parse();
        Stream<T> matching = items.stream().filter(item -> filterInfos.stream().allMatch(info ->
                texts(columns.get(info.getColumnName()).apply(item)).anyMatch(text -> info.getColumnValue().stream()
                        .anyMatch(value -> info.getFilterOperator() == FilterParamParser.FilterOperator.CONTAIN
                                ? StringUtils.containsIgnoreCase(text, value) : StringUtils.equalsIgnoreCase(text, value)))));
        Comparator<T> order = (a, b) -> 0;
        for (SortParamParser.SortInfo info : StringUtils.isBlank(sort) ? Collections.<SortParamParser.SortInfo>emptyList()
                : new SortParamParser(sort, columns.keySet()).parse()) {
            Function<T, Object> column = columns.get(info.getColumnName());
            Comparator<T> byColumn = Comparator.comparing(item -> texts(column.apply(item)).findFirst().orElse(null),
                    Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
            order = order.thenComparing(info.getSortOrder() == SortParamParser.SortOrder.DESC ? byColumn.reversed() : byColumn);
        }
        return matching.sorted(order).collect(Collectors.toList());
    }

    /**
     * @return the items from offset on, at most limit of them (null: no bound)
     */
    public static <T> List<T> page(List<T> items, Integer offset, Integer limit) {
        return items.stream().skip(offset == null ? 0 : Math.max(offset, 0))
                .limit(limit == null ? Long.MAX_VALUE : Math.max(limit, 0)).collect(Collectors.toList());
    }

    private static Stream<String> texts(Object value) {
        if (value instanceof Collection) {
            return ((Collection<?>) value).stream().flatMap(AsmManagerUtil::texts);
        }
        if (value == null) {
            return Stream.empty();
        }
        return Stream.of(value instanceof Date ? ((Date) value).toInstant().toString()
                : value instanceof Enum ? ((Enum<?>) value).name() : value.toString());
    }
}
