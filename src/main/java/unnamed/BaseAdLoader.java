package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;

abstract class BaseAdLoader extends AdLoader {
    private double ecpm = Double.MIN_VALUE;

    public BaseAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams loadParams, String sessionId) {
        super(context, source, positionConfigItem, adListener, loadParams, sessionId);
    }

    protected void notifyShowFailed(int i, String s) {
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(i, s));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    final boolean isRewardVideo() {
        return property == 5;
    }
    protected HashMap<String, Object> buildStatisticsMap(AdLoader adLoader) {
        HashMap<String, Object> statisticsMap = new HashMap<>();
        if(null == adLoader){
            return statisticsMap;
        }

        statisticsMap.put(StringDecoderUtil.decodeString(""), (int) (adLoader.getEcpm() * 100));
        AdSource adSource = adLoader.getSource();
        String sourceType = adSource.getSourceType();
        if (StringDecoderUtil.decodeString("").equals(sourceType)) {
            statisticsMap.put(StringDecoderUtil.decodeString(""), 1);
        } else if (StringDecoderUtil.decodeString("").equals(sourceType)) {
            statisticsMap.put(StringDecoderUtil.decodeString(""), 2);
        } else if (StringDecoderUtil.decodeString("").equals(sourceType)) {
            statisticsMap.put(StringDecoderUtil.decodeString(""), 3);
        }else if (StringDecoderUtil.decodeString("").equals(sourceType)) {
            statisticsMap.put(StringDecoderUtil.decodeString(""), 4);
        }else if (StringDecoderUtil.decodeString("").equals(sourceType)) {
            statisticsMap.put(StringDecoderUtil.decodeString(""), 5);
        }else if (StringDecoderUtil.decodeString("").equals(sourceType)) {
            statisticsMap.put(StringDecoderUtil.decodeString(""), 9);
        } else {
            statisticsMap.put(StringDecoderUtil.decodeString(""), 10);
        }
        return statisticsMap;
    }

    final double parseEcpm(@Nullable String ecpmstr) {
        if (ecpmstr == null || ecpmstr.isEmpty()) {
            ecpm = -1;
        } else {
            try {
                ecpm = Double.parseDouble(ecpmstr);
                ecpm = ecpm / 100;
            } catch (Exception e) {
                ecpm = -2;
            }
        }
        return ecpm;
    }
    

    final String getEcpmTag() {
        if(this.ecpm == -1){
            return StringDecoderUtil.decodeString("");

        }else if(this.ecpm == Double.MIN_VALUE) {
          return  isRewardVideo()? StringDecoderUtil.decodeString("") : StringDecoderUtil.decodeString("");
        }else {
            return  StringDecoderUtil.decodeString("");
        }


    }
    protected RequestParameters.Builder buildRequestParameters() {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> reportMap = BidRecordManager.getInstance().buildReportMap(positionType, isRewardVideo());
        String logMessage = StringDecoderUtil.decodeString("") + positionType +
                StringDecoderUtil.decodeString("") + isRewardVideo() +
                StringDecoderUtil.decodeString("") + positionId +
                StringDecoderUtil.decodeString("") + (reportMap != null ? reportMap.toString() : "");
        if (reportMap != null) {
            builder.addCustExt(StringDecoderUtil.decodeString(""), reportMap.get(StringDecoderUtil.decodeString("")));
            builder.addCustExt(StringDecoderUtil.decodeString(""), reportMap.get(StringDecoderUtil.decodeString("")));
            builder.addCustExt(StringDecoderUtil.decodeString(""), reportMap.get(StringDecoderUtil.decodeString("")));
            builder.addCustExt(StringDecoderUtil.decodeString(""), reportMap.get(StringDecoderUtil.decodeString("")));
            mStatisticsAdBean.setCsjRequestId(reportMap.toString());
        }

        return builder;
    }

    protected abstract Object getAdInfoObject() throws Throwable;
    
    @Override
    protected void setAdvertisersEvent() {
        String adAppName = null;
        String adAppPackageName = null;
        String adAppDeveloperName = null;
        String title = null;
        String desc = null;
        Object ad;
        try {
            ad = getAdInfoObject();
        } catch (Throwable e) {
            StringDecoderUtil.decodeString("");
            ad = null;
        }
        if (ad!= null) {
            ReflectUtils ru = ReflectUtils.reflect(ad);
            Object titleField = ru.field(StringDecoderUtil.decodeString("")).get();
            Object descField = ru.field(StringDecoderUtil.decodeString("")).get();
            Object appNameField = ru.field(StringDecoderUtil.decodeString("")).get();
            Object appPackageNameField = ru.field(StringDecoderUtil.decodeString("")).get();
            Object appDeveloperNameField = ru.field(StringDecoderUtil.decodeString("")).get();
            Object extraField = ru.field(StringDecoderUtil.decodeString("")).get();
            
            // 将获取的字段值赋给相应的变量
            title = titleField instanceof String ? (String) titleField : null;
            desc = descField instanceof String ? (String) descField : null;
            adAppName = appNameField instanceof String ? (String) appNameField : null;
            adAppPackageName = appPackageNameField instanceof String ? (String) appPackageNameField : null;
            adAppDeveloperName = appDeveloperNameField instanceof String ? (String) appDeveloperNameField : null;
            
            String logMessage =
                    StringDecoderUtil.decodeString("") + positionId +
                            StringDecoderUtil.decodeString("") +title
                            + StringDecoderUtil.decodeString("") +desc
                            + StringDecoderUtil.decodeString("") +adAppName
                            + StringDecoderUtil.decodeString("") +adAppPackageName
                            + StringDecoderUtil.decodeString("") +adAppDeveloperName
                            + StringDecoderUtil.decodeString("") +extraField;
        }
        mStatisticsAdBean.setAdAppName(adAppName);
        mStatisticsAdBean.setAdAppDeveloperName(adAppDeveloperName);
        mStatisticsAdBean.setAdAppPackageName(adAppPackageName);
        mStatisticsAdBean.setAdDesc(desc);
        mStatisticsAdBean.setAdTitle(title);
        

    }
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }


}
