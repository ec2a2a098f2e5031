/*
 * Detects an active VPN by scanning the network interfaces for one that is up and whose name
 * starts with tun or ppp.
 */
package com.xm.ark.base.utils.net;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 网络状态工具
 */
public class NetUtil {

    /**
     * 是否在用 VPN：有已启用的 tun 或 ppp 网卡
     */
    public static boolean isVPN() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = networkInterface.getName();
                // The first interface that is up and named like tun0 or ppp0 returns true at once;
                // interfaces that are down are skipped.
                if (networkInterface.isUp() && (name.startsWith("tun") || name.startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (SocketException e) {
            // An error while listing or querying interfaces counts as no VPN.
            return false;
        }
        return false;
    }
}
