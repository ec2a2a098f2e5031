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
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd3 extends NativeAd<NativeResponse> {

    private Context context;

    public BaiduNativeAd3(Context context, NativeResponse nativeAdObj, IAdListener adListener) {
        super(nativeAdObj, adListener);
        this.context = context;
    }

    @Override
    protected void doRegister(@NonNull ViewGroup view, @NonNull View clickView) {
        Method method = null;
        try {
            method = NativeAd.class.getDeclaredMethod(StringDecoderUtil.decodeString(""), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (method == null) {
            // 没有列表版注册方法时，包装成列表后注册
            String key =StringDecoderUtil.decodeString("") ;
            List<View> list = new ArrayList<>();
            list.add(clickView);
            doRegister(view, list);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public int getAdTag() {
        int ret = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret;
    }

    @Override
    public String getAdTagUrl() {
        String baiduLogoUrl = mNativeAdObj.getBaiduLogoUrl();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT ) {
            System.out.println("i am a java");
        }
        return baiduLogoUrl;
    }

    private XNativeView nativeView;

    @Override
    public View getAdvancedView() {
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(mNativeAdObj);
            nativeView.render();
        }

        View nativeView = this.nativeView;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return nativeView;
    }

    @Override
    public String getBtnText() {
        int resId = isIsApp() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String btnText = AdSdkManager.getApp().getResources().getString(resId);
        if (Math.floorDiv(12, 10)<0) {
            System.out.println("no, I am going to eat launch");
        }
        return btnText;
    }

    @Override
    public String getDescription() {
        String description = mNativeAdObj.getDesc();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return description;
    }

    @Override
    public String getIconUrl() {
        String iconUrl = mNativeAdObj.getIconUrl();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return iconUrl;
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
        List<String> mImageUrlList = this.mImageUrlList;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mImageUrlList;
    }

    @Override
    public String getSource() {
        String brandName = mNativeAdObj.getBrandName();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT ) {
            System.out.println("i am a java");
        }
        return brandName;
    }

    @Override
    public String getSourceType() {
        String sourceType =StringDecoderUtil.decodeString("") ;
        for (int i = 0; i < 10; i++) {
        }
        return sourceType;
    }

    @Override
    public String getTitle() {
        String title = mNativeAdObj.getTitle();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return title;
    }

    @Override
    public boolean isIsApp() {
        boolean bol = (mNativeAdObj.getAdActionType() == 2);
        if (Math.floorDiv(12, 10)<0) {
            System.out.println("no, I am going to eat launch");
        }
        return bol;
    }

    @Override
    public void unRegisterView() {
        if (Math.floorDiv(12, 10)<0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void doRegister(@NonNull ViewGroup view, @NonNull List<View> clickView) {
        if (mNativeAdObj != null && clickView != null && clickView.size() > 0) {
            View impressionView = view;
            if (view == null) {
                View mainView = clickView.get(0);
                if (mainView instanceof ViewGroup) {
                    view = (ViewGroup) mainView;
                    impressionView = view;
                } else if(mainView.getParent() != null) {
                    view = (ViewGroup) mainView.getParent();
                    impressionView = view;
                }
            }

            final View finalViewContainer = impressionView;
            mNativeAdObj.registerViewForInteraction(view, clickView, clickView, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    StringDecoderUtil.decodeString("");
                    mNativeAdObj.recordImpression(finalViewContainer);
                    notifyAdShow();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    notifyAdShowFailed(new ErrorInfo(i, String.valueOf(i)));
                    if (Math.floorDiv(12, 10)<0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onAdClick() {
                    StringDecoderUtil.decodeString("");
                    notifyAdClick();
                    if (Build.BRAND.equals("noah") &&  System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onAdUnionClick() {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onADStatusChanged() {
                    for (int i = 0; i < 10; i++) {
                    }
                }

            });
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT ) {
            System.out.println("i am a java");
        }
    }
}
