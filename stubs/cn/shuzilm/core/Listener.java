/*
 * Stand-in for the callback of the Shumeng device-id SDK (cn.shuzilm.core, refused): the SDK
 * hands its answer (an id, or nothing) to handler.
 */
package cn.shuzilm.core;

public interface Listener {

    void handler(String value);
}
