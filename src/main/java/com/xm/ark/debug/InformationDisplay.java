package com.xm.ark.debug;

import android.app.Activity;
import android.os.Build;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.deviceActivate.ActivateManager;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.deviceActivate.PrejudgeNatureBean;
import com.obraren.step_obraren.StringDecoderUtil;

import unnamed.DeviceIdManager;

class InformationDisplay {

    private static DebugModelItem createItem(String showContent, String iTabTitle) {
        final DebugModelItem adLogSwitch = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return iTabTitle;
            }

            @Override
            public String defaultValue() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return showContent;
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adLogSwitch;
    }

    static DebugModel buildModel(Activity activity) {

        DebugModelItem channel = createItem(AdSdkManager.getChannel(), StringDecoderUtil.decodeString(""));

        String deviceTitle = Machine.getAndroidId(AdSdkManager.getApp()).equals(Machine.getDeviceAndroidId(AdSdkManager.getApp())) ? StringDecoderUtil.decodeString("") : StringDecoderUtil.decodeString("");
        DebugModelItem deviceId = createItem(Machine.getAndroidId(AdSdkManager.getApp()), deviceTitle);

        final DebugModelItem setting = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                String title = StringDecoderUtil.decodeString("");
                for (int i = 0; i < 10; ++i) {
                }
                return title;
            }

            @Override
            public String defaultValue() {
                IUserService userService = ModuleService.getService(IUserService.class);
                WxUserLoginResult wxUserInfo = userService != null ? userService.getWxUserInfo() : null;
                if (wxUserInfo == null) {
                    String empty = StringDecoderUtil.decodeString("");
                    for (int i = 0; i < 10; ++i) {
                    }
                    return empty;
                }
                String info = wxUserInfo.getCurrentIp() + "\n" + wxUserInfo.getCurrentCity();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return info;
            }
        });


        DebugModelItem oaid = createItem(AdSdkManager.getMdidInfo().getOaid(), StringDecoderUtil.decodeString(""));
        DebugModelItem cdid = createItem(AdSdkManager.getMdidInfo().getCdid(), StringDecoderUtil.decodeString(""));

        DebugModelItem sdkDeviceId = createItem(DeviceIdManager.getInstance().getDeviceId(), StringDecoderUtil.decodeString(""));

        DebugModelItem secure = createItem(AdSdkManager.buildSecureHead(activity), StringDecoderUtil.decodeString(""));

        DeviceActivateBean deviceActivateBean = ActivateManager.getInstance().getDeviceActivateBean();

        DebugModelItem isNatureUser = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                String title = StringDecoderUtil.decodeString("");
                for (int i = 0; i < 10; ++i) {
                }
                return title;
            }

            @Override
            public String defaultValue() {
                PrejudgeNatureBean value = deviceActivateBean;
                String s = value == null ? StringDecoderUtil.decodeString("") : String.valueOf(value.isNatureChannel);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return s;
            }
        });

        final DebugModelItem feature = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                String title = StringDecoderUtil.decodeString("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return title;
            }

            @Override
            public String defaultValue() {
                PrejudgeNatureBean value = deviceActivateBean;
                String s = value == null ? StringDecoderUtil.decodeString("") : value.activityChannel;
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return s;
            }
        });

        final DebugModelItem item = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                String title = StringDecoderUtil.decodeString("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return title;
            }

            @Override
            public String defaultValue() {
                DeviceActivateBean value = deviceActivateBean;
                String s = value == null ? StringDecoderUtil.decodeString("") : value.winningIdea;
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return s;
            }
        });

        DebugModelItem ipaNum = createItem(String.valueOf(AdSdkManager.getMustangUserNum()), StringDecoderUtil.decodeString(""));

        DebugModelItem productionId = createItem(AdSdkManager.transformString(AdSdkManager.getPrdid()), StringDecoderUtil.decodeString(""));


        String vpn = NetUtil.isVPN() ? StringDecoderUtil.decodeString("") : StringDecoderUtil.decodeString("");
        DebugModelItem isVpn = createItem(vpn, StringDecoderUtil.decodeString(""));

        String developmentSettings = Machine.isOpenDevelopmentSettings(AdSdkManager.getApp()) ? StringDecoderUtil.decodeString("") : StringDecoderUtil.decodeString("");
        DebugModelItem developmentSetting = createItem(developmentSettings, StringDecoderUtil.decodeString(""));

        String usbDebug = Machine.isOpenUsbDebug(AdSdkManager.getApp()) ? StringDecoderUtil.decodeString("") : StringDecoderUtil.decodeString("");

        DebugModelItem usbDebuging = createItem(usbDebug, StringDecoderUtil.decodeString(""));

        double[] doubles = Machine.getLocation(AdSdkManager.getApp());
        String location;
        if (doubles != null) {
            location = doubles[0] + StringDecoderUtil.decodeString("") + doubles[1];
        } else {
            location = StringDecoderUtil.decodeString("");
        }
        DebugModelItem gps = createItem(location, StringDecoderUtil.decodeString(""));
        DebugModel model = DebugModel
                .newDebugModel(activity, StringDecoderUtil.decodeString(""))
                .appendItem(deviceId)
                .appendItem(setting)
                .appendItem(oaid)
                .appendItem(cdid)
                .appendItem(sdkDeviceId)
                .appendItem(channel)
                .appendItem(secure)
                .appendItem(isNatureUser)
                .appendItem(feature)
                .appendItem(item)
                .appendItem(ipaNum)
                .appendItem(productionId)
                .appendItem(isVpn)
                .appendItem(developmentSetting)
                .appendItem(usbDebuging)
                .appendItem(gps);

        for (int i = 0; i < 10; ++i) {
        }
        return model;
    }
}
