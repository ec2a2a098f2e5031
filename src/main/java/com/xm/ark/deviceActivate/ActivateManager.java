package com.xm.ark.deviceActivate;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdAuditController;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.controller.DeviceActivateNetController;
import com.xm.ark.deviceActivate.controller.DevicePrejudgeNetController;
import com.xm.ark.deviceActivate.operation.OperationManager;
import com.xm.ark.privacyAgreement.ChannelGate;
import com.xm.ark.statistics.StatisticsManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceFingerprint;
import unnamed.PrejudgeListener;

public class ActivateManager {

    private static volatile ActivateManager instance;

    private List<PrejudgeCallback> prejudgeCallbacks;
    private boolean loggedIn = false;
    private boolean permissionGranted = false;
    private boolean loginRequesting = false;
    private boolean loginFailed = false;
    private boolean activeStatus = false;

    private ActivateCallback activateCallback;
    private boolean prejudgePending;
    private int randomDelayMinutes;
    private boolean retryScheduled;

    private boolean pendingRetry;
    private long pendingStartTime;

    private boolean isNatureChannel;
    private String activityChannel;
    public boolean isAttributionSuccess;
    public int attributionType;
    public Boolean forceNatureChannel;

    private boolean prejudgeRequesting;
    private boolean activateRequesting;
    /**prejudge接口失败后已重试次数，仅重试一次*/
    private int prejudgeRetryCount = 0;
    /**归因激活接口失败后已重试次数，仅重试一次*/
    private int activateRetryCount = 0;
    /**归因请求失败后已重试次数，仅重试一次*/
    private int prejudgeRequestCount = 0;

    private boolean prefsLoaded = false;
    /**归因成功但设备已激活时置位，下次保存归因结果时再刷新广告配置*/
    private boolean reportPending = false;
    private ActivateManager(){
        if (ContextCompat.checkSelfPermission(AdSdkManager.getApp(), StringDecoderUtil.decodeString("")) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        }

        prefs = new SharePrefenceUtils(AdSdkManager.getApp(),StringDecoderUtil.decodeString(""));
        prejudgeCallbacks =new CopyOnWriteArrayList<>();
        loadPrefs();
    }

    private SharePrefenceUtils prefs;

    /**
     * 设备歸因行为日志埋点
     */
    private void sendStatistics(String result, String source) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoderUtil.decodeString(""), result);
            object.put(StringDecoderUtil.decodeString(""), source==null?StringDecoderUtil.decodeString(""):source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringDecoderUtil.decodeString("");
        String appendStr = StringDecoderUtil.decodeString("")+object.toString();

        StatisticsManager.getInstance(AdSdkManager.getApp())
                .postEvent(StringDecoderUtil.decodeString(""), object);
    }

    private void applyPrejudgeAttribution(PrejudgeNatureBean bean) {
        if (AdSdkManager.getSceneParams().getCustomAttributionController()!=null){
            AdSdkManager.getSceneParams().getCustomAttributionController().onPrejudge(bean, new PrejudgeListener.PrejudgeResult() {

            });
        }else {
            handlePrejudgeResult(bean,null);
        }
    }

    /**
     * 按来源更新权限/激活状态，并触发待处理的归因请求
     *
     * @param status 1、2 表示已获权限，3、4 表示已激活
     */
    private void onStatusChanged(int status) {
        switch (status) {
            case 1:
            case 2:
                if (!permissionGranted) {
                    permissionGranted = true;
                    requestAttribution();
                }
                break;
            case 3:
            case 4: {
                if (!activeStatus) {
                    activeStatus = true;
                    if (prejudgePending) {
                        if (DeviceActivator.getInstance().isPrejudgeEnabled()) {
                            requestPrejudge();
                        } else {
                            if (loggedIn) {
                                requestDeviceActivate();
                            }
                        }
                    }
                    requestAttribution();
                }
                break;
            }
        }
    }

    private void addPrejudgeCallback(PrejudgeCallback prejudgeCallback) {
        if(prejudgeCallback==null){
            return;
        }
        if(prejudgeCallbacks==null){
            prejudgeCallbacks = new ArrayList<>();
        }
        prejudgeCallbacks.add(prejudgeCallback);
    }

    /**
     * 设备歸因行为日志埋点
     */
    private void sendAttributionStatistics(String activeType, String source,boolean isNatureChannel,int attributionType,boolean isAttributionSuccess){
        JSONObject object=new JSONObject();
        try {
            object.put(StringDecoderUtil.decodeString(""), activeType);
            object.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            object.put(StringDecoderUtil.decodeString(""), source);
            object.put(StringDecoderUtil.decodeString(""), isNatureChannel);
            object.put(StringDecoderUtil.decodeString(""), attributionType);
            object.put(StringDecoderUtil.decodeString(""), isAttributionSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringDecoderUtil.decodeString("");
        String appendStr = StringDecoderUtil.decodeString("")+object.toString();

        StatisticsManager.getInstance(AdSdkManager.getApp())
                .postEvent(StringDecoderUtil.decodeString(""), object);
    }

    private void markAttributionShown() {
        prefs.putBoolean(StringDecoderUtil.decodeString(""),true);
    }

    public boolean isAttributionShown(){
        return prefs.getBoolean(StringDecoderUtil.decodeString(""),false);
    }

    /**
     * 已登录、已获权限且已激活时请求激活归因；同一天内已完成过则跳过
     */
    public void requestAttribution(){
        StringDecoderUtil.decodeString("");
        StringDecoderUtil.decodeString("");
        if (AdSdkManager.getSceneParams()!=null&&!AdSdkManager.getSceneParams().isEnableInnerAttribution()){
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            return;
        }
        if(loginRequesting){
            return;
        }
        if(pendingRetry){
            boolean isSameDay=isSameDay(System.currentTimeMillis(),pendingStartTime);
            if(isSameDay){
                return;
            }
            pendingRetry = false;
        }
        if(loggedIn&&permissionGranted&&activeStatus){
            loginRequesting = true;
            new DeviceActivateNetController(AdSdkManager.getApp().getApplicationContext()).reportDeviceInfo(

                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject object) {
                            StringDecoderUtil.decodeString("");
                            String appendStr = StringDecoderUtil.decodeString("") + object;
                            deviceActivateBean = JSON.parseObject(object.toString(), DeviceActivateBean.class);
                            deviceActivateBean.code = 200;
                            sendAttributionStatistics(StringDecoderUtil.decodeString(""), deviceActivateBean.activityChannel, deviceActivateBean.isNatureChannel, deviceActivateBean.attributionType,deviceActivateBean.isAttributionSuccess);
                            (BlackPkgManager.getInstance()).checkUserExtra(AdSdkManager.getApp().getApplicationContext(), new BlackPkgManager.PkgCheckListener() {
                                @Override
                                public void onUserExtra(String userExtra) {
                                    if(!TextUtils.isEmpty(userExtra)){
                                        deviceActivateBean.isNatureChannel = true;
                                    }

                                    if(AdSdkManager.getSceneParams().getCustomAttributionController()!=null){
                                        AdSdkManager.getSceneParams().getCustomAttributionController().onPrejudge(deviceActivateBean, new PrejudgeListener.PrejudgeResult() {

                                        });
                                    }else {
                                        handleActivateSuccess(deviceActivateBean,null);
                                    }
                                }
                            });
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            StringDecoderUtil.decodeString("");
                            String appendStr = StringDecoderUtil.decodeString("") + error.getMessage();
                            sendStatistics(StringDecoderUtil.decodeString(""), error.getMessage());
                            loginRequesting = false;
                            if (prejudgeRequestCount == 0) {
                                prejudgeRequestCount++;
                                StringDecoderUtil.decodeString("");
                                StringDecoderUtil.decodeString("");
                                requestAttribution();
                            } else {
                                if (activateCallback != null) {
                                    DeviceActivateBean defBean = new DeviceActivateBean();
                                    defBean.code = 500;
                                    activateCallback.onResult(defBean);
                                    activateCallback = null;
                                }
                            }
                        }
                    }
            );
        }
    }

    /**
     * 非自然渠道时初始化广告源
     */
    private void reportDailyActive() {
        if (isNatureChannel()) {
            return;
        }
        if (AdSdkManager.getSceneParams() != null) {
            AdSourceManager.getInstance(AdSdkManager.getSceneParams()).initSources();
        }
    }

    private void requestDeviceActivate() {
        if(activateRequesting){
            return;
        }
        activateRequesting = true;
        new DeviceActivateNetController(AdSdkManager.getApp().getApplicationContext()).reportDeviceInfo(
                new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject object) {
                    StringDecoderUtil.decodeString("");
                    String appendStr = StringDecoderUtil.decodeString("") + object;
                    DeviceActivateBean deviceActivateBean = JSON.parseObject(object.toString(), DeviceActivateBean.class);
                    deviceActivateBean.code = 200;
                    String activityChannel = deviceActivateBean.activityChannel;
                    boolean isNatureChannel = deviceActivateBean.isNatureChannel;
                    sendAttributionStatistics(StringDecoderUtil.decodeString(""), activityChannel, isNatureChannel, deviceActivateBean.attributionType,deviceActivateBean.isAttributionSuccess);
                    (BlackPkgManager.getInstance()).checkUserExtra(AdSdkManager.getApp().getApplicationContext(), new BlackPkgManager.PkgCheckListener() {
                        @Override
                        public void onUserExtra(String userExtra) {
                            if(!TextUtils.isEmpty(userExtra)){
                                deviceActivateBean.isNatureChannel = true;
                            }

                            if(AdSdkManager.getSceneParams().getCustomAttributionController()!=null){
                                AdSdkManager.getSceneParams().getCustomAttributionController().onPrejudge(deviceActivateBean, new PrejudgeListener.PrejudgeResult() {

                                });
                            }else {
                                handleActivateResult(deviceActivateBean,null);
                            }
                        }
                    });
                }
            },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            StringDecoderUtil.decodeString("");
                            String appendStr = StringDecoderUtil.decodeString("") + error.getMessage();
                            sendStatistics(StringDecoderUtil.decodeString(""), error.getMessage());
                            if (activateRetryCount == 0) {
                                activateRetryCount++;
                                StringDecoderUtil.decodeString("");
                                StringDecoderUtil.decodeString("");
                                activateRequesting = false;
                                requestDeviceActivate();
                            } else {
                                PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
                                prejudgeNatureBean.code = 500;
                                dispatchPrejudgeCallbacks(prejudgeNatureBean);
                                activateRequesting = false;
                            }
                        }
                    });
    }

    private boolean isSameDay(long time,long otherTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoderUtil.decodeString(""));
        return simpleDateFormat.format(time).equals(simpleDateFormat.format(otherTime));
    }

    private void checkAttributionState() {
        if (isNatureChannel()) {
            return;
        }
        if (!AdSdkManager.isMainProcess(AdSdkManager.getApp())) {
            return;
        }
    }

    private void handlePrejudgeResult(PrejudgeNatureBean bean,Boolean forceNatureChannel) {
        String activityChannel = bean.activityChannel;
        boolean isNatureChannel = bean.isNatureChannel;
        saveAttribution(activityChannel, isNatureChannel, bean.attributionType, bean.isAttributionSuccess, !isNatureChannel, forceNatureChannel);
        DeviceFingerprint.reportTiming(bean.tongDunTimeout);
        dispatchPrejudgeCallbacks(bean);
        prejudgeRequesting = false;
    }

    private void handleActivateResult(DeviceActivateBean deviceActivateBean, Boolean forceNatureChannel) {
        OperationManager.getInstance().handleActivateBean(deviceActivateBean);
        markAttributionShown();
        String activityChannel = deviceActivateBean.activityChannel;
        boolean isNatureChannel = deviceActivateBean.isNatureChannel;
        saveAttribution(activityChannel, isNatureChannel, deviceActivateBean.attributionType, deviceActivateBean.isAttributionSuccess, !isNatureChannel, forceNatureChannel);
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null) {
            SecondaryAttributionBean secondaryAttribution = deviceActivateBean.secondaryAttribution;
            if (secondaryAttribution != null) {
                userService.saveUserSecondAttributionTime(secondaryAttribution.reCallTime);
            }
        }
        dispatchPrejudgeCallbacks(deviceActivateBean);
        activateRequesting = false;
    }

    private void handleActivateSuccess(DeviceActivateBean deviceActivateBean, Boolean forceNatureChannel) {
        getInstance().markPendingRetry();
        OperationManager.getInstance().handleActivateBean(deviceActivateBean);
        saveAttribution(deviceActivateBean.activityChannel, deviceActivateBean.isNatureChannel, deviceActivateBean.attributionType, deviceActivateBean.isAttributionSuccess,true,forceNatureChannel);
        markAttributionShown();
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null) {
            SecondaryAttributionBean secondaryAttribution = deviceActivateBean.secondaryAttribution;
            if (secondaryAttribution != null) {
                userService.saveUserSecondAttributionTime(secondaryAttribution.reCallTime);
            }
        }
        if (activateCallback != null) {
            activateCallback.onResult(deviceActivateBean);
            activateCallback = null;
        }
        loginRequesting = false;
        if (forceNatureChannel != null) {
            if (!forceNatureChannel) {
                AdSdkManager.trackLaunch();
            }
        } else {
            if (!deviceActivateBean.isNatureChannel) {
                AdSdkManager.trackLaunch();
            }
        }
        SceneAdAuditController.getInstance().dispatchAudit(deviceActivateBean.status);
        checkAttributionState();
        reportDailyActive();
    }

    private void dispatchPrejudgeCallbacks(PrejudgeNatureBean bean) {
        prejudgePending=false;
        if(DeviceActivator.getInstance().needsNatureCheck()&& bean.code==200 &&!bean.isNature()){
            DeviceActivator.getInstance().updateState(false, true);
        }
        if (prejudgeCallbacks != null) {
            for(PrejudgeCallback prejudgeCallback :prejudgeCallbacks){
                prejudgeCallback.onResult(bean);
            }
            prejudgeCallbacks.clear();
        }

    }

    private void requestPrejudge() {
        if(prejudgeRequesting){
            return;
        }
        prejudgeRequesting = true;
        new DevicePrejudgeNetController(AdSdkManager.getApp().getApplicationContext()).requestPrejudge(
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        StringDecoderUtil.decodeString("");
                        String append=StringDecoderUtil.decodeString("") + object;
                        PrejudgeNatureBean prejudgeNatureBean= JSON.parseObject(object.toString(), PrejudgeNatureBean.class);
                        prejudgeNatureBean.code=200;
                        String activityChannel = prejudgeNatureBean.activityChannel;
                        boolean isNatureChannel = prejudgeNatureBean.isNatureChannel;
                        sendAttributionStatistics(StringDecoderUtil.decodeString(""), activityChannel, isNatureChannel, prejudgeNatureBean.attributionType,prejudgeNatureBean.isAttributionSuccess);
                        if (ChannelGate.OaidChannelPolicy.isYingyongbaoOrXiaomiChannel()) {
                            applyPrejudgeAttribution(prejudgeNatureBean);
                            return;
                        }
                        (BlackPkgManager.getInstance()).checkUserExtra(AdSdkManager.getApp().getApplicationContext(), new BlackPkgManager.PkgCheckListener() {
                            @Override
                            public void onUserExtra(String userExtra) {
                                if(!TextUtils.isEmpty(userExtra)){
                                    prejudgeNatureBean.isNatureChannel = true;
                                }

                                applyPrejudgeAttribution(prejudgeNatureBean);
                            }
                        });
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        StringDecoderUtil.decodeString("");
                        String append=StringDecoderUtil.decodeString("") + error.getMessage();
                        sendStatistics(StringDecoderUtil.decodeString(""), error.getMessage());
                        if(prejudgeRetryCount==0){
                            prejudgeRetryCount++;
                            StringDecoderUtil.decodeString("");
                            StringDecoderUtil.decodeString("");
                            prejudgeRequesting=false;
                            requestPrejudge();
                        }else {
                            PrejudgeNatureBean prejudgeNatureBean=new PrejudgeNatureBean();
                            prejudgeNatureBean.code=500;
                            dispatchPrejudgeCallbacks(prejudgeNatureBean);
                            prejudgeRequesting=false;
                        }
                    }
                }
        );
    }

    public boolean isNatureChannel() {
        return forceNatureChannel!=null?forceNatureChannel:isNatureChannel;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    public static ActivateManager getInstance() {
        if (instance == null) {
            synchronized (ActivateManager.class) {
                if (instance == null) {
                    instance = new ActivateManager();
                }
            }
        }
        return instance;
    }

    public void markPendingRetry(){
        pendingRetry = true;
        pendingStartTime = System.currentTimeMillis();
    }

    private void saveAttribution(String activityChannel,boolean isNatureChannel,int attributionType,boolean isAttributionSuccess,boolean save,Boolean forceNatureChannel){
        this.activityChannel=activityChannel;
        this.isNatureChannel=isNatureChannel;
        this.attributionType=attributionType;
        if(isAttributionSuccess && (!this.isAttributionSuccess || reportPending)){
            if(!AdSdkManager.isDeviceActivated()){
                AdConfigManager.getInstance().reloadConfig();
                reportPending=false;
            }else{
                reportPending=true;
            }
        }
        this.isAttributionSuccess=isAttributionSuccess;
        this.forceNatureChannel=forceNatureChannel;
        if(!TextUtils.isEmpty(activityChannel)){
            if(AdSdkManager.getSceneParams()!=null){
                AdSdkManager.getSceneParams().setActivityChannel(activityChannel);
            }
        }
        if(save){
            if(!TextUtils.isEmpty(activityChannel)){
                prefs.putString(StringDecoderUtil.decodeString(""),activityChannel);
            }
            prefs.putBoolean(StringDecoderUtil.decodeString(""),isNatureChannel);
            prefs.putInt(StringDecoderUtil.decodeString(""),attributionType);
            prefs.putBoolean(StringDecoderUtil.decodeString(""),isAttributionSuccess);
            if(forceNatureChannel!=null){
                prefs.putBoolean(StringDecoderUtil.decodeString(""),forceNatureChannel);
            }
        }

    }


    private DeviceActivateBean deviceActivateBean;

    public DeviceActivateBean getDeviceActivateBean() {
        return deviceActivateBean;
    }


    /**
     * 零点后10分钟内按设备随机延迟请求归因，其余时间直接请求
     */
    public void scheduleActivate() {
        boolean isSameDay=isSameDay(System.currentTimeMillis(),pendingStartTime);
        if(pendingRetry&&isSameDay){
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if(hour==0&&minute<=10){
            if (retryScheduled) {
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                return;
            }
            if(randomDelayMinutes==0){
                randomDelayMinutes= Math.abs(Machine.getAndroidId(AdSdkManager.getApp()).hashCode() %10);
            }
            int second = calendar.get(Calendar.SECOND);
            long delay = minute >= randomDelayMinutes ? 0 : (randomDelayMinutes - minute) * 60L * 1000L;
            if (delay < 0) {
                delay = 0;
            }
            StringDecoderUtil.decodeString("");
            String appendStr=StringDecoderUtil.decodeString("")+minute+StringDecoderUtil.decodeString("")+second;
            StringDecoderUtil.decodeString("");
            String appendStr1=StringDecoderUtil.decodeString("")+delay;
            mainHandler.postDelayed(()->{
                this.resetAndRequest();
            },delay);
            retryScheduled = true;
        } else {
            requestAttribution();
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());


    private void resetAndRequest() {
        retryScheduled=false;
        requestAttribution();
    }

    public void loadPrefs() {
        if(!prefsLoaded){
            String activityChannelTemp=prefs.getString(StringDecoderUtil.decodeString(""));
            boolean isNatureChannelTemp=prefs.getBoolean(StringDecoderUtil.decodeString(""),true);
            activityChannel=activityChannelTemp;
            isNatureChannel=isNatureChannelTemp;
            attributionType=prefs.getInt(StringDecoderUtil.decodeString(""));
            isAttributionSuccess=prefs.getBoolean(StringDecoderUtil.decodeString(""));
            if (prefs.contains(StringDecoderUtil.decodeString(""))) {
                forceNatureChannel = prefs.getBoolean(StringDecoderUtil.decodeString(""));
            }
            prefsLoaded=true;
        }
        if(!TextUtils.isEmpty(activityChannel)){
            if(AdSdkManager.getSceneParams()!=null){
                AdSdkManager.getSceneParams().setActivityChannel(activityChannel);
            }
        }
    }

    public void requestActivate(int  activateSource) {
       ThreadUtils.runInUIThread(() ->{
            onStatusChanged(activateSource);
        });
    }
    public void queryActivate(int activateSource,ActivateCallback activateCallback) {
        if(pendingRetry){
            activateCallback.onResult(deviceActivateBean);
        }else {
            if(!Machine.isNetworkOK(AdSdkManager.getApp().getApplicationContext())){
                DeviceActivateBean deviceActivateBeanTemp=new DeviceActivateBean();
                deviceActivateBeanTemp.code=-1;
                activateCallback.onResult(deviceActivateBeanTemp);
                return;
            }
            if(loginFailed){
                DeviceActivateBean deviceActivateBean=new DeviceActivateBean();
                deviceActivateBean.code=-2;
                activateCallback.onResult(deviceActivateBean);
                return;
            }
            this.activateCallback=activateCallback;
            requestActivate(activateSource);
        }
    }


    public void requestDeviceAttribution(PrejudgeCallback prejudgeCallback,boolean isForce) {
        if(AdSdkManager.getSceneParams()!=null&&!AdSdkManager.getSceneParams().isEnableInnerAttribution()){
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            return;
        }
        if(!isForce&&!TextUtils.isEmpty(activityChannel)){
            PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
            prejudgeNatureBean.code = 200;
            prejudgeNatureBean.activityChannel = activityChannel;
            prejudgeNatureBean.isNatureChannel = isNatureChannel;
            prejudgeNatureBean.attributionType = attributionType;
            prejudgeNatureBean.isAttributionSuccess = isAttributionSuccess;
            prejudgeCallback.onResult(prejudgeNatureBean);
            return;
        }
        if(!Machine.isNetworkOK(AdSdkManager.getApp().getApplicationContext())){
            PrejudgeNatureBean prejudgeNatureBean=new PrejudgeNatureBean();
            prejudgeNatureBean.code=-1;
            prejudgeCallback.onResult(prejudgeNatureBean);
            return;
        }
        DeviceActivator deviceActivator = DeviceActivator.getInstance();
        if(deviceActivator.isPrejudgeEnabled()){
            addPrejudgeCallback(prejudgeCallback);
            boolean isSkipObtainOAif=activeStatus || ChannelGate.OaidChannelPolicy.isForbiddenOaidChannel();
            if(isSkipObtainOAif){
                requestPrejudge();
            }else {
                prejudgePending =true;
            }

        }else {
            if(loginFailed){
                PrejudgeNatureBean prejudgeNatureBean=new PrejudgeNatureBean();
                prejudgeNatureBean.code=-2;
                prejudgeCallback.onResult(prejudgeNatureBean);
                return;
            }
            addPrejudgeCallback(prejudgeCallback);
            boolean isSkipAdHeadLogin=loggedIn && activeStatus;
            if(isSkipAdHeadLogin){
                requestDeviceActivate();
            }else {
                prejudgePending =true;
                if(!loggedIn){
                    IUserService adHeadService = ModuleService.getService(IUserService.class);
                    adHeadService.loginByAdHead(new Response.Listener<WxUserLoginResult>() {
                        @Override
                        public void onResponse(WxUserLoginResult wxUserLoginResult) {

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {

                        }
                    });

                }
            }
        }
    }

    public void onLoginResult(boolean success) {
        if(success){
            loggedIn = true;
            loginFailed = false;
            if(prejudgePending){
                if(activeStatus){
                    requestDeviceActivate();
                }
            }
            requestAttribution();
        }else {
            loginFailed = true;
            PrejudgeNatureBean prejudgeNatureBean=new PrejudgeNatureBean();
            prejudgeNatureBean.code=-2;
            dispatchPrejudgeCallbacks(prejudgeNatureBean);
            DeviceActivateBean deviceActivateBean=new DeviceActivateBean();
            deviceActivateBean.code=-2;
            if(activateCallback!=null){
                activateCallback.onResult(deviceActivateBean);
                activateCallback=null;
            }
        }
    }

    /**
     * 上报 prejudge 事件；已下发自定义码列表且不含该码时不上报
     */
    public void requestPrejudgeWithCode(int code, String s) {
        Application application = AdSdkManager.getApp();
        if (application == null) {
            return;
        }

        if ( deviceActivateBean!= null){
            List<String> customizeCodeList = deviceActivateBean.customizeCodeList;
            if (customizeCodeList!= null && !customizeCodeList.isEmpty()) {
                if(!this.deviceActivateBean.customizeCodeList.contains(String.valueOf(code))){
                    StringDecoderUtil.decodeString("");
                    String str = StringDecoderUtil.decodeString("") + code
                            + StringDecoderUtil.decodeString("");
                    return;
                }

            }

        }

        new DevicePrejudgeNetController(application).reportPrejudge(code, s);
    }
}
