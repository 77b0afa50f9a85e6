package com.selnenia.pg.orion.wsman.util;

import com.selnenia.pg.orion.wsman.WSManException;
import com.selnenia.pg.orion.wsman.sax.EnumeratedObjects;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.namespace.QName;

import org.apache.log4j.Logger;

/**
 * Fills model objects from the property values of enumerated objects. A property goes to the
 * setter whose name is "set" plus the property name (case ignored), or else to the field whose
 * {@code @XmlElement} name or own name is the property name. When a property has setters of
 * several types, a list-typed one is preferred (it gets every value), then the first one whose type
 * the text converts to. Text converts to String, the number types, Boolean, Date (CIM datetime or
 * ISO-8601), enums (through a static {@code fromValue} or by name), JAXBElement, and any class with
 * a no-argument constructor and a {@code setValue} method (the CIM value wrappers). Properties
 * without a target, nil values and values that do not convert are skipped.
 */
public final class PropertyMapper {

    private static final Logger LOGGER = Logger.getLogger(PropertyMapper.class);

    /** Marks a value that does not convert to the wanted type. */
    private static final Object UNCONVERTIBLE = new Object();

    /** Per class: lower-case property name to its setters and fields, setters first. */
    private static final Map<Class<?>, Map<String, List<Object>>> TARGETS =
            new ConcurrentHashMap<Class<?>, Map<String, List<Object>>>();

    private PropertyMapper() {
    }

    /**
     * Maps every object of an enumeration.
     */
    public static <T> List<T> mapAll(EnumeratedObjects objects, Class<T> type) throws WSManException {
        List<T> ret = new ArrayList<T>(objects.size());
        for (Map<String, List<String>> keyValues : objects.getKeyValuesList()) {
            ret.add(map(objects.getNamespace(), keyValues, type));
        }
        return ret;
    }

    /**
     * Creates an object of the type and fills it from the property values.
     *
     * @param namespace the namespace of the properties, used for JAXBElement names
     * @throws WSManException the type has no usable no-argument constructor
     */
    public static <T> T map(String namespace, Map<String, List<String>> keyValues, Class<T> type) throws WSManException {
        T bean;
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            bean = ctor.newInstance();
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw new WSManException("Cannot create " + type.getName() + ": " + e);
        }
        Map<String, List<Object>> targets = targetsOf(type);
        for (Map.Entry<String, List<String>> entry : keyValues.entrySet()) {
            List<Object> candidates = targets.get(entry.getKey().toLowerCase(Locale.ROOT));
            if (candidates == null) {
                LOGGER.trace("No property " + entry.getKey() + " in " + type.getSimpleName());
                continue;
            }
            assign(bean, candidates, namespace, entry.getKey(), entry.getValue());
        }
        return bean;
    }

    private static void assign(Object bean, List<Object> candidates, String namespace, String key, List<String> values) {
        for (Object candidate : candidates) {
            Type type = candidate instanceof Method ? ((Method) candidate).getGenericParameterTypes()[0]
                    : ((Field) candidate).getGenericType();
            Object value = convert(values, type, new QName(namespace == null ? "" : namespace, key));
            if (value == UNCONVERTIBLE) {
                continue;
            }
            if (value == null) {
                // nil or absent value: leave the default
                return;
            }
            try {
                if (candidate instanceof Method) {
                    ((Method) candidate).invoke(bean, value);
                } else {
                    ((Field) candidate).set(bean, value);
                }
            } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
                LOGGER.warn("Cannot set " + key + " of " + bean.getClass().getSimpleName() + " to " + values, e);
            }
            return;
        }
        LOGGER.debug("Value " + values + " of " + key + " does not fit " + bean.getClass().getSimpleName());
    }

    private static Map<String, List<Object>> targetsOf(Class<?> type) {
        Map<String, List<Object>> ret = TARGETS.get(type);
        if (ret != null) {
            return ret;
        }
        ret = new HashMap<String, List<Object>>();
        List<Method> setters = new ArrayList<Method>();
        for (Method m : type.getMethods()) {
            if (m.getName().length() > 3 && m.getName().startsWith("set") && m.getParameterCount() == 1
                    && !Modifier.isStatic(m.getModifiers())) {
                setters.add(m);
            }
        }
        // list-typed setters first, so a repeated property keeps every value
        for (int pass = 0; pass < 2; pass++) {
            for (Method m : setters) {
                boolean isList = Collection.class.isAssignableFrom(m.getParameterTypes()[0]);
                if (isList == (pass == 0)) {
                    add(ret, m.getName().substring(3), m);
                }
            }
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
                    continue;
                }
                XmlElement xe = f.getAnnotation(XmlElement.class);
                String name = xe == null || "##default".equals(xe.name()) ? f.getName() : xe.name();
                f.setAccessible(true);
                add(ret, name, f);
                if (!name.equals(f.getName())) {
                    add(ret, f.getName(), f);
                }
            }
        }
        TARGETS.put(type, ret);
        return ret;
    }

    private static void add(Map<String, List<Object>> targets, String name, Object target) {
        String key = name.toLowerCase(Locale.ROOT);
        List<Object> list = targets.get(key);
        if (list == null) {
            list = new ArrayList<Object>();
            targets.put(key, list);
        }
        if (!list.contains(target)) {
            list.add(target);
        }
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static Type typeArgument(Type type) {
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return String.class;
    }

    /**
     * Converts the values to the type: a collection type takes every non-nil value, any other
     * type the first. Returns null when there is no value or only nil ones.
     */
    static Object convert(List<String> values, Type type, QName name) {
        if (values == null || values.stream().allMatch(v -> v == null)) {
            return null;
        }
        Class<?> raw = rawClass(type);
        if (Collection.class.isAssignableFrom(raw)) {
            if (!raw.isAssignableFrom(ArrayList.class)) {
                return UNCONVERTIBLE;
            }
            List<Object> ret = new ArrayList<Object>();
            for (String v : values) {
                if (v != null) {
                    Object o = convertOne(v, typeArgument(type), name);
                    if (o == UNCONVERTIBLE) {
                        return UNCONVERTIBLE;
                    }
                    ret.add(o);
                }
            }
            return ret;
        }
        return values.get(0) == null ? null : convertOne(values.get(0), type, name);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convertOne(String v, Type type, QName name) {
        Class<?> c = rawClass(type);
        String t = v.trim();
        try {
            if (c == String.class || c == Object.class || c == CharSequence.class) {
                return v;
            } else if (c == Integer.class || c == int.class) {
                return Integer.valueOf(t);
            } else if (c == Long.class || c == long.class) {
                return Long.valueOf(t);
            } else if (c == Short.class || c == short.class) {
                return Short.valueOf(t);
            } else if (c == Byte.class || c == byte.class) {
                return Byte.valueOf(t);
            } else if (c == Double.class || c == double.class) {
                return Double.valueOf(t);
            } else if (c == Float.class || c == float.class) {
                return Float.valueOf(t);
            } else if (c == BigInteger.class) {
                return new BigInteger(t);
            } else if (c == BigDecimal.class) {
                return new BigDecimal(t);
            } else if (c == Boolean.class || c == boolean.class) {
                if ("true".equalsIgnoreCase(t) || "1".equals(t)) {
                    return Boolean.TRUE;
                }
                if ("false".equalsIgnoreCase(t) || "0".equals(t)) {
                    return Boolean.FALSE;
                }
                return UNCONVERTIBLE;
            } else if (c == Date.class) {
                return WSManUtils.parseCimDateTime(t);
            } else if (c.isEnum()) {
                return toEnum((Class<? extends Enum>) c, t);
            } else if (c == JAXBElement.class) {
                Class<?> valueType = rawClass(typeArgument(type));
                Object value = convertOne(v, valueType, name);
                return value == UNCONVERTIBLE ? value : new JAXBElement(name, valueType, value);
            }
            return toWrapper(c, v, name);
        } catch (NumberFormatException | ParseException e) {
            return UNCONVERTIBLE;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object toEnum(Class<? extends Enum> c, String t) {
        for (Method m : c.getMethods()) {
            if ("fromValue".equals(m.getName()) && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1) {
                Object arg = convertOne(t, m.getParameterTypes()[0], null);
                if (arg != UNCONVERTIBLE) {
                    try {
                        return m.invoke(null, arg);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // not one of its values; try the names
                    }
                }
            }
        }
        for (Enum e : c.getEnumConstants()) {
            if (e.name().equalsIgnoreCase(t)) {
                return e;
            }
        }
        return UNCONVERTIBLE;
    }

    /**
     * A value wrapper: a concrete class with a no-argument constructor and a setValue method.
     */
    private static Object toWrapper(Class<?> c, String v, QName name) {
        if (c.isInterface() || Modifier.isAbstract(c.getModifiers()) || c.isPrimitive()) {
            return UNCONVERTIBLE;
        }
        for (Method m : c.getMethods()) {
            if ("setValue".equals(m.getName()) && m.getParameterCount() == 1) {
                Object value = convertOne(v, m.getGenericParameterTypes()[0], name);
                if (value == UNCONVERTIBLE) {
                    continue;
                }
                try {
                    Object wrapper = c.getConstructor().newInstance();
                    m.invoke(wrapper, value);
                    return wrapper;
                } catch (NoSuchMethodException | InstantiationException | IllegalAccessException
                        | InvocationTargetException e) {
                    return UNCONVERTIBLE;
                }
            }
        }
        return UNCONVERTIBLE;
    }
}
