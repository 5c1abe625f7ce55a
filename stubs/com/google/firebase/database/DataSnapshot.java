/*
 * Turns an object into a map of every non-static, non-transient field, private ones included, and
 * ignores getters and setters, whereas Firebase maps only public fields and public getter and
 * setter properties.
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Firebase's DataSnapshot: a key and the plain value found there. It also turns
 * objects into plain values (an object is the map of its fields) and back.
 */
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /** Builds the value back as the given class; null where nothing is stored. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        return (T) fromPlain(value, type);
    }

    static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
            || value instanceof Number) {
            // Any Number is kept as the type it came in, where Firebase stores every number as a
            // Long or a Double.
            return value;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // A non-string map key becomes its String.valueOf text here, where Firebase
                // rejects maps whose keys are not strings.
                putPlain(map, String.valueOf(entry.getKey()), entry.getValue());
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) {
                list.add(toPlain(element));
            }
            return list;
        }
        Map<String, Object> fields = new TreeMap<>();
        try {
            for (Field field : fieldsOf(value.getClass())) {
                putPlain(fields, field.getName(), field.get(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return fields;
    }

    private static void putPlain(Map<String, Object> map, String key, Object value) {
        Object plain = toPlain(value);
        if (plain != null) {
            map.put(key, plain);
        }
    }

    private static Object fromPlain(Object plain, Type type) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType
                ? ((ParameterizedType) type).getRawType() : type);
        if (plain == null || raw == Object.class) {
            return plain;
        }
        if (plain instanceof Number) {
            Number number = (Number) plain;
            if (raw == int.class || raw == Integer.class) return number.intValue();
            if (raw == long.class || raw == Long.class) return number.longValue();
            if (raw == double.class || raw == Double.class) return number.doubleValue();
            if (raw == float.class || raw == Float.class) return number.floatValue();
            return plain;
        }
        if (plain instanceof List && Collection.class.isAssignableFrom(raw)) {
            Type element = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) plain) {
                list.add(fromPlain(item, element));
            }
            return list;
        }
        if (plain instanceof Map && !Map.class.isAssignableFrom(raw)) {
            try {
                Constructor<?> constructor = raw.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object object = constructor.newInstance();
                Map<?, ?> map = (Map<?, ?>) plain;
                for (Field field : fieldsOf(raw)) {
                    if (map.containsKey(field.getName())) {
                        field.set(object, fromPlain(map.get(field.getName()), field.getGenericType()));
                    }
                }
                return object;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Can't build " + raw.getName(), e);
            }
        }
        return raw.isPrimitive() ? plain : raw.cast(plain);
    }

    private static List<Field> fieldsOf(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
