// Stand-in for Firebase Realtime Database (not served by any registry): turns the values the app writes
// into the stored tree (sorted maps with String, Long, Double and Boolean leaves) and stored values back
// into plain Java values or into the app's own classes.
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Converts between the values the app writes and the stored tree. toTree turns scalars, maps,
 * collections, arrays and beans into TreeMap nodes ordered by KEY_ORDER, and drops null and empty
 * children. convert and toPlain read nodes back, and they treat a node whose keys are integers
 * filling more than half of the places as a list. copy gives a deep copy of a stored value.
 */
final class ValueMapper {

    /** Children are ordered by key: keys that are 32-bit integers first, by number, then the rest as text. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer indexA = asIndex(a);
            Integer indexB = asIndex(b);
            if (indexA != null && indexB != null) {
                return indexA.compareTo(indexB);
            }
            if (indexA != null) {
                return -1;
            }
            if (indexB != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    private ValueMapper() {
    }

    static Map<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    static Integer asIndex(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) {
            return null;
        }
        long number = Long.parseLong(key);
        if (number < Integer.MIN_VALUE || number > Integer.MAX_VALUE) {
            return null;
        }
        return (int) number;
    }

    /** A whole number is kept as a Long, any other number as a Double. */
    static Object normalize(Number number) {
        if (number instanceof Long || number instanceof Integer || number instanceof Short
                || number instanceof Byte) {
            return number.longValue();
        }
        double value = number.doubleValue();
        if (value == Math.rint(value) && Math.abs(value) < 9.2e18) {
            return (long) value;
        }
        return value;
    }

    /** The stored form of a value the app writes; null when nothing is left to store. */
    @SuppressWarnings("unchecked")
    static Object toTree(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        // The real Firebase mapper rejects Character values and asks for Strings, while this stub
        // stores them as one-letter strings.
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Number) {
            return normalize((Number) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        Map<String, Object> node = newNode();
        if (value instanceof Map) {
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
                // Keys of any type are turned into text here, whereas real Firebase refuses to
                // serialize maps whose keys are not strings.
                putChild(node, String.valueOf(entry.getKey()), toTree(entry.getValue()));
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<Object>) value) {
                putChild(node, String.valueOf(index++), toTree(item));
            }
        } else if (value.getClass().isArray()) {
            for (int index = 0; index < Array.getLength(value); index++) {
                putChild(node, String.valueOf(index), toTree(Array.get(value, index)));
            }
        } else {
            for (Map.Entry<String, Object> entry : beanProperties(value).entrySet()) {
                putChild(node, entry.getKey(), toTree(entry.getValue()));
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void putChild(Map<String, Object> node, String key, Object child) {
        if (child != null) {
            node.put(key, child);
        }
    }

    /** An object's public fields and public getters, by property name. */
    private static Map<String, Object> beanProperties(Object bean) {
        Map<String, Object> properties = new HashMap<>();
        try {
            for (Field field : bean.getClass().getFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    field.setAccessible(true);
                    properties.put(field.getName(), field.get(bean));
                }
            }
            for (Method method : bean.getClass().getMethods()) {
                if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                        || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                String name = method.getName();
                String property = null;
                if (name.startsWith("get") && name.length() > 3) {
                    property = decapitalize(name.substring(3));
                } else if (name.startsWith("is") && name.length() > 2
                        && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                    property = decapitalize(name.substring(2));
                }
                if (property != null) {
                    method.setAccessible(true);
                    properties.put(property, method.invoke(bean));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize " + bean.getClass().getName(), e);
        }
        return properties;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    /** Deep copy of a stored value. */
    @SuppressWarnings("unchecked")
    static Object copy(Object tree) {
        if (!(tree instanceof Map)) {
            return tree;
        }
        Map<String, Object> node = newNode();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) tree).entrySet()) {
            node.put(entry.getKey(), copy(entry.getValue()));
        }
        return node;
    }

    /** A stored value as getValue() gives it: Map, List (for array-like keys), String, Long, Double or Boolean. */
    @SuppressWarnings("unchecked")
    static Object toPlain(Object tree) {
        if (!(tree instanceof Map)) {
            return tree;
        }
        Map<String, Object> node = (Map<String, Object>) tree;
        if (isArrayLike(node)) {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Object> entry : node.entrySet()) {
                int index = asIndex(entry.getKey());
                while (list.size() < index) {
                    list.add(null);
                }
                list.add(toPlain(entry.getValue()));
            }
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : node.entrySet()) {
            map.put(entry.getKey(), toPlain(entry.getValue()));
        }
        return map;
    }

    /** Keys 0..n with more than half of the places filled read back as a list. */
    private static boolean isArrayLike(Map<String, Object> node) {
        int max = -1;
        for (String key : node.keySet()) {
            Integer index = asIndex(key);
            if (index == null || index < 0) {
                return false;
            }
            max = Math.max(max, index);
        }
        return max >= 0 && node.size() * 2 > max;
    }

    /** A stored value converted to the given type, for getValue(Class). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object tree, Type type) {
        if (tree == null) {
            return null;
        }
        Class<?> target = rawClass(type);
        if (target == Object.class) {
            return toPlain(tree);
        }
        if (target == String.class) {
            if (tree instanceof String) {
                return tree;
            }
            throw cannotConvert(tree, target);
        }
        if (target == Boolean.class || target == boolean.class) {
            if (tree instanceof Boolean) {
                return tree;
            }
            throw cannotConvert(tree, target);
        }
        if (Number.class.isAssignableFrom(target) || (target.isPrimitive() && target != char.class)) {
            if (!(tree instanceof Number)) {
                throw cannotConvert(tree, target);
            }
            Number number = (Number) tree;
            if (target == Integer.class || target == int.class) {
                // intValue() silently truncates a Long outside the 32-bit range, where real
                // Firebase throws a DatabaseException.
                return number.intValue();
            }
            if (target == Long.class || target == long.class) {
                return number.longValue();
            }
            if (target == Double.class || target == double.class) {
                return number.doubleValue();
            }
            if (target == Float.class || target == float.class) {
                return number.floatValue();
            }
            if (target == Short.class || target == short.class) {
                return number.shortValue();
            }
            if (target == Byte.class || target == byte.class) {
                return number.byteValue();
            }
            return number;
        }
        if (target.isEnum()) {
            if (tree instanceof String) {
                return Enum.valueOf((Class<Enum>) target, (String) tree);
            }
            throw cannotConvert(tree, target);
        }
        if (Map.class.isAssignableFrom(target)) {
            if (!(tree instanceof Map)) {
                throw cannotConvert(tree, target);
            }
            Type valueType = typeArgument(type, 1);
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) tree).entrySet()) {
                map.put(entry.getKey(), convert(entry.getValue(), valueType));
            }
            return map;
        }
        if (Collection.class.isAssignableFrom(target)) {
            if (!(tree instanceof Map)) {
                throw cannotConvert(tree, target);
            }
            Type itemType = typeArgument(type, 0);
            Map<String, Object> node = (Map<String, Object>) tree;
            boolean arrayLike = isArrayLike(node) && !Set.class.isAssignableFrom(target);
            Collection<Object> items = Set.class.isAssignableFrom(target) ? new HashSet<>() : new ArrayList<>();
            for (Map.Entry<String, Object> entry : node.entrySet()) {
                while (arrayLike && items.size() < asIndex(entry.getKey())) {
                    items.add(null);
                }
                items.add(convert(entry.getValue(), itemType));
            }
            return items;
        }
        if (tree instanceof Map) {
            return toBean((Map<String, Object>) tree, target);
        }
        throw cannotConvert(tree, target);
    }

    /** Fills a new instance of the class from a stored map, through its setters and public fields. */
    private static Object toBean(Map<String, Object> node, Class<?> target) {
        try {
            Constructor<?> constructor = target.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            Map<String, Method> setters = new HashMap<>();
            for (Method method : target.getMethods()) {
                String name = method.getName();
                if (!Modifier.isStatic(method.getModifiers()) && name.startsWith("set") && name.length() > 3
                        && method.getParameterTypes().length == 1) {
                    setters.put(decapitalize(name.substring(3)), method);
                    setters.put(name.substring(3).toLowerCase(Locale.ROOT), method);
                }
            }
            Map<String, Field> fields = new HashMap<>();
            for (Field field : target.getFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !Modifier.isTransient(modifiers)) {
                    fields.put(field.getName(), field);
                    fields.put(field.getName().toLowerCase(Locale.ROOT), field);
                }
            }
            for (Map.Entry<String, Object> entry : node.entrySet()) {
                String key = entry.getKey();
                String lower = key.toLowerCase(Locale.ROOT);
                Method setter = setters.containsKey(key) ? setters.get(key) : setters.get(lower);
                Field field = fields.containsKey(key) ? fields.get(key) : fields.get(lower);
                if (setter != null) {
                    Type parameterType = setter.getGenericParameterTypes()[0];
                    Object value = convert(entry.getValue(), parameterType);
                    if (value != null || !rawClass(parameterType).isPrimitive()) {
                        setter.setAccessible(true);
                        setter.invoke(bean, value);
                    }
                } else if (field != null) {
                    Object value = convert(entry.getValue(), field.getGenericType());
                    if (value != null || !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(bean, value);
                    }
                }
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + target.getName() + " does not define a no-argument constructor.", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize " + target.getName(), e);
        }
    }

    /**
     * Conversion failures are IllegalArgumentExceptions in this stub, while real Firebase throws
     * DatabaseException.
     */
    private static IllegalArgumentException cannotConvert(Object value, Class<?> target) {
        return new IllegalArgumentException("Failed to convert a value of type " + value.getClass().getName()
                + " to " + target.getName());
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof WildcardType) {
            return rawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof GenericArrayType) {
            return List.class;
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) {
                return arguments[index];
            }
        }
        return Object.class;
    }
}
