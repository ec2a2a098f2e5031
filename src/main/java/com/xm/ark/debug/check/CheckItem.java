package com.xm.ark.debug.check;

public class CheckItem {
    public int level = Integer.MIN_VALUE;

    public String name;
    public String value;
}
