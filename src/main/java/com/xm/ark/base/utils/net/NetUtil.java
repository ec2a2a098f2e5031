package com.xm.ark.base.utils.net;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 网络环境检测
 */
public final class NetUtil {

    /** 有处于开启状态的 VPN 网卡（tun 或 ppp）时为 true */
    public static boolean isVPN() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = networkInterface.getName();
                if (networkInterface.isUp() && (name.startsWith("tun") || name.startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (SocketException | NullPointerException e) {
            return false;
        }
        return false;
    }
}
