package com.obraren.tool.utils;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.obraren.step_obraren.StringDecoderUtil;

/*
* 网络类型
*
* */
public class NetworkTypeUtils {

    public static String getNetworkTypeName(Context ctx) {

        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        String typeName = StringDecoderUtil.decode("");
        switch (networkType) {
            case NETWORK_2G:
                typeName = StringDecoderUtil.decode("");
                break;
            case NETWORK_3G:
                typeName = StringDecoderUtil.decode("");
                break;
            case NETWORK_4G:
                typeName = StringDecoderUtil.decode("");
                break;
            case NETWORK_ETHERNET:
                typeName = StringDecoderUtil.decode("");
                break;
            case NETWORK_WIFI:
                typeName = StringDecoderUtil.decode("");
                break;
            case NETWORK_NO:
                break;
            default:
                typeName = StringDecoderUtil.decode("");
                break;
        }
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }

        return typeName;
    }

}
