package unnamed;

import android.Manifest.permission;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * wifi工具类
 */
public final class WifiNetworkUtils {
    // 连接方式
    static final String SECURITY_OPEN = StringDecoderUtil.decodeString("");
    static final String SECURITY_WEP = StringDecoderUtil.decodeString("");
    static final String SECURITY_PSK = StringDecoderUtil.decodeString("");
    static final String SECURITY_EAP = StringDecoderUtil.decodeString("");

    /**
     * 获取安全类型
     *
     * @param scanResult 扫描出的 wifi 对象
     */
    static String getSecurityType(@NonNull ScanResult scanResult) {
        String securityType = SECURITY_OPEN;
        if (scanResult.capabilities.contains(SECURITY_WEP)) {
            securityType = SECURITY_WEP;
        }
        if (scanResult.capabilities.contains(SECURITY_PSK)) {
            securityType = SECURITY_PSK;
        }
        if (scanResult.capabilities.contains(SECURITY_EAP)) {
            securityType = SECURITY_EAP;
        }
        LogUtils.log(StringDecoderUtil.decodeString("") + scanResult.capabilities);
        LogUtils.log(StringDecoderUtil.decodeString("") + securityType);
        return securityType;
    }

    /**
     * 在已配置的 wifi 列表中查找与给定配置匹配的网络
     *
     * @return 匹配的已配置网络，没有则为 null
     */
    @Nullable
    @RequiresPermission(allOf = {permission.ACCESS_FINE_LOCATION, permission.ACCESS_WIFI_STATE})
    static WifiConfiguration findConfiguredNetwork(@NonNull WifiManager wifiManager, @NonNull WifiConfiguration WifiConfiguration) {
        // ssid 不能为空
        String ssid = WifiConfiguration.SSID;
        if (ssid == null || ssid.isEmpty()) {
            return null;
        }

        // bssid 可以为 null
        String bssid = WifiConfiguration.BSSID;
        if (bssid == null) {
            bssid = "";
        }

        // 获取连接方式
        String security = getConfigSecurityType(WifiConfiguration);

        // 获取已配置 Wifi 列表，看是否存在
        List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
        if (networks == null) {
            LogUtils.log(StringDecoderUtil.decodeString(""));
            return null;
        }


        for (WifiConfiguration network : networks) {
            /*
             * 这个判断条件是这样：bssid 或者 ssid相等，两者满足一则为true
             * 安全类型也必须相同
             */
            if ((bssid.equals(network.BSSID) || ssid.equals(network.SSID))
                    && ObjectUtils.equal(security, getConfigSecurityType(network))) {
                return network;
            }
        }
        LogUtils.log(StringDecoderUtil.decodeString("") + ssid);
        return null;
    }

    /**
     * 配置 Security 方式
     */
    @RequiresPermission(allOf = {permission.ACCESS_FINE_LOCATION, permission.ACCESS_WIFI_STATE})
    static void configureSecurity(@NonNull WifiConfiguration configuration, String security, @NonNull String password) {
        configuration.allowedAuthAlgorithms.clear();
        configuration.allowedGroupCiphers.clear();
        configuration.allowedKeyManagement.clear();
        configuration.allowedPairwiseCiphers.clear();
        configuration.allowedProtocols.clear();

        LogUtils.log(StringDecoderUtil.decodeString("") + security);

        if (security.equals(SECURITY_OPEN)) {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            configuration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            configuration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        } else if (security.equals(SECURITY_WEP)) {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            configuration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            configuration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            if (HexUtils.isHex(password)) {
                configuration.wepKeys[0] = password;
            } else {
                configuration.wepKeys[0] = QuoteUtils.quote(password);
            }
        } else if (security.equals(SECURITY_PSK)) {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            configuration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            configuration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);

            // 密码符合格式时直接使用，否则加引号
            if (password.matches(StringDecoderUtil.decodeString(""))) {
                configuration.preSharedKey = password;
            } else {
                configuration.preSharedKey = QuoteUtils.quote(password);
            }
        } else if (security.equals(SECURITY_EAP)) {
            configuration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            configuration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
            configuration.preSharedKey = QuoteUtils.quote(password);

        } else {
            LogUtils.log(StringDecoderUtil.decodeString("") + security);
        }
    }


    /**
     * 判断手机是否已配置过该扫描结果对应的网络
     *
     * @return 匹配的已配置网络，没有则为 null
     */
    @Nullable
    @RequiresPermission(allOf = {permission.ACCESS_FINE_LOCATION, permission.ACCESS_WIFI_STATE})
    static WifiConfiguration findConfiguredNetworkForScan(@NonNull WifiManager wifiManager, @NonNull ScanResult scanResult) {
        if (scanResult.BSSID == null || scanResult.SSID == null || scanResult.SSID.isEmpty() || scanResult.BSSID.isEmpty()) {
            return null;
        }
        String ssid = QuoteUtils.quote(scanResult.SSID);
        String bssid = scanResult.BSSID;
        String security = getSecurityType(scanResult);
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null) {
            return null;
        }
        for (WifiConfiguration config : configs) {
            if ((bssid.equals(config.BSSID) || ssid.equals(config.SSID)) && ObjectUtils.equal(security, getConfigSecurityType(config))) {
                return config;
            }
        }
        return null;
    }

    /**
     * 获取 wifi 配置的安全类型
     */
    public static String getConfigSecurityType(@NonNull WifiConfiguration config) {
        String security = SECURITY_OPEN;
        Collection<String> allowedKeyMgmt = new ArrayList<>();
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE)) {
            if (config.wepKeys[0] != null) {
                security = SECURITY_WEP;
            }
            allowedKeyMgmt.add(security);
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            allowedKeyMgmt.add(security = SECURITY_EAP);
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            allowedKeyMgmt.add(security = SECURITY_PSK);
        }
        LogUtils.log(StringDecoderUtil.decodeString("") + allowedKeyMgmt);


        return security;
    }
}
