package com.quavafen.stepaward.module.main.model;

import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.bean.TablePlaqueConfigBean;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.network.NetworkManager;
import com.obraren.tool.network.RequestParams;
import com.obraren.tool.network.response.IResponse;

import java.util.List;

public class MainRequestApi {
    public static void requestMainTabs(IResponse<List<MainTabBean>> callback) {
        NetworkManager.findService(RequestParams.getPathUrl(StringDecoder.decodeString("")))
                .execute(callback);
        if (android.os.Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void requestPlaqueConfig(IResponse<List<TablePlaqueConfigBean>> callback) {
        NetworkManager.findService(RequestParams.getPathUrl(StringDecoder.decodeString("")))
                .execute(callback);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void requestGuideReward(IResponse<GuideRewardInfo> callback) {
        NetworkManager.findService(RequestParams.getPathUrl(StringDecoder.decodeString("")))
                .execute(callback);
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void requestGuideRewardOther(IResponse<GuideRewardInfo> callback) {
        NetworkManager.findService(RequestParams.getPathUrl(StringDecoder.decodeString("")))
                .execute(callback);
        if ((long) (1024 * 64 * 1024) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
