package com.obraren.tool.router;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;

import unnamed.ActivityFilter;
import unnamed.AppInitService;
import unnamed.AppProvider;
import unnamed.AppServiceProvider;
import unnamed.BucketService;
import unnamed.ModuleProvider;
import unnamed.PluginProvider;
import unnamed.ProductInfoProvider;
import unnamed.ServiceProvider2;
import unnamed.StatisticsConfig;
import unnamed.ToolScreenService;

public class RouterProviderHub {
  private static volatile RouterProviderHub instance;
  private HashMap<String, IProvider> providerCache = new HashMap<>();

  public static RouterProviderHub getInstance() {
    if (instance == null) {
      synchronized (RouterProviderHub.class) {
        if (instance == null) {
          instance = new RouterProviderHub();
        }
      }
    }
    return instance;
  }

  public <T extends IProvider> T getProvider(String path) {
    T provide = null;
    if (TextUtils.isEmpty(path)) {
      return provide;
    }

    if (providerCache.containsKey(path)) {
      return (T) providerCache.get(path);
    }

    try {
      provide = (T) ARouter.getInstance().build(path).navigation();
      providerCache.put(path, provide);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return provide;
  }

  @Nullable
  public ModuleProvider getModuleProvider(){
    return getProvider(StringDecoderUtil.decodeString(""));
  }

  @Nullable
  public ServiceProvider2 getServiceProvider(){
    ServiceProvider2 onProvider = getProvider(StringDecoderUtil.decodeString(""));
    if (onProvider != null) {
      return onProvider;
    }else {
      return new ServiceProvider2() {
        @Override
        public void init(Context context) {

        }

        @Override
        public void launch(Context context) {

        }
      };
    }
  }

  @Nullable
  public ToolScreenService getToolScreenService(){
    return getProvider(StringDecoderUtil.decodeString(""));
  }

  @Nullable
  public AppServiceProvider getAppServiceProvider(){
    return getProvider(StringDecoderUtil.decodeString(""));
  }

  @Nullable
  public PluginProvider getPluginProvider(){
    return getProvider(StringDecoderUtil.decodeString(""));
  }

  @Nullable
  public ProductInfoProvider getProductInfoProvider(){
    return getProvider(StringDecoderUtil.decodeString(""));
  }

  @Nullable
  public AppProvider getAppProvider(){
    AppProvider onProvider = ARouter.getInstance().navigation(AppProvider.class);
    if (onProvider != null) {
      return onProvider;
    }else {
      return new AppProvider() {

        @Override
        public void prepare() {

        }

        @Override
        public void init(Context context) {

        }

        @Override
        public void attach(Context context, ActivityFilter activityFilter) {

        }
      };
    }
  }

  @Nullable
  public StatisticsConfig getStatisticsConfig(){
    return getProvider(StringDecoderUtil.decodeString(""));
  }

  /** The providers below are found by their interface, from the route table's provider index. */
  public NetParamsProvider getPnProvider() {
    return ARouter.getInstance().navigation(NetParamsProvider.class);
  }

  public KeyPrefixProvider getOnProvider() {
    return ARouter.getInstance().navigation(KeyPrefixProvider.class);
  }

  @Nullable
  public DeviceIdService getQnProvider() {
    return ARouter.getInstance().navigation(DeviceIdService.class);
  }

  public AppInitService getNnProvider() {
    return ARouter.getInstance().navigation(AppInitService.class);
  }

  public BucketService getLnProvider() {
    BucketService provider = ARouter.getInstance().navigation(BucketService.class);
    if (provider != null) {
      return provider;
    }
    return new BucketService() {
      @Override
      public void init(Context context) {
      }

      @Override
      public void registerBucket(int defaultBucket, int bucketId) {
      }

      @Override
      public void startBucket() {
      }
    };
  }

  @Nullable
  public AppKeyConfig getAppKeyConfig() {
    return ARouter.getInstance().navigation(AppKeyConfig.class);
  }

  @Nullable
  public WxConfig getWxConfig() {
    return ARouter.getInstance().navigation(WxConfig.class);
  }
}
