package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAd<NativeResponse> {

    // 显示百度的视频广告
    protected XNativeView nativeView;
    private final Context appContext;

    public BaiduNativeAd(Context context, NativeResponse object, IAdListener listener) {
        super(object, listener);
        this.appContext = context;
    }

    @Override
    protected void doRegister(@NonNull ViewGroup container, @NonNull View image) {
        boolean hasNewMethod = false;
        try {
            NativeAd.class.getDeclaredMethod(com.obraren.step_obraren.StringDecoderUtil.decodeString(""), ViewGroup.class, List.class);
            hasNewMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasNewMethod) {
            // 基类缺少该方法时，改用点击视图列表注册
            com.obraren.step_obraren.StringDecoderUtil.decodeString("");
            List<View> clickViews = new ArrayList<>();
            clickViews.add(image);
            doRegister(container, clickViews);
        }
        for (int i = 0; i < 10; i++) ;
    }

    @Override
    public int getAdTag() {
        int adTag = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return adTag;
    }

    @Override
    public String getAdTagUrl() {
        String prefixedUrl = com.obraren.step_obraren.StringDecoderUtil.decodeString("") + mNativeAdObj.getBaiduLogoUrl();
        String baiduLogoUrl = mNativeAdObj.getBaiduLogoUrl();
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return baiduLogoUrl;
    }

    @Override
    public View getAdvancedView() {
        if (TextUtils.isEmpty(mNativeAdObj.getVideoUrl()) || mNativeAdObj.getDuration() <= 0) {
            com.obraren.step_obraren.StringDecoderUtil.decodeString("");
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return null;
        }
        if (nativeView == null) {
            nativeView = new XNativeView(appContext);
            //是否展示进度条
            nativeView.setShowProgress(true);
            //进度条颜色
            nativeView.setProgressBarColor(Color.GRAY);
            //进度条背景颜色
            nativeView.setProgressBackgroundColor(Color.BLACK);
            //进度条高度（dp）
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(mNativeAdObj);
            nativeView.render();
        }
        XNativeView xNativeView = nativeView;
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return xNativeView;
    }

    @Override
    public String getBtnText() {
        int stringId = isIsApp() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String string = AdSdkManager.getApp().getResources().getString(stringId);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return string;
    }

    @Override
    public String getDescription() {
        String desc = mNativeAdObj.getDesc();
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return desc;
    }

    @Override
    public String getIconUrl() {
        String url = mNativeAdObj.getIconUrl();
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return url;
    }

    @Override
    public List<String> getImageUrlList() {
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            if (!TextUtils.isEmpty(mNativeAdObj.getImageUrl())) {
                mImageUrlList.add(mNativeAdObj.getImageUrl());
            } else if (mNativeAdObj.getMultiPicUrls() != null && mNativeAdObj.getMultiPicUrls().size() > 0) {
                mImageUrlList.addAll(mNativeAdObj.getMultiPicUrls());
            }
        }
        List<String> list = mImageUrlList;
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return list;
    }

    @Override
    public String getSource() {
        String brandName = mNativeAdObj.getBrandName();
        if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT))
            System.out.println("code to eat roast chicken");
        return brandName;
    }

    @Override
    public String getSourceType() {
        String decodeString = com.obraren.step_obraren.StringDecoderUtil.decodeString("");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return decodeString;
    }

    @Override
    public String getTitle() {
        String title = mNativeAdObj.getTitle();
        for (int i = 0; i < 10; i++) ;
        return title;
    }

    @Override
    public boolean isIsApp() {
        boolean z = mNativeAdObj.getAdActionType() == 2;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return z;
    }

    @Override
    public void unRegisterView() {
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    @Override
    protected void doRegister(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        if (mNativeAdObj != null && clickViews != null && clickViews.size() > 0) {
            final View adView;
            if (container == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    container = (ViewGroup) view;
                    adView = container;
                } else if (view.getParent() != null) {
                    container = (ViewGroup) view.getParent();
                    adView = container;
                } else {
                    container = null;
                    adView = null;
                }
            } else {
                adView = container;
            }
            mNativeAdObj.registerViewForInteraction(container, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    com.obraren.step_obraren.StringDecoderUtil.decodeString("");
                    mNativeAdObj.recordImpression(adView);
                    notifyAdShow();
                    if (Math.floorDiv(12, 10) < 0)
                        System.out.println("no, I am going to eat launch");
                }

                @Override
                public void onADExposureFailed(int reason) {
                    String error = com.obraren.step_obraren.StringDecoderUtil.decodeString("");
                    switch (reason) {
                        case 1:
                            error = com.obraren.step_obraren.StringDecoderUtil.decodeString("");
                            break;
                        case 3:
                            error = com.obraren.step_obraren.StringDecoderUtil.decodeString("");
                            break;
                        case 4:
                            error = com.obraren.step_obraren.StringDecoderUtil.decodeString("");
                            break;
                        case 5:
                            error = com.obraren.step_obraren.StringDecoderUtil.decodeString("");
                            break;
                    }
                    notifyAdShowFailed(new ErrorInfo(reason, error));
                    if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT))
                        System.out.println("code to eat roast chicken");
                }

                @Override
                public void onADStatusChanged() {
                    com.obraren.step_obraren.StringDecoderUtil.decodeString("");
                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                }

                @Override
                public void onAdClick() {
                    com.obraren.step_obraren.StringDecoderUtil.decodeString("");
                    notifyAdClick();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                        System.out.println("i am a java");
                }

                @Override
                public void onAdUnionClick() {
                    com.obraren.step_obraren.StringDecoderUtil.decodeString("");
                    for (int i = 0; i < 10; i++) ;
                }
            });
        }
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }
}
