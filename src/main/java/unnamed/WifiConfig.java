package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.step_obraren.StringDecoderUtil;

public class WifiConfig {
    @JSONField(name = "SSID")
    public String ssid;
    @JSONField(name = "BSSID")
    public String bssid;
    @JSONField(name = "password")
    public String password;
    @JSONField(name = "timeOutMillis")
    public long timeOutMillis = 30000;

    @Override
    public String toString() {
        return StringDecoderUtil.decodeString("") + this.ssid + "'" + StringDecoderUtil.decodeString("") + this.bssid + "'" + StringDecoderUtil.decodeString("") + this.password + "'" + StringDecoderUtil.decodeString("") + this.timeOutMillis + "}";
    }
}
