/*
 * Stand-in for the TongDun device-fingerprint SDK (cn.tongdun, refused): the fingerprint callback.
 */
package cn.tongdun.android.shell.inter;

public interface FMCallback {

    void onEvent(String blackBox);
}
