/*
 * Maps null to an empty string and passes other values through unchanged, so the result can be set
 * on protobuf string fields.
 */
package com.xm.ark.base.utils;

/**
 * Protobuf 工具：protobuf 的 string 字段不接受 null
 */
public class ProtobufUtils {

    public static String toNonNullString(String value) {
        return value == null ? "" : value;
    }
}
