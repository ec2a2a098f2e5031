package unnamed;

import android.content.Context;
import android.os.Build;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoderUtil;

public class AdLoaderFactory2 {

    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener iAdListener, AdWorkerParams params, String sceneAdId) {
        AdLoader requester = null;
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = item != null ? item.getAdType() : -1;
        if (sourceType.hashCode() == 70423 && sourceType.equals(StringDecoderUtil.decodeString(""))) {
            switch (adType) {
                case 3:
                    requester = new AdLoaderType3(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                case 22:
                    requester = new AdLoaderType22(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                case 23:
                    requester = new AdLoaderType23(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                case 6:
                    requester = new AdLoaderType6(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                case 7:
                    requester = new AdLoaderType7(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                case 8:
                    requester = new AdLoaderType8(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                case 9:
                    requester = new AdLoaderType9(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                case 10:
                    requester = new AdLoaderType10(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                case 11:
                    requester = new AdLoaderType11(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                case 12:
                    requester = new AdLoaderType12(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                case 13:
                    requester = new AdLoaderType13(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                default:
                    break;
            }
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return requester;
    }

}
