package com.rn.ark.utils;

import android.content.Context;

import com.xm.ark.base.utils.device.Machine;
import com.obraren.step_obraren.StringDecoderUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class DeviceSecurityChecker {
    
    private static boolean rooted = false;
    
    public static boolean isDevelopmentEnabled(Context context) {
        if(rooted) {
            StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            return false;
        }
        
        StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString("") + Machine.isOpenDevelopmentSettings(context) + 
                StringDecoderUtil.decodeString("") + Machine.isOpenUsbDebug(context));
        
        if(Machine.isOpenDevelopmentSettings(context) && Machine.isOpenUsbDebug(context)) {
            return true;
        }
        
        return false;
    }
    
    public static void checkRoot() {
        try {
            Process p = Runtime.getRuntime().exec(StringDecoderUtil.decodeString(""));
            InputStreamReader ir = new InputStreamReader(p.getInputStream());
            BufferedReader input = new BufferedReader(ir);
            if (StringDecoderUtil.decodeString("").equals(input.readLine())) {
                rooted = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
