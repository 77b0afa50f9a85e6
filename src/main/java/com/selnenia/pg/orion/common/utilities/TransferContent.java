package com.selnenia.pg.orion.common.utilities;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * A TransferContent object instance transfers content from one object to another.
 * The details of each transfer are configured by the calling client thru a map
 * passed in to the constructor.
 */
public final class TransferContent {
    
    /** Log4j logger. */
    private static final Logger _logger = Logger.getLogger(TransferContent.class);
    
    /** Transfer map containing fully qualified source class name as key and fully qualified target method
     * parameter class name as value.
     */
    private final Map<String, String> _transferMap;
    
    /** Classloader used for loading dynamic classes. */
    private ClassLoader _classLoader;

    /**
     * Constructs an instance of a content transfer object.
     * @param transferMap Map of fully qualified source class name to
     *  fully qualified target parent method parameter class name.
     * @param classLoaderSrc source class whose {@code ClassLoader} object will be used to load all objects.
     */
    public TransferContent(Map<String, String> transferMap, Class<?> classLoaderSrc) {
        this(transferMap, classLoaderSrc.getClassLoader());
    }

    /**
     * Constructs an instance of a content transfer object.
     * @param transferMap Map of fully qualified source class name to
     *  fully qualified target parent method parameter class name.
     * @param classLoader The classloader to use for loading dynamic classes.
     */
    public TransferContent(Map<String, String> transferMap, ClassLoader classLoader) {
        if (transferMap == null) {
            throw new NullPointerException("TransferContent requires a non-null map parameter.");
        }
        if (classLoader == null) {
            throw new NullPointerException("TransferContent requires a non-null class loader.");
        }
        
        _transferMap = transferMap;
        _classLoader = classLoader;
        
        // program assertion
        assert assertLoadable(_transferMap) : "TransferContent: Unable to load all classes in transferMap.";
    }
    
    /**
     * Contract: The content of the source object will be transferred to the returned object.
     * Source objects that are not registered in the transfer map will just be passed through
     * the operation (reference copied). Source objects that are registered in the transfer map
     * will be transferred to a target object and the target object will be returned in place
     * of the source object. The transfer map pairs up source object class names to target method
     * parameter class names in the target class object.
     * @param src Object with content to be transferred. 
     * @return the target object with transferred content.
     */
    public Object transfer(Object src) {
        // early return
        if (src == null) {
            return null;
        }
        
        // MAINTENER READ THIS!!
        // For efficiency, we create/pass around one IdentityHashMap object
        // (not thread-safe) that everything uses for keeping a record
        // of objects already transferred for later reuse. This avoids
        // infinite recursion due to circular references. The hashmap is
        // empty when the recursion operation begins. It should never be
        // necessary to remove entries explicitly from the hashmap as traversal
        // occurs: entries simply get orphaned.
        IdentityHashMap<Object, Object> traversed = new IdentityHashMap<Object, Object>();
        return transfer(src, traversed);
    }
    
    /**
     * Contract: The content of the source object will be transferred to the returned object.
     * Source objects that are not registered in the transfer map will just be passed through
     * the operation (reference copied). Source objects that are registered in the transfer map
     * will be transferred to a target object and the target object will be returned in place
     * of the source object. The transfer map pairs up source object class names to target method
     * parameter class names in the target class object.
     * @param src Object with content to be transferred.
     * @param traversed Map of traversed objects.
     * @return the target object with transferred content.
     */
    private Object transfer(Object src, IdentityHashMap<Object, Object> traversed) {
        // early return
        if (src == null) {
            return null;
        }
        
        Class srcClass = src.getClass();
        
        // segregate arrays here
        if (srcClass.isArray()) {
            return transferArray(src, traversed);
        }
            
        // segregate collections here
        if (src instanceof List) {
            return transferList((List)src, traversed);
        } else if (src instanceof Set) {
            return transferSet((Set)src, traversed);
        }
        
        // get the target class name
        String mappedTgtName = _transferMap.get(srcClass.getName());
        
        // if the source class isn't registered as a transfer class
        // in the map, just return the source object
        if (mappedTgtName == null) {
            _logger.debug("Source class not mapped--returning source object of type: " + srcClass.getName());
            return src;
        }
        
        Object tgt = null;        
        tgt = instantiateClass(mappedTgtName);
        if (tgt == null) {
            _logger.warn("Unable to instantiate target class: " + mappedTgtName);
            return null;
        }
        
        traversed.put(src,tgt);
        
        Method[] srcMethods = srcClass.getMethods();
        
        // create a method name -> Method instance map of target object setters
        // the key is the concatenation of the method name and parameter class name
        // (an overloaded setter can only have one parameter)
        Class tgtClass = tgt.getClass();
        HashMap<String, Method>tgtMethodMap = getTgtMethodMap(tgtClass);        
        
        // early exit if source or target has no useful methods
        if (srcMethods.length == 0 || tgtMethodMap.isEmpty()) {
            return tgt;
        }
        
        // for each source method w/ no parameters and a non-void return type
        // see if there is a suitable target method and do the transfer
        for (Method srcMethod : srcMethods) {
            // ignore methods from Object class
            if (srcMethod.getDeclaringClass() == Object.class) {
                continue;
            }
            String srcMethodName = srcMethod.getName();
            if (!srcMethodName.startsWith("get") && !srcMethodName.startsWith("is")) {
                continue;
            }
            if (srcMethod.getParameterTypes().length > 0) {
                continue;
            }
            Class srcReturnClass = srcMethod.getReturnType();
            if (srcReturnClass == null || srcReturnClass.getName().equals("void") ) {
                continue;
            }
            
            // look up source class in map to find target class
            String tgtParameterClassName = lookupSrcClassName(srcReturnClass);

            // no transfer map match to source, so transfer directly (e.g., primitive)
            if (tgtParameterClassName == null || srcReturnClass.isPrimitive()) {
                transferFieldValue(src, tgt, srcMethod, srcReturnClass, tgtMethodMap);
            } else {
                transferDeepValues(src,tgt,srcMethod, srcReturnClass,
                        tgtParameterClassName, tgtMethodMap, traversed);
            }
        }
        return tgt;
    }
    
    /**
     * Lookup the source return class name. Both regular (non-collection)
     * and various collection types are supported for lookup.
     */
    private String lookupSrcClassName(Class srcClass) {
        // look up source class in map to find target class
        String mappedTgtName = _transferMap.get(srcClass.getName());
        
        // found a direct hit
        if (mappedTgtName != null) {
            return mappedTgtName;
        } 
        // not found, so check to see if source object is an array or collection
        if (srcClass.isArray() ||
                List.class.isAssignableFrom(srcClass) ||
                Set.class.isAssignableFrom(srcClass)) {
            // return any non-null name for processing in associated method
            mappedTgtName = srcClass.getName();
        }
        return mappedTgtName;
    }

    /**
     * Instantiate a class with a public no-arg constructor.
     * Log an error and return null if instantiation fails.
     */
    private Object instantiateClass(String clsName) {
        Class<?> cls = null;
        
        // get the target parameter class instance for the invoke below
        try {
            cls = _classLoader.loadClass(clsName);
        } catch (ClassNotFoundException e) {
            _logger.warn("Unable to load class: " + clsName);
            return null;
        }
        return instantiateClass(cls);
    }

    /**
     * Instantiate a class with a public no-arg constructor.
     * Log an error and return null if instantiation fails.
     */
    private Object instantiateClass(Class cls) {

        Object obj = null;
        Constructor<?> cons = null;

        // get the no-arg public constructor
        try {
            cons = cls.getConstructor();
        } catch (SecurityException e) {
            _logger.error("Security exception access no-arg constructor for class: " + cls.getName());
            return null;
        } catch (NoSuchMethodException e) {
            _logger.warn("No-arg public constructor not found for class: " + cls.getName());
            return null;
        }
        
        // instantiate the class
        try {
            obj = cons.newInstance();
        } catch (IllegalArgumentException e) {
            // no params required
            _logger.error("IllegalArgumentException instantiating class: " + cls.getName());
        } catch (InstantiationException e) {
            _logger.error("InstantiationException instantiating class: " + cls.getName());
        } catch (IllegalAccessException e) {
            _logger.error("IllegalAccessException instantiating class: " + cls.getName());
        } catch (InvocationTargetException e) {
            _logger.error("InvocationTargetException instantiating class: " + cls.getName());
        }
        return obj;
    }

    /**
     * Attempt to transfer a primitive field value from the source object to the target
     * object. If the source and target classes have the same parameter parameter accepted
     * by the target setter method, and the source does *not* map to any target class (i.e.
     * it is *not* a deep object), then invoke the source class getter and the target class
     * setter directly.
     */
    private void transferFieldValue(Object src, Object tgt, Method srcMethod, Class srcReturnClass,
                                   HashMap<String, Method>tgtMethodMap) {
        // look up the target set method
        Method tgtMethod = getTargetMethod(tgt, srcMethod, srcReturnClass, tgtMethodMap);
        if (tgtMethod == null) {
            // error logging done in getTargetMethod()
            return;
        }
        
        // retrieve the return value from the source object
        Object srcValue;
        try {
            srcValue = invokeSourceGetter(src, srcMethod);
        } catch (Exception e) {
            // logging done in invokeSourceGetter
            return;
        }
        // get text description of source get method
        String getterDisplayText = src.getClass().getName() + "." + srcMethod.getName() + "()";
        
        // attempt to use the value returned by the source getter to set the value in the target object
        try {
            invokeTargetSetter(tgt, tgtMethod, srcValue, getterDisplayText);
        } catch (Exception e) {
            // logging done in invokeTargetSetter
            return;
        }
    }
    
    /**
     * Perform a deep transfer from the source method's return value to the target method's return value
     * by first invoking the source method, then transferring it to a newly created target object, and
     * lasly, invoking the target method containing the transfered object.
     */
    @SuppressWarnings("unchecked")
    private void transferDeepValues(Object src, Object tgt, Method srcMethod, Class srcReturnClass,
                               String tgtParameterClassName, HashMap<String, Method>tgtMethodMap,
                               IdentityHashMap<Object, Object> traversed) {
        // get the target parameter class instance for the invoke below
        Class<?> tgtParameterClass = null;
        try {
            tgtParameterClass = _classLoader.loadClass(tgtParameterClassName);
        } catch (ClassNotFoundException e) {
            _logger.warn("Unable to load class: " + tgtParameterClassName);
            return;
        }

        // look up the target set method
        Method tgtMethod = getTargetMethod(tgt, srcMethod, tgtParameterClass, tgtMethodMap);
        if (tgtMethod == null) {
            // error logging done in getTargetMethod()
            // no usable setter, so check for the JAXB no-setter pattern
            // (collection populated through its getter)
            detectJaxbNoSetterPattern(src, tgt, srcMethod, srcReturnClass,
                    tgtParameterClass, traversed);
            return;
        }
        
        // retrieve the return value from the source object
        Object srcValue;
        try {
            srcValue = invokeSourceGetter(src, srcMethod);
        } catch (Exception e) {
            // logging done in invokeSourceGetter()
            return;
        }
        
        Object tgtValue = traversed.get(srcValue);
        if (tgtValue != null) {
            // tgtValue has been previously created and populated
            // no work necessary, but will be assigned below
            if (_logger.isDebugEnabled()) {
                _logger.debug("Using mapping of " + srcValue.getClass().getName() + " source instance " +
                        "to previously created " + tgtValue.getClass().getName() + " target instance");
            }
        } else {
            // deep traversal for enums, arrays, primitive collections, pass-thru collections / primitives
            if (srcReturnClass.isEnum()) {
                tgtValue = getTgtEnumValue((Enum)srcValue, tgtParameterClass);
            } else if(srcReturnClass.isArray()) {
                tgtValue = transferArray(srcValue,traversed);
            } else if (srcValue instanceof List) {
                tgtValue = transferList((List) srcValue,traversed);
            } else if (srcValue instanceof Set) {
                tgtValue = transferSet((Set)srcValue, traversed);
            } else {
                // vanilla pojo non-collection object, so do a deep transfer
                tgtValue = transfer(srcValue, traversed);
            }
            
            // stop infinite recursion: save traversed instances in a map for later retrieval
            // during possible circular reference traversal
            if (tgtValue != null) {
                traversed.put(srcValue,tgtValue);
            }
        }

        // get text description of source get method
        String getterDisplayText = src.getClass().getName() + "." + srcMethod.getName() + "()";

        // attempt to use the value returned by the source getter to set the value in the target object
        try {
            invokeTargetSetter(tgt, tgtMethod, tgtValue, getterDisplayText);
        } catch (Exception e) {
            // logging done in invokeTargetSetter
            return;
        }
    }

    /**
     * Looks up a target method in the provided target class method map to be used for value setting.
     * The source return class name is used for the lookup. If the target is an array, then the
     * return class name only needs to be assignable to the target array for inclusion in the method map.
     * Null is returned and an error logged if the method can't be found.
     */
    private Method getTargetMethod(Object tgt, Method srcMethod, Class srcReturnClass,
                                 HashMap<String, Method>tgtMethodMap) {
        Method tgtMethod = null;
        
        // construct the method name we are looking for
        String tgtMethodName;
        
        // get<method_name> -> set<method_name>
        // is<method_name> -> set<method_name>
        if (srcMethod.getName().startsWith("g")) {
            tgtMethodName = "s" + srcMethod.getName().substring(1);  // replace leading "g" of "get"
        } else {
            tgtMethodName = "set" + srcMethod.getName().substring(2);  // replace leading "is"
        }
        
        // element of target set method must match src return class name
        // otherwise we won't find a match
        String tgtSetMethodKey = makeTgtSetMethodKey(tgtMethodName, srcReturnClass.getName());
        tgtMethod = tgtMethodMap.get(tgtSetMethodKey);
        
        if (tgtMethod == null) {
            _logger.trace("Target class method not found: " + tgt.getClass().getName() +
                    "." + tgtMethodName + "(" + srcReturnClass.getName() + ")");
            return null;
        }

        // to ensure that target parameter object can accept results from src getter method
        Class<?> parmType = tgtMethod.getParameterTypes()[0];

        if (parmType.isArray()) {
            // must account for complex assignability issues when dealing with arrays (w/ arrays or collections)
            if (!isArrayAssignable(parmType, srcReturnClass, tgtMethodMap)) {
                _logger.warn("Target class method involving arrays not assignable: " + 
                        tgt.getClass().getName() + "." + tgtMethodName + "(" + srcReturnClass.getName() + ")");
                return null;
            }
        } else {
            if (!parmType.isAssignableFrom(srcReturnClass)) {
                _logger.warn("Target class method not assignable: " + 
                        tgt.getClass().getName() + "." + tgtMethodName + "(" + srcReturnClass.getName() + ")");
                return null;
            }
        }
        return tgtMethod;
    }

    /**
     * Returns true if {@code srcReturnClass} is an array with the same number of dimensions as
     * {@code tgtParmClass} and its (mapped) component class is assignable to the component
     * class of {@code tgtParmClass}.
     *
     * @param tgtParmClass array parameter class of the target setter
     * @param srcReturnClass return class of the source getter
     * @param tgtMethodMap cached map of setter methods for the target object.
     * @return true if the the {@code srcReturnClass} is found to be assignable to
     *  the target {@code tgtParmClass}.
     */
    private boolean isArrayAssignable (Class tgtParmClass, 
            Class srcReturnClass, HashMap<String, Method> tgtMethodMap) {
        // if srcReturnClass is not an array but the setter accepts an array, then
        // reject the association.
        if (!srcReturnClass.isArray()) {
            return false;
        }

        // number of dimensions taken from the '[' prefix of the class names
        int tgtDims = (tgtParmClass.getName().lastIndexOf('[')+1);
        int srcDims = (srcReturnClass.getName().lastIndexOf('[')+1);

        if (tgtDims != srcDims ) {
            return false;
        }
        
        Class<?> tgtComponentClass = tgtParmClass.getComponentType();
        Class<?> srcComponentClass = srcReturnClass.getComponentType();

        // get entry from transfer map (may be identity)
        String mappedClassName = _transferMap.get(srcComponentClass.getName());

        Class<?> mappedClass = null;
        if (mappedClassName == null) {
            mappedClass = srcComponentClass;
        } else {
            try {
                mappedClass = _classLoader.loadClass(mappedClassName);
            } catch (ClassNotFoundException e) {
                _logger.error("Unable to load class for array mapping: " + mappedClassName, e);
                return false;
            }
        }
        if (!tgtComponentClass.isAssignableFrom(mappedClass)) {
            return false;
        }
        return true;
    }

    /**
     * Invokes a no-arg getter on the given object instance.
     * Throws an exception and logs an error if an exception occurs.
     * @param src
     * @param srcMethod
     * @return the returned value of accessor
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws IllegalArgumentException
     */
    private Object invokeSourceGetter(Object src, Method srcMethod)
        throws IllegalAccessException, InvocationTargetException, IllegalArgumentException {
        Object srcValue;
        
        try {
            srcValue = srcMethod.invoke(src);
        } catch (IllegalArgumentException e) {
            _logger.error("IllegalArgumentException when invoking source method: " + 
                    src.getClass().getName() + "." + srcMethod.getName());
            throw e;
        } catch (IllegalAccessException e) {
            _logger.error("IllegalAccessException when invoking source method: " + 
                    src.getClass().getName() + "." + srcMethod.getName());
            throw e;
        } catch (InvocationTargetException e) {
            _logger.error("InvocationTargetException when invoking source method: " + 
                    src.getClass().getName() + "." + srcMethod.getName());
            throw e;
        }
        return srcValue;
    }

    /**
     * Invokes a target setter on the target object instance.
     * Throws an exception and logs an error if an exception occurs.
     * @param tgt
     * @param tgtMethod
     * @param tgtValue
     * @param getterDisplayText text description of getter method.
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws IllegalArgumentException
     */
    private void invokeTargetSetter(Object tgt, Method tgtMethod, Object tgtValue, String getterDisplayText)
            throws IllegalAccessException, InvocationTargetException, IllegalArgumentException {
        String displayText = tgt.getClass().getName() + "."
                + tgtMethod.getName() +
                "(" + getterDisplayText + ")";
        try {
            tgtMethod.invoke(tgt, tgtValue);
        } catch(IllegalArgumentException e) {
            _logger.error("IllegalArgumentException when invoking target method: " + displayText);
            throw e;
        } catch(IllegalAccessException e) {
            _logger.error("IllegalAccessException when invoking target method: " + displayText);
            throw e;
        } catch(InvocationTargetException e) {
            _logger.error("InvocationTargetException when invoking target method: " + displayText);
            throw e;
        }
    }

    /**
     * Returns the target (or mapped) enum object. The returned object
     * has the same name as the source enum, but is from the target objects
     * class hierarchy. Null is returned if no such target enum can be located.
     */
    @SuppressWarnings("unchecked")
    private Object getTgtEnumValue(Enum srcValue, Class<?> tgtParameterClass) {
        Object tgtValue = null;
        
        if (!tgtParameterClass.isEnum()) {
            _logger.error("Target parameter class expected to be an enum: " + tgtParameterClass.getName());
            return tgtValue;
        }

        if (srcValue == null) {
            return tgtValue;
        }
        
        String srcEnumName = srcValue.name();
        
        // get all enum constants for the target enum class
        Enum[] tgtEnums = (Enum[])tgtParameterClass.getEnumConstants();
        
        // look for Enum (name) match
        for (Enum tgtEnum : tgtEnums) {
            if (tgtEnum.name().equals(srcEnumName)) {
                tgtValue = tgtEnum;
                break;
            }
        }
        return tgtValue;
    }

    /**
     * Returns a hashmap of target class methods by making a key composed of method name
     * and the setter method parameter name. Getters returning a List or Set are
     * included as well, keyed by the method name alone.
     */
    private HashMap<String, Method> getTgtMethodMap(Class tgtClass) {
        HashMap<String, Method> map = new HashMap<String, Method>();
        
        // get target setter methods
        Method[] tgtMethods = tgtClass.getMethods();
        for (Method tgtMethod: tgtMethods) {
            
            // ignore methods from Object class
            if (tgtMethod .getDeclaringClass() == Object.class) {
                continue;
            }
            String tgtMethodName = tgtMethod.getName();
            if (tgtMethodName.startsWith("set")) {

                if (tgtMethod.getParameterTypes().length != 1) {
                    continue;
                }

                Class tgtReturnClass = tgtMethod.getReturnType();
                if (tgtReturnClass != null && !tgtReturnClass.getName().equals("void") ) {
                    continue;
                }

                String tgtSetMethodKey = makeTgtSetMethodKey(tgtMethodName,
                                                             tgtMethod.getParameterTypes()[0].getName());
                map.put(tgtSetMethodKey,tgtMethod);
            } else
                if( tgtMethodName.startsWith("get")  &&
                                       tgtMethod.getParameterTypes().length == 0 ){

                   Class tgtReturnClass = tgtMethod.getReturnType();
                   if (tgtReturnClass != null && (List.class.isAssignableFrom(tgtReturnClass) ||
                           Set.class.isAssignableFrom(tgtReturnClass))) {
                       map.put(tgtMethodName,tgtMethod);
                   }
            }
        }
        return map;
    }
    
    /**
     * Returns a target method map key composed of the target set method name and the parameter class name.
     */
    private String makeTgtSetMethodKey(String tgtMethodName, String tgtMethodParmName) {
        return tgtMethodName + "<" + tgtMethodParmName;
    }
    
    /**
     * Creates and populates a target array from the source array
     * and returns it, or null, if the operation failed.
     */
    private Object transferArray(Object src, IdentityHashMap<Object, Object> traversed) {
        if (src == null) {
            return null;
        }
        Class tgtComponentClass = null;

        Class srcComponentClass = src.getClass().getComponentType();
        String tgtComponentClassName = _transferMap.get(srcComponentClass.getName());
        
        // check for a class mapping (or identity)
        if (tgtComponentClassName != null) {
            try {
                tgtComponentClass = _classLoader.loadClass(tgtComponentClassName);
            } catch (Exception e) {
                _logger.warn("Unable to load array transfer target class: " + tgtComponentClassName);
            }
        }
        
        // no class mapping, so just clone source component class
        if (tgtComponentClassName == null) {
            tgtComponentClass = srcComponentClass;
        }

        int len = 0;
        Object tgtArray = null;
        try {
            len = Array.getLength(src);
            tgtArray = Array.newInstance(tgtComponentClass,len);
        } catch (Exception e) {
            if (null == tgtArray) {
                _logger.error("Exception when creating a cloned array");
            } else {
                _logger.error("Exception when creating a cloned array of type "
                        + tgtArray.getClass().getName());
            }
            return null;
        }
        try {
            for (int i=0; i < len; i++) {
                Array.set(tgtArray, i,
                        transfer(Array.get(src, i), traversed));
            }
        } catch (Exception e) {
            _logger.error("Exception when populating a cloned array of " +
                    "type " + tgtArray.getClass().getName(), e);
            return null;
        }
        return tgtArray;
    }
    
    /**
     * Creates and populates a target List from the source list
     * and returns it, or null, if the operation failed.
     */
    @SuppressWarnings("unchecked")
    private Object transferList(List src, IdentityHashMap<Object, Object> traversed) {
        
        // create a newinstance from src.getClass()
        List tgtList = (List) instantiateClass(src.getClass());
        if (tgtList == null) {
            _logger.error("Unable to instantiate List collection of type: "
                    + src.getClass().getName());
            return null;
        }
        try {
            for (ListIterator it = src.listIterator(); it.hasNext(); ) {
                tgtList.add(transfer(it.next(), traversed));
            }
        } catch (Exception e) {
            _logger.error("Exception when populating a cloned list of " +
                    "type " + tgtList.getClass().getName(), e);
            return null;
        }
        return tgtList;
    }

    /**
     * Creates and populates a target Set from the source Set
     * and returns it, or null, if the operation failed.
     */
    @SuppressWarnings("unchecked")
    private Object transferSet(Set src, IdentityHashMap<Object, Object> traversed) {

        // create a newinstance from src.getClass()
        Class<? extends Set> srcSetClass = src.getClass();
        
        // hibernate and unmodifiable sets are replaced by a HashSet explicitly
        if (srcSetClass.getName().contains("hibernate") ||
                srcSetClass.getName().contains("Unmodifiable")) {
            srcSetClass = HashSet.class;
        }
    
        Set tgtSet = (Set) instantiateClass(srcSetClass);
        if (tgtSet == null) {
            _logger.error("Unable to instantiate Set collection of type: "
                    + srcSetClass.getName());
            return null;
        }
        try {
            for (Iterator<?> it = src.iterator(); it.hasNext(); ) {
                tgtSet.add(transfer(it.next(), traversed));
            }
        } catch (Exception e) {
            _logger.error("Exception when populating a cloned set of " +
                    "type " + tgtSet.getClass().getName(), e);
            return null;
        }
        return tgtSet;
    }    
    
    /**
     * Ensures that all key and value classes in the transfer map are loadable.
     * Returns false if any of the classes cannot be loaded but proceeds in order not
     *  to miss possible aberrations.
     */
    private boolean assertLoadable (Map<String, String> map) {
        boolean result = true;
        
        for (Map.Entry<String, String> entry : map.entrySet()) {
            
            Class<?> cls=null;
            try {
                cls = _classLoader.loadClass(entry.getKey());
            } catch (ClassNotFoundException e) {
                _logger.fatal("TransferContent ASSERTION FAILED to load key class: " + entry.getKey());
                result = false;
            }
            cls = null;
            try {
                cls = _classLoader.loadClass(entry.getValue());
            } catch (ClassNotFoundException e) {
                _logger.fatal("TransferContent ASSERTION FAILED to load value class: " + entry.getValue());
                result = false;
            }
        }
        return result;
        
    }
    
    /**
     * Handles the JAXB "no-setter" pattern: when the target has no usable setter for a
     * List or Set valued property, the target collection is obtained through the target's
     * getter of the same name and the transferred source elements are added to it.
     */
    private void detectJaxbNoSetterPattern(Object src, Object tgt,
                            Method srcMethod, Class srcReturnClass,
                            Class tgtParameterClass,
                            IdentityHashMap<Object, Object> traversed) {
        // *******************************************
        // early exits here!!
        if (!List.class.isAssignableFrom(srcReturnClass) &&
                !Set.class.isAssignableFrom(srcReturnClass)) {
            return;
        }
        
        Method tgtMethod = null;
        try {
            tgtMethod = tgt.getClass().getMethod(srcMethod.getName());
        } catch (Exception e) {
            // no such target method, abort attempted transfer
            return;
        }
        
        // confirm that getter is valid
        Class<?> tgtGetterReturnClass = tgtMethod.getReturnType();
        if (tgtGetterReturnClass == null) {
            return;
        }
        
        // retrieve the return value from the source object
        Object srcValue;
        try {
            srcValue = invokeSourceGetter(src, srcMethod);
        } catch (Exception e) {
            // logging done in invokeSourceGetter
            return;
        }
        
        Object tgtValue;
        try {
            tgtValue = invokeSourceGetter(tgt, tgtMethod);
        } catch (Exception e) {
            // logging done in invokeSourceGetter
            return;
        }

        if (srcValue instanceof List && tgtValue instanceof List) {
            // deep transfer and then copy elements
            List tempValue = (List) transferList((List)srcValue, traversed);
            if (tempValue == null) {
                return;
            }
            for (Object obj : tempValue) {
                ((List) tgtValue).add(obj);
            }
            if (_logger.isDebugEnabled()) {
                // rare enough to include as debug
                _logger.debug("Detected JAXB no-setter pattern and assigned list using getter: " +
                            tgt.getClass().getName() + '.' + tgtMethod.getName() + "()");
            }
        } else if (srcValue instanceof Set && tgtValue instanceof Set) {
            // deep transfer and then copy elements
            Set tempValue = (Set) transferSet((Set)srcValue, traversed);
            if (tempValue == null) {
                return;
            }
            for (Object obj : tempValue) {
                ((Set) tgtValue).add(obj);
            }
            if (_logger.isDebugEnabled()) {
                // rare enough to include as debug
                _logger.debug("Detected JAXB no-setter pattern and assigned set using getter: " +
                        tgt.getClass().getName() + '.' + tgtMethod.getName() + "()");
            }
        } else {
            // values are null or of mismatched collection types
            _logger.trace("Unexpected collection type mismatch during JAXB no-setter processing.");
        }
        return;
    }    
}
