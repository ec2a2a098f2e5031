/*
 * Reflection helper that reads one declared field, private or not, from an object.
 */
package com.xm.ark.utils;

import java.lang.reflect.Field;

/**
 * 反射读取广告 SDK 对象里的私有字段
 */
public class FieldHelp {

    /**
     * @param target 读取字段的对象
     * @param owner  声明该字段的类（target 的类或其父类）
     * @param name   字段名
     */
    public static Object getField(Object target, Class<?> owner, String name) throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField searches only owner itself, not its supertypes, so owner must be the
        // class that declares the field.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
