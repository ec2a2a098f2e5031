package com.obraren.tool.statistics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.obraren.step_obraren.StringDecoderUtil;
import com.quavafen.stepaward.base.utils.AppUtils2;
import com.obraren.tool.network.RequestParams;
import com.obraren.tool.router.RouterProviderHub;
import com.obraren.tool.utils.MmkvUtils;
import com.obraren.tool.utils.DeviceUtils2;
import com.obraren.tool.utils.ThreadUtils2;
import com.obraren.tool.utils.ValueHandle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppPrefs;
import unnamed.DailyActiveReporter;
import unnamed.KeyResolver;

public class StatisticsTracker {
  private static final String firstLaunchKey = StringDecoderUtil.decodeString("");
  private static final String lastTrackDayKey = StringDecoderUtil.decodeString("");
  private static final String TAG = StatisticsTracker.class.getSimpleName();
  private static List<?> cachedEvents = new ArrayList<>();
  private static final Pattern filterPattern = Pattern.compile(StringDecoderUtil.decodeString(""), Pattern.CASE_INSENSITIVE);
  private static boolean trackEnabled = true;


  private static void trackInstall() {
    SensorsDataAPI.sharedInstance().trackInstallation(StringDecoderUtil.decodeString(""));
  }

  public static void identifyUser(Context context) {
    String cachedId = KeyResolver.resolveKey(context);
    SensorsDataAPI.sharedInstance().identify(cachedId);
    SensorsDataAPI.enableSDK();
  }

  public static void trackEvent2(String eventName, JSONObject properties) {
    if(TextUtils.isEmpty(eventName)) {
      return;
    }
    if(properties == null) {
      properties = new JSONObject();
    }
    SensorsDataAPI.sharedInstance().track(eventName, properties);
  }

  public static void showX5WebView(WebView webView) {
    if(webView != null) {
      SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true);
    }
  }

  public static void initSdk(Application application, boolean identityUser, boolean debugMode) {
    SAConfigOptions saConfigOptions = new SAConfigOptions(ValueHandle.isTestEnvironment() ? RouterProviderHub.getInstance().getStatisticsConfig().getStatUrl() : RouterProviderHub.getInstance().getStatisticsConfig().getStatUrl());
    saConfigOptions.enableHeatMap(true);
    //log

    saConfigOptions.enableLog(debugMode);
    //统计
    if (!identityUser){
        saConfigOptions.disableSDK(true);
    }
    SensorsDataAPI.startWithConfigOptions(application, saConfigOptions);
    if (identityUser){
        identifyUser(application);
    }
    String channel = AppUtils2.getChannel(application);
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getStatisticsConfig().getStatChannel());
      jsonObject.put(StringDecoderUtil.decodeString(""), channel);
      jsonObject.put(StringDecoderUtil.decodeString(""), AppUtils.getAppName());
      if (MmkvUtils.getBoolean(firstLaunchKey, true)) {
        SensorsDataAPI.sharedInstance().profileSetOnce(jsonObject);
        MmkvUtils.putBoolean(firstLaunchKey, false);
      }

      JSONObject event = new JSONObject();
      event.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getStatisticsConfig().getStatChannel());
      event.put(StringDecoderUtil.decodeString(""), channel);
      event.put(StringDecoderUtil.decodeString(""), !TextUtils.isEmpty(RequestParams.getCachedId()));
      event.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getProductInfoProvider().getPrdId());
      event.put(StringDecoderUtil.decodeString(""), AppPrefs.getPrefsValue());
      event.put(StringDecoderUtil.decodeString(""), String.valueOf(AppUtils.getAppVersionCode()));
      event.put(StringDecoderUtil.decodeString(""), channel);
      event.put(StringDecoderUtil.decodeString(""), AppUtils.getAppVersionCode());
      event.put(StringDecoderUtil.decodeString(""), 310);
      event.put(StringDecoderUtil.decodeString(""), DeviceUtils2.getOsVersion());
      SensorsDataAPI.sharedInstance().registerSuperProperties(event);
    } catch (Exception e) {

    }
    //修改是否追踪事件接口
    SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
      @Override
      public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
          if (eventName.equals(StringDecoderUtil.decodeString("")) || eventName.equals(StringDecoderUtil.decodeString(""))) {
              Calendar calendar = Calendar.getInstance();
              int day = calendar.get(Calendar.DAY_OF_YEAR);
              int lastTrackDay = MmkvUtils.getInt(lastTrackDayKey, 0);
              if (day != lastTrackDay) {
                  DailyActiveReporter.getInstance(application).report();
                  ThreadUtils2.runInBackgroundDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 300);
                  MmkvUtils.putInt(lastTrackDayKey, calendar.get(Calendar.DAY_OF_YEAR));
              }
          }
          return true;
      }

    });
    SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
      @Override
      public void login() {
      }

      @Override
      public void trackEvent(JSONObject eventDesc) {
        try {
          String event = eventDesc.getString(StringDecoderUtil.decodeString(""));
          if (event.equals(StringDecoderUtil.decodeString(""))) {
            ThreadUtils2.runInBackgroundDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 1000);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void logout() {
      }

      @Override
      public void identify() {
      }

      @Override
      public void resetAnonymousId() {
      }
    });
    SensorsDataAPI.sharedInstance().enableLog(debugMode);
    enableAutoTrack2();
    trackInstall();
    hookSensorsProxy();
  }

  public static boolean isTrackEnabled() {
    trackEnabled = MmkvUtils.getBoolean(StringDecoderUtil.decodeString(""),true);
    return trackEnabled;
  }

  public static void setTrackEnabled(boolean enabled) {
    trackEnabled = enabled;
    MmkvUtils.putBoolean(StringDecoderUtil.decodeString(""),enabled);
  }

  private static void enableAutoTrack2() {
    try {
      List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
      eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
      eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
      eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);

      SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);

      //支持 Fragment 页面浏览
      SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void hookSensorsProxy() {
    try {
      Class<?> sensorsDataPrivate = Class.forName(StringDecoderUtil.decodeString(""));
      Method defaultTrack = sensorsDataPrivate.getDeclaredMethod(StringDecoderUtil.decodeString(""), String.class, JSONObject.class);
      defaultTrack.setAccessible(true);
      Method getInstance = sensorsDataPrivate.getDeclaredMethod(StringDecoderUtil.decodeString(""));
      final Object sensorsDataPrivateObj = getInstance.invoke(null);

      Class<?> sensorsDataAPIClass = Class.forName(StringDecoderUtil.decodeString(""));
      Field sInstanceMapField = sensorsDataAPIClass.getDeclaredField(StringDecoderUtil.decodeString(""));
      sInstanceMapField.setAccessible(true);
      Object sInstanceMapObj = sInstanceMapField.get(null);
      if (sInstanceMapObj instanceof Map) {
        Map sInstanceMap = (Map) sInstanceMapObj;
        for (Object object : sInstanceMap.keySet()) {
          sInstanceMap.put(object, new SensorsAnalyticsProxy((SensorsDataAPI) sensorsDataPrivateObj));
          StringDecoderUtil.decodeString("");
          StringDecoderUtil.decodeString("");
        }

        sInstanceMapField.set(sInstanceMapObj, sInstanceMap);
        StringDecoderUtil.decodeString("");
        StringDecoderUtil.decodeString("");
      }
    } catch (Exception e) {
        StringDecoderUtil.decodeString("");
        String message = StringDecoderUtil.decodeString("") + e;
    }
  }

  public static void registerSuperProperty(String area) {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put(StringDecoderUtil.decodeString(""), area);
      SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

}
