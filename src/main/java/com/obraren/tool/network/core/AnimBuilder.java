/*
 * Eager singleton holding the Application passed to init; each init call replaces the one stored
 * before.
 */
package com.obraren.tool.network.core;

import android.app.Application;

/** Holds the application for the network library, from {@code NetworkManager.initConfig}. */
public class AnimBuilder {

    private static final AnimBuilder instance = new AnimBuilder();

    private Application application;

    public static AnimBuilder getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }
}
