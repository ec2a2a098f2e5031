package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.obraren.step_obraren.StringDecoderUtil;

public class NetworkTypeHelper {
    public static String getNetworkTypeName(Context context) {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        switch (networkType) {
            case NETWORK_ETHERNET:
                return StringDecoderUtil.decodeString("");
            case NETWORK_WIFI:
                return StringDecoderUtil.decodeString("");
            case NETWORK_4G:
                return StringDecoderUtil.decodeString("");
            case NETWORK_3G:
                return StringDecoderUtil.decodeString("");
            case NETWORK_2G:
                return StringDecoderUtil.decodeString("");
            case NETWORK_UNKNOWN:
                return StringDecoderUtil.decodeString("");
            case NETWORK_NO:
                return StringDecoderUtil.decodeString("");
            default:
                return StringDecoderUtil.decodeString("");
        }
    }
}
