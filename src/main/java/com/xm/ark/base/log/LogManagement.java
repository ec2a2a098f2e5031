/*
 * One shared instance holds the set of enabled category names; initEnableLog replaces the set, and
 * isDisEnable checks a tag against it.
 */
package com.xm.ark.base.log;

import java.util.HashSet;
import java.util.Set;

/**
 * Which log categories print: a tag of a category that is not enabled is disabled; any other tag
 * prints.
 */
public final class LogManagement {

    private static final LogManagement INSTANCE = new LogManagement();

    private volatile Set<String> enabled = new HashSet<>();

    public static LogManagement getInstance() {
        return INSTANCE;
    }

    public void initEnableLog(LogConfigE[] configs) {
        Set<String> values = new HashSet<>();
        if (configs != null) {
            for (LogConfigE config : configs) {
                values.add(config.getValue());
            }
        }
        // The new set is built first and then swapped in through the volatile field, so readers
        // never see a half-filled set.
        enabled = values;
    }

    /**
     * With only USER_TAG enabled, "USER_TAG" gives false, "PUSH" gives true, and a tag that names
     * no category, such as "misc", gives false.
     */
    public boolean isDisEnable(String tag) {
        for (LogConfigE config : LogConfigE.values()) {
            if (config.getValue().equals(tag)) {
                return !enabled.contains(tag);
            }
        }
        return false;
    }
}
