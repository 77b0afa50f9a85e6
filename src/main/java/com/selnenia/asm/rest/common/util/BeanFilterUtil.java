/*
 * Keeps the beans of a list that satisfy every filter, in their input order. Each filter's column
 * is read with BeanSortComparator.getProperty, so dotted paths and the "class" pseudo-column work
 * as they do when sorting. beanMatchesFilter picks the test by operator. EQUAL converts the
 * filter's strings to the property's runtime type (String, an enum, or a boxed number or Boolean
 * through its static valueOf) and compares with equals. CONTAIN does substring tests on String
 * properties only. Bad filter values and a CONTAIN on a non-String column are reported inside the
 * class by two marker exceptions and turned into BeanFilterUtilException with a localized message.
 */
package com.selnenia.asm.rest.common.util;

import com.selnenia.asm.rest.common.RestCommonMessages;
import com.selnenia.asm.rest.common.exception.BeanFilterUtilException;
import com.selnenia.asm.rest.common.exception.RestCommonInternalErrorException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for Filtering lists of POJOs that follow the Java Beans conventions.
 *
 */
public final class BeanFilterUtil {

    /**
     * Private constructor: the class has only static members and is never instantiated.
     */
    private BeanFilterUtil() {
    }

    /**
     * Classes we support for columns
     */
    private static final Class[] SUPPORTED_COLUMN_TYPES = {Byte.class, Short.class, Integer.class, Long.class,
            Float.class, Double.class, Boolean.class};



    /**
     * Filter the provided list of beans, returning any beans that match all filters
     *
     * @param filters List of restricting filters to be used
     * @param beans List of beans to be filtered (does not have to be previously sorted)
     * @param <T> Type of list element
     * @return filtered list of beans (preserving the order from the incoming list)
     *
     * @throws BeanFilterUtilException if there was a fatal internal error (possibly an invalid column name) in filtering.
     */
    public static <T> List<T> filterBeans(List<FilterParamParser.FilterInfo> filters, List<T> beans) {
        // A new list is built; the incoming list is only read.
        List<T> ret = new ArrayList<>();

        for (T bean : beans) {
            // Starts true so that an empty filter list keeps every bean.
            boolean match = true;

            for (FilterParamParser.FilterInfo filter : filters) {
                // Filters are ANDed: the first filter that fails ends the loop for this bean.
                match = beanMatchesFilter(bean, filter);

                if (!match) {
                    break;
                }
            }

            if (match) {
                ret.add(bean);
            }
        }

        return ret;
    }

    /**
     * Does this bean match this filter?
     *
     * @param bean Bean to be tested (as part of a filter)
     * @param filter filter to apply to bean
     * @param <T> Type of bean
     * @return if the bean matches the filter
     */
    private static <T> boolean beanMatchesFilter(T bean, FilterParamParser.FilterInfo filter) {
        // Incomplete filters are a caller error and raise IllegalArgumentException, not
        // BeanFilterUtilException.
        if (filter.getColumnName() == null || filter.getFilterOperator() == null || filter.getColumnValue() == null) {
            throw new IllegalArgumentException("Filter fields cannot be null");
        }

        // An empty value list matches nothing, even when the property is null.
        if (filter.getColumnValue().size() <= 0) {
            return false;
        }

        String columnName = filter.getColumnName();
        // A null part of a nested path yields null here; an unknown column raises
        // RestCommonInternalErrorException from getProperty.
        Object property = BeanSortComparator.getProperty(bean, columnName);

        // A null property only matches when all filter values are null as well
        if (property == null) {
            return allValuesNull(filter.getColumnValue());
        }

        switch (filter.getFilterOperator()) {
            case EQUAL:
                try {
                    // Matches when any one value equals the property; a value that cannot be
                    // converted to the property's type is reported with the offending text.
                    return aValueIsEqual(property, filter.getColumnValue());
                } catch (InvalidFilterValueException e) {
                    throw new BeanFilterUtilException(RestCommonMessages.invalidFilterValue(columnName, e.getInvalidStringValue()));
                }
            case CONTAIN:
                try {
                    // CONTAIN is only defined for String properties; on any other type the whole
                    // request fails instead of the bean being skipped.
                    return aValueIsContainedIn(property, filter.getColumnValue());
                } catch (InvalidContainsFilterException e) {
                    throw new BeanFilterUtilException(RestCommonMessages.invalidContainsFilter(columnName));
                }
            default:
                // Reached only by an operator that has no case above.
                throw new RestCommonInternalErrorException("Unhandled filter operator: " + filter.getFilterOperator());
        }
    }

    /**
     * @param property Property to test
     * @param values List of values in columnValue as Strings
     * @return Is any of the values contained in property
     * @throws InvalidContainsFilterException if this filter is not meant for a String property
     */
    static boolean aValueIsContainedIn(Object property, List<String> values) throws InvalidContainsFilterException {
        // Callers must handle null properties first; beanMatchesFilter does so before calling
        // here.
        if (property == null) {
            throw new IllegalArgumentException("Property must not be null");
        }

        Class<?> propertyClass = property.getClass();
        // Passes for String properties; any other runtime type is rejected.
        if (!propertyClass.isAssignableFrom(String.class)) {
            throw new InvalidContainsFilterException();
        }

        String cast = String.class.cast(property);

        for (String value : values) {
            // Null values are skipped and the test is case-sensitive: property "server-01" with
            // values ["xx", "01"] matches on "01", but "Server" would not match it.
            if (value != null && cast.contains(value)) {
                return true;
            }
        }

        return false;
    }

    /**
     * @param property Property to test
     * @param values List of string values from columnValue to test for (already checked that size > 0)
     * @return Is property equal to any of the values?
     * @throws InvalidFilterValueException
     */
    static boolean aValueIsEqual(Object property, List<String> values) throws InvalidFilterValueException {
        if (property == null) {
            throw new IllegalArgumentException("Property must not be null");
        }

        Class<?> propertyClass = property.getClass();
        // String equality is exact and case-sensitive, unlike sorting, which ignores case.
        if (propertyClass.isAssignableFrom(String.class)) {
            return aTypedValueIsEqual(String.class.cast(property), values);
        } else if (property instanceof Enum) {
            Class<?> enumClass = ((Enum<?>) property).getDeclaringClass();
            List<Enum> enums = new ArrayList<>();
            for (String value : values) {
                try {
                    @SuppressWarnings(value = { "rawtypes", "unchecked" })
                    Enum anEnum = Enum.valueOf((Class) enumClass, value);
                    enums.add(anEnum);
                } catch (IllegalArgumentException e) {
                    throw new InvalidFilterValueException(value);
                }
            }
            return aTypedValueIsEqual(Enum.class.cast(property), enums);
        } else {
            // The boxed types are final, so this matches only the property's exact class. For an
            // Integer property with values ["5", "7"], the values become [5, 7], and a property of
            // 7 matches.
            for (Class aClass : SUPPORTED_COLUMN_TYPES) {
                if (propertyClass.isAssignableFrom(aClass)) {
                    // Conversion is repeated for every bean, and a single bad value fails the
                    // whole filter even if another value would match.
                    List castValues = convertStringList(values, aClass);
                    return aTypedValueIsEqual(property, castValues);
                }
            }

            // Type not supported for filtering and not a class we know --
            // only option is that they are not equal
            return false;
        }
    }

    /**
     * Convert a list of strings to a list of objects of a given class
     *
     * @param values List of Strings to convert
     * @param aClass Class of resulting List
     * @param <T> Class to convert to
     *
     * @return List of aClass objects
     * @throws InvalidFilterValueException
     */
    private static <T> List<T> convertStringList(List<String> values, Class<T> aClass) throws InvalidFilterValueException {
        // Result has the same size and order as the input strings.
        List castValues = new ArrayList(values.size());

        for (String value : values) {
            @SuppressWarnings(value = { "rawtypes", "unchecked" })
            T o = convertString(value, aClass);

            castValues.add(o);
        }

        return castValues;
    }

    /**
     * Utility method to convert a single String to a given class (typically by finding a static valueOf(String) method).
     *
     * @param stringValue String to be converted
     * @param aClass Type to convert to
     * @param <T> Type to convert to (same as @{code aClass}'s type)
     *
     * @return properly converted value
     * @throws InvalidFilterValueException if passed in string is not convertable to @{code aClass}
     * @throws RestCommonInternalErrorException if passed in type is not supported for conversion
     */
    private static <T> T convertString(String stringValue, Class<T> aClass)
            throws InvalidFilterValueException {
        try {
            // getMethod finds public methods only; the supported types all declare a public static
            // valueOf(String).
            Method m = aClass.getMethod("valueOf", String.class);

            // Checks that valueOf returns aClass or a subtype, so the cast below cannot fail.
            if (!aClass.isAssignableFrom(m.getReturnType())) {
                throw new RestCommonInternalErrorException(aClass.getSimpleName() + ".valueOf(String) returns unexpected type " + m.getReturnType().getSimpleName());
            }
            // valueOf is static, so Method.invoke ignores the receiver passed here.
            Object invoke = m.invoke(aClass, stringValue);

            return aClass.cast(invoke);
        } catch (InvocationTargetException e) {
            // Bad text makes the parsers throw NumberFormatException, a subclass of
            // IllegalArgumentException, so "abc" for an Integer column becomes
            // InvalidFilterValueException("abc"); any other failure inside valueOf is treated as
            // an internal error.
            if (e.getTargetException() instanceof IllegalArgumentException) {
                throw new InvalidFilterValueException(stringValue);
            } else {
                throw new RestCommonInternalErrorException(e);
            }
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new RestCommonInternalErrorException(e);
        }
    }

    /**
     * Utility method to test if a value is among a list of matches in a typesafe manner
     *
     * @param property Value to be tested
     * @param values List of values to test equality of value against
     * @param <T> Common type of property and values
     *
     * @return Is a value in @{code values} equal to @{code property}
     */
    private static <T> boolean aTypedValueIsEqual(T property, List<T> values) {
        if (property == null) {
            throw new IllegalArgumentException("Property must not be null");
        }

        for (T value : values) {
            // Uses the property's equals, so values must already be of the property's type:
            // Integer 5 would not equal Long 5.
            if (property.equals(value)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Utility method to be used returning if all of the provided values are null (not just blank strings)
     *
     * @param values values to run through null test
     * @return Is all of the values null
     */
    private static boolean allValuesNull(List<String> values) {
        // An empty list counts as all null; beanMatchesFilter returns earlier for empty lists, so
        // that case never reaches here from there.
        for (String s : values) {
            if (s != null) {
                return false;
            }
        }

        return true;
    }

    /**
     * Used internally as a marker that the class of this column value is not meant for "contain" filter types
     */
    static class InvalidContainsFilterException extends Exception {
        private static final long serialVersionUID = 480257867942744841L;
    }

    /**
     * Used internally as a marker that the string value for an object was invalid for it's respective class type (typically Enum types)
     */
    static class InvalidFilterValueException extends Throwable {
        private static final long serialVersionUID = 5125634215289660829L;

        /**
         * The raw filter string that failed conversion, quoted back in the error message.
         */
        private final String invalidStringValue;

        public InvalidFilterValueException(String invalidStringValue) {
            this.invalidStringValue = invalidStringValue;
        }

        String getInvalidStringValue() {
            return invalidStringValue;
        }
    }
}
