/*
 * Holds only an empty static nested Builder class.
 */
package com.obraren.tool.network.core;

/** The network library's configuration, begun by {@code NetworkManager.initConfig}. */
public class NetConfig {

    public static class Builder {
    }
}
