package com.quavafen.stepaward.module.sign;

import com.alibaba.fastjson.JSON;
import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.StepSignInResData;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.obraren.step_obraren.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SignRewardJsonBuilder {
    public static String buildRewardJson(SignDialogRewardResData data, String title) {
        String json;
        try {
            int signCount = data.getSignCount();
            SignInDialogBean bean = new SignInDialogBean();
            bean.setShowDouble(data.isDoubleQualification());
            bean.setSignDay(signCount);
            bean.setFromTitle(title + StringDecoder.decodeString(""));
            bean.setRewardUnit(StringDecoder.decodeString(""));
            bean.setWindowName(StringDecoder.decodeString(""));
            bean.setReward(data.getSignInAwardCoin());
            bean.setCoinFrom(
                    StringDecoder.decodeString(data.isDoubleQualification() ? "" : ""));

            StepSignInResData stepSignInInfo = data.getStepSignInInfo();
            if (stepSignInInfo != null && stepSignInInfo.isNewVer()) {
                bean.setRmb(String.valueOf(stepSignInInfo.getAwardAmount()));

                if (signCount == 7) {
                    bean.setReward(stepSignInInfo.getAwardAmount());
                    bean.setRedPackUrl(stepSignInInfo.getOpenRedPackUrl());
                    bean.setRewardUnit(StringDecoder.decodeString(""));

                } else {
                    bean.setRedPackUrl(stepSignInInfo.getCloseRedPackUrl());
                }
            }

            JSONObject params = new JSONObject();
            params.put(StringDecoder.decodeString(""), JSON.toJSON(bean).toString());

            JSONObject paramsJson = new JSONObject();
            paramsJson.put(StringDecoder.decodeString(""), params);
            paramsJson.put(StringDecoder.decodeString(""), 2);
            paramsJson.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));

            json = paramsJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            for (int i = 0; i < 10; i++) {
            }
            return null;
        }
        for (int i = 0; i < 10; i++) {
        }
        return json;
    }
}
