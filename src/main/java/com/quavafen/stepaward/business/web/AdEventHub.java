/*
 * One shared hub, created when the class loads; listeners stay in the order they were added,
 * duplicates included, until reset clears them.
 */
package com.quavafen.stepaward.business.web;

import java.util.ArrayList;
import java.util.List;

import unnamed.Action;

/**
 * The listeners that wait for the reward video which {@link AdJsBridge#adVideo} opens; a listener
 * that has answered the page resets the hub.
 */
public final class AdEventHub {

    public static final AdEventHub instance = new AdEventHub();

    private final List<Action> listeners = new ArrayList<>();

    private AdEventHub() {
    }

    public void addListener(Action listener) {
        listeners.add(listener);
    }

    /**
     * Clears every listener, not only the caller's.
     */
    public void reset() {
        listeners.clear();
    }
}
