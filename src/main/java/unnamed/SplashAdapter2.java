package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

public class SplashAdapter2 extends GdtRewardVideoLoader {

    private SplashAD splashAd;

    private boolean ended;

    private boolean loaded;

    public SplashAdapter2(Context mContext, AdSource mAdResource, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener requestListener, AdWorkerParams mAdWorkerParams, String preRequestId) {
        super(mContext, mAdResource, mPositionConfigItem, requestListener, mAdWorkerParams, preRequestId);
    }

    private void showInBanner(Activity activity) {
        boolean hasBannerContainer = params != null && null != params.getBannerContainer();
        boolean isAlive = (activity != null && !activity.isFinishing());
        boolean isBannerCanShow = (hasBannerContainer && params.getBannerContainer().isAttachedToWindow() && isAlive);
        boolean b = isBannerCanShow;
        String sb = StringDecoderUtil.decodeString("")
                + b;
        if (b) {
            splashAd.showAd(params.getBannerContainer());
        } else {
            StringDecoderUtil.decodeString("");
            notifyAdShowFailed(-500, StringDecoderUtil.decodeString(""));
            showFailStat(StringDecoderUtil.decodeString(""));
        }
        boolean jingli = Math.floorDiv(12, 10) < 0;
        if (jingli) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // 展示广告
        showInBanner(activity);
        boolean bfn = System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (android.os.Build.BRAND.equals("noah") & bfn) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // 渠道方返回的广告商信息
        JSONObject adJson = getAdvertiserJson();

        boolean baoy = System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (baoy) {
            System.out.println("i am a java");
        }
        return adJson;
    }

    @Override
    public boolean isSupportCache() {
        // 是否支持 缓存池
        boolean isRestart = Math.floorDiv(12, 10) < 0;
        if (isRestart) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // 是否支持 竞价
        boolean bfn = System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (android.os.Build.BRAND.equals("noah") & bfn) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    @Override
    protected void requestNextAd() {
        // 请求广告方 加载广告
        // 设置广告请求 回调监听
        SplashADListener splashADListener = new SplashADListener() {

            @Override
            public void onADClicked() {
                StringDecoderUtil.decodeString("");
                if (null != adListener) {
                    adListener.onAdClicked();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADDismissed() {
                StringDecoderUtil.decodeString("");
                if (null != adListener) {
                    adListener.onAdClosed();
                }
                boolean anear1 = System.currentTimeMillis() < Build.VERSION.SDK_INT;
                if (anear1) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onADExposure() {
                StringDecoderUtil.decodeString("");
                for (int i = 0; i < 10; i++) {

                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                applyEcpmPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                applyPlacementParams(splashAd.getExtraInfo());
                loaded = true;
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
                boolean baq = android.os.Build.BRAND.equals("noah") & (System.currentTimeMillis() < Build.VERSION.SDK_INT);
                if (baq) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onADPresent() {
                StringDecoderUtil.decodeString("");
                if (null != adListener) {
                    adListener.onAdShowed();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADTick(long leftTime) {
                if (leftTime <= 900) {
                    if (null != adListener) {
                        if (!ended) {
                            String sdev = StringDecoderUtil.decodeString("")
                                    + leftTime;
                            adListener.onVideoFinish();
                            ended = true;
                        }
                    }
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onNoAD(AdError adError) {

                int code = 500;
                String msg = "";
                if (null != adError) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                String eqq = StringDecoderUtil.decodeString("")
                        + code +
                        StringDecoderUtil.decodeString("") + msg;
                loadSucceed = false;

                if (loaded) {
                    notifyAdShowFailed(code, msg);
                    showFailStat(code + StringDecoderUtil.decodeString("") + msg);
                } else {
                    sendStatRequest("", 0, 3);
                    loadFailStat(code + StringDecoderUtil.decodeString("") + msg);
                    loadNext();
                }
                boolean brightness = Math.floorDiv(12, 10) < 0;
                if (brightness) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        };
        // 判断 是竞价还是非竞价
        if (TextUtils.isEmpty(s2sOrderId)) {
            // 普通广告请求
            splashAd = new SplashAD(context, getPositionId(), splashADListener, 5 * 1000);
        } else {
            // 竞价广告请求
            splashAd = new SplashAD(context, getPositionId(), splashADListener, 5 * 1000, s2sOrderId);
        }
        // 调用广告请求 方法
        splashAd.fetchAdOnly();
        boolean bs = android.os.Build.BRAND.equals("noah") & (System.currentTimeMillis() < Build.VERSION.SDK_INT);
        if (bs) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void reportBiddingWin2() {
        // 上报
        if (splashAd != null) {
            // SDK 上报方法
            splashAd.sendWinNotification(winEcpm);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    protected JSONObject getAdvertiserJson() throws Throwable {
        // 获取 渠道方广告商信息
        Object ba = splashAd;
        Class<?> baz = ba.getClass().getSuperclass().getSuperclass();
        Object bv = FieldHelp.getField(ba, baz, StringDecoderUtil.decodeString(""));
        Object bb = FieldHelp.getField(bv, bv.getClass(), StringDecoderUtil.decodeString(""));
        Object bd = FieldHelp.getField(bb, bb.getClass(), StringDecoderUtil.decodeString(""));
        Object bc = FieldHelp.getField(bd, bd.getClass(), StringDecoderUtil.decodeString(""));
        JSONObject bf = (JSONObject) FieldHelp.getField(bc, bc.getClass().getSuperclass(), StringDecoderUtil.decodeString(""));

        boolean bfn = System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (bfn) {
            System.out.println("i am a java");
        }
        return bf;
    }

    @Override
    protected void reportBiddingLoss(String winPlatform, int winECPM) {
        // 上报
        if (splashAd != null) {
            String sdhgv = StringDecoderUtil.decodeString("")
                    + getSource().getSourceType() +
                    StringDecoderUtil.decodeString("")
                    + positionId + StringDecoderUtil.decodeString("")
                    + winPlatform + StringDecoderUtil.decodeString("")
                    + winECPM;

            int ECPM_LEVEL_2 = 1;
            // 设置竞价失败的二价 SDK 上报方法
            splashAd.sendLossNotification(winECPM, ECPM_LEVEL_2, winPlatform);
        }
        boolean anear1 = System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (anear1) {
            System.out.println("i am a java");
        }
    }
}
