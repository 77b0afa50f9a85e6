package com.selnenia.pg.orion.common.utilities;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Object inspection helpers.
 */
public final class ObjectInspector {

    private ObjectInspector() {
    }
    
    private static final boolean IS_EXCLUDABLE = Boolean.TRUE;
    private static final boolean NOT_EXCLUDABLE = Boolean.FALSE;
    
    private static final Logger _logger = Logger.getLogger(ObjectInspector.class);

    /**
     * <p />
     * This method is used to search an arbitrary object <code>tgtObj</code>
     * for all the entries of the object of a specified class
     * <code>searchCls</code>, following public getters, arrays, lists and sets.
     * </p>
     * <p />
     * <b>Warning: This method may run for a long time, depending on the size of the object graph.</b>
     * </p>
     *
     * @param <T>       - type of the objects being searched for.
     * @param searchCls - the <code>Class</code> object for the entries
     *                    that should be searched for.  When this Class references an interface, then
     *                    all objects that implement that interface will be returned.
     * @param tgtObj    - the target of the search.
     *
     * @return a <code>List<T></code> with all the objects found to be instances
     *         of <code>searchCls</code>, or the empty <code>List<T></code> if no such objects
     *         are found.
     *
     * @throws NullPointerException If any of the specified input parameters are <code>null</code>.
     */
    public static <T> List<T> findInstancesOfType(Class searchCls, Object tgtObj) {
        if (searchCls == null) {
            String msg = "Aborting findInstancesOfType() due to null searchCls parameter.";
            throw new NullPointerException(msg);
        }
        if (tgtObj == null) {
            String msg = "Aborting findInstancesOfType() due to null tgtObj parameter.";
            throw new NullPointerException(msg);
        }
        LinkedList<T> resultList = new LinkedList<T>();
        //This HashSet protect us against circular references.
        HashSet traversed = new HashSet();
        findInstancesOfType(searchCls, tgtObj, resultList, traversed);
        return resultList;
    }

    @SuppressWarnings("unchecked")
	private static <T> void findInstancesOfType(Class<?> searchCls, Object tgtObj, List<T> resultList, HashSet traversed) {
        if (tgtObj == null) {
            return;
        }
        if (traversed.contains(tgtObj)) {
            return;
        }
        traversed.add(tgtObj);

        if (searchCls.isAssignableFrom(tgtObj.getClass())) {
            resultList.add((T) tgtObj);
            return;
        }

        Class tgtCls = tgtObj.getClass();
        if (isExcludable(tgtCls)) {
            return;
        }

        if (tgtCls.isArray()) {
            Class componentCls = tgtCls.getComponentType();
            if (isExcludable(componentCls)) {
                return;
            }
            int len = Array.getLength(tgtObj);
            for (int i = 0; i < len; i++) {
                Object o = Array.get(tgtObj, i);
                if (o != null) {
                    findInstancesOfType(searchCls, o, resultList, traversed);
                }
            }
            return;
        }
        if (List.class.isAssignableFrom(tgtCls)) {
            List list = (List) tgtObj;
            for (Object elem : list) {
                if (elem != null) {
                    findInstancesOfType(searchCls, elem, resultList, traversed);
                }
            }
            return;
        }
        if(Set.class.isAssignableFrom(tgtCls)) {
            Set set = (Set) tgtObj;
            for (Object elem : set) {
                if (elem != null) {
                    findInstancesOfType(searchCls, elem, resultList, traversed);
                }
            }
            return;
        }

        Method[] tgtMethods = tgtCls.getMethods();
        for (Method tgtMethod : tgtMethods) {
            //Skip methods declared by Object, such as getClass().
            if (tgtMethod.getDeclaringClass() == Object.class) {
                continue;
            }
            String tgtMethodName = tgtMethod.getName();
            if ((tgtMethodName.startsWith("get")) && (tgtMethod.getParameterTypes().length == 0)) {
                Class tgtReturnClass = tgtMethod.getReturnType();
                if (tgtReturnClass != null) {
                    if (searchCls.isAssignableFrom(tgtReturnClass)) {
                        Object searchObj = invokeGetter(tgtObj, tgtMethod);
                        if (searchObj != null) {
                            resultList.add((T) searchObj);
                        }
                    } else {
                        if (!isExcludable(tgtReturnClass)) {
                            Object searchObj = invokeGetter(tgtObj, tgtMethod);
                            if (searchObj != null) {
                                findInstancesOfType(searchCls, searchObj, resultList, traversed);
                            }
                            continue;
                        }
                    }
                }
            }
        }
    }

    /**
     * Tells whether a class should not be traversed: primitives, enums and
     * classes outside the <code>com.selnenia.</code> packages, except arrays, lists and sets.
     */
    private static boolean isExcludable(Class cls) {
        if (cls.isPrimitive()) {
            return IS_EXCLUDABLE;
        }
        if(cls.isEnum()) {
            return IS_EXCLUDABLE;
        }
        if(cls.isArray()) {
            return NOT_EXCLUDABLE;
        }
        if(List.class.isAssignableFrom(cls)) {
            return NOT_EXCLUDABLE;
        }
        if(Set.class.isAssignableFrom(cls)) {
            return NOT_EXCLUDABLE;
        }

        Package pkg = cls.getPackage();
        if (pkg == null) {
            return IS_EXCLUDABLE;
        }
        String pkgName = pkg.getName();
        if(!pkgName.startsWith("com.selnenia.")) {
            return IS_EXCLUDABLE;
        }
        return NOT_EXCLUDABLE;
    }

   /**
     * Invokes the <code>getter</code> method indicated in <code>method</code>
     * and returns its result, or <code>null</code> if the invocation failed.
     */
    private static <T> T invokeGetter(Object obj, Method method) {
        T srcValue = null;

        try {
            srcValue = (T) method.invoke(obj);
        } catch (IllegalArgumentException e) {
        	_logger.error("IllegalArgumentException when invoking source method: " + obj.getClass().getName() + "." + method.getName());
        } catch (IllegalAccessException e) {
        	_logger.error("IllegalAccessException when invoking source method: " + obj.getClass().getName() + "." + method.getName());
        } catch (InvocationTargetException e) {
        	_logger.error("InvocationTargetException when invoking source method: " + obj.getClass().getName() + "." + method.getName());
        }

        return srcValue;
    }
}
