package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.baiducore.R;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends NativeAd<NativeResponse> {

    public BaiduNativeAd2(NativeResponse nativeResponse, IAdListener adListener) {
        super(nativeResponse, adListener);
    }

    @Override
    public boolean isIsApp() {
        boolean b = mNativeAdObj.getAdActionType() == 2;
        for (int i = 0; i < 10; i++) {
        }
        return b;
    }

    @Override
    public String getIconUrl() {
        String iconUrl = mNativeAdObj.getIconUrl();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return iconUrl;
    }

    @Override
    public int getAdTag() {
        int sceneadsdk_module_baidu_ad_logo = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sceneadsdk_module_baidu_ad_logo;
    }

    @Override
    public String getAdTagUrl() {
        String baiduLogoUrl = mNativeAdObj.getBaiduLogoUrl();
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return baiduLogoUrl;
    }

    @Override
    public List<String> getImageUrlList() {
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<String>();

            if (!TextUtils.isEmpty(mNativeAdObj.getImageUrl())) {
                mImageUrlList.add(mNativeAdObj.getImageUrl());
            } else if (mNativeAdObj.getMultiPicUrls() != null && mNativeAdObj.getMultiPicUrls().size() > 0) {
                mImageUrlList.addAll(mNativeAdObj.getMultiPicUrls());
            }
        }

        List<String> imageUrls = mImageUrlList;
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return imageUrls;
    }

    @Override
    public String getDescription() {
        String desc = mNativeAdObj.getDesc();
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return desc;
    }

    @Override
    public String getTitle() {
        String title = mNativeAdObj.getTitle();
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return title;
    }

    @Override
    public String getBtnText() {
        int resId = isIsApp()
                ? R.string.baidu_ad_btn_ad_download
                : R.string.baidu_ad_btn_ad_detail;
        String string = AdSdkManager.getApp().getResources().getString(resId);
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return string;
    }

    @Override
    public String getSource() {
        String brandName = mNativeAdObj.getBrandName();
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return brandName;
    }

    @Override
    public String getSourceType() {
        String sourceType = StringDecoderUtil.decode("");
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return sourceType;
    }

    @Override
    public View getAdvancedView() {
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    @Override
    protected void doRegister(@NonNull ViewGroup container, @NonNull View view) {
        int hasListRegister = 0;
        try {
            // Register here only when the base class does not declare the list variant
            NativeAd.class.getDeclaredMethod(StringDecoderUtil.decode(""), ViewGroup.class,
                    List.class);
            hasListRegister = 1;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (hasListRegister == 0) {
            StringDecoderUtil.decode("");
            List<View> views = new ArrayList<>();
            views.add(view);
            doRegister(container, views);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void doRegister(@NonNull final ViewGroup container, @NonNull List<View> views) {
        if (mNativeAdObj != null && views != null && views.size() > 0) {
            ViewGroup clickView = container;
            View admainView = container;
            if (clickView == null) {
                View view = views.get(0);
                if (view instanceof ViewGroup) {
                    clickView = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    clickView = (ViewGroup) view.getParent();
                }
                admainView = clickView;
            }

            final View finalAdContainer = admainView;
            mNativeAdObj.registerViewForInteraction(clickView, views, views, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdUnionClick() {
                    if (1 << 26 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdClick() {
                    StringDecoderUtil.decode("");
                    notifyAdClick();

                    if (Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }

                @Override
                public void onADExposed() {
                    StringDecoderUtil.decode("");
                    mNativeAdObj.recordImpression(finalAdContainer);
                    notifyAdShow();

                    if (1 << 26 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onADExposureFailed(int code) {
                    notifyAdShowFailed(new ErrorInfo(code, String.valueOf(code)));
                    if (1 << 26 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onADStatusChanged() {

                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });

        }

        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void unRegisterView() {
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
