package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.xm.wifi.SignalStrength;
import com.obraren.step_obraren.StringDecoderUtil;

public class WifiItem {

    /**
     * Wifi名称
     */
    @JSONField(name = "SSID")
    public String ssid;
    /**
     * wifi的BSSID
     */
    @JSONField(name = "BSSID")
    public String bssid;
    /**
     * wifi加密方式
     */
    @JSONField(name = "capabilities")
    public String capabilities;
    /**
     * 表示扫描结果的信号级别
     */
    @JSONField(name = "level")
    public int level;
    /**
     * 是否已经连接
     */
    @JSONField(name = "connected")
    public boolean connected;
    /**
     * 是否为开放网络
     */
    @JSONField(name = "open")
    public boolean open;
    /**
     * 是否已经保存该网络信息
     */
    @JSONField(name = "saved")
    public boolean saved;
    /**
     * 频段
     */
    public int frequency;

    private SignalStrength signalStrength;

    public void setLevel(int level) {
        this.level = level;
        if (level <= 0 && level > -50) {
            signalStrength = SignalStrength.STRONG;//最强
        } else if (level <= -50 && level > -70) {
            signalStrength = SignalStrength.STRONGER;//较强
        } else if (level <= -70 && level > -80) {
            signalStrength = SignalStrength.WEAKER;//较弱
        } else {
            signalStrength = SignalStrength.WEAK;//最弱
        }
    }

    @Override
    public String toString() {
        return StringDecoderUtil.decodeString("") + ssid + '\'' +
                StringDecoderUtil.decodeString("") + bssid + '\'' +
                StringDecoderUtil.decodeString("") + capabilities + '\'' +
                StringDecoderUtil.decodeString("") + level +
                StringDecoderUtil.decodeString("") + connected +
                StringDecoderUtil.decodeString("") + open +
                StringDecoderUtil.decodeString("") + saved +
                StringDecoderUtil.decodeString("") + frequency +
                StringDecoderUtil.decodeString("") + signalStrength +
                '}';
    }
}
