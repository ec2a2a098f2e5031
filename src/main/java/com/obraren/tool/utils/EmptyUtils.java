/*
 * Null-or-empty checks for maps and lists, plus a reflective check that every field declared by an
 * object's own class holds null.
 */
package com.obraren.tool.utils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public class EmptyUtils {

    /**
     * 判断对象内部字段是否都是null
     */
    public static boolean areAllFieldsNull(Object object) {
        // A null object counts as having all fields null.
        if (object == null) {
            return true;
        }

        Class<?> clazz = object.getClass();
        // Only fields declared on the runtime class itself are read, static ones included, and
        // inherited fields are not checked; a primitive field is boxed by get, so it is never null
        // and makes the result false.
        Field[] fields = clazz.getDeclaredFields();

        boolean allFieldsAreNull = true;
        for (Field field : fields) {
            field.setAccessible(true);
            try {
                Object value = field.get(object);
                if (value != null) {
                    // The first non-null value ends the scan; a field that throws
                    // IllegalAccessException is skipped and counts as null.
                    allFieldsAreNull = false;
                    break;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }


        return allFieldsAreNull;
    }

    /**
     * 判断Map是否为{@code null}或空
     *
     * @param map Map对象
     * @return 是否为空
     */
    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * 判断集合是否为{@code null}或空
     *
     * @param list 待测集合
     * @return 是否为空
     */
    public static boolean isListEmpty(List<Object> list) {
        // Accepts only List<Object>, whereas isNotEmpty takes a list of any element type.
        return list == null || list.size() == 0;
    }

    /**
     * 判断集合是否不为{@code null}并且有值
     *
     * @param list 判断的集合
     */
    public static boolean isNotEmpty(List<?> list) {
        return list != null && list.size() > 0;
    }
}
