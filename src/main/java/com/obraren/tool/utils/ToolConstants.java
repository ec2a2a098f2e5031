/*
 * A single public string constant, key, for the tool module's code.
 */
package com.obraren.tool.utils;

/**
 * The tool module's constants; the key's value is not in this tree.
 */
public class ToolConstants {

    public static final String key = "";
}
