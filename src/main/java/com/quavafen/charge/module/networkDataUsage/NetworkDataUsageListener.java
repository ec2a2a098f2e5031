package com.quavafen.charge.module.networkDataUsage;

/** Listens to the data usage that {@code NetworkDataUsageHelper} watches. */
public interface NetworkDataUsageListener {
}
