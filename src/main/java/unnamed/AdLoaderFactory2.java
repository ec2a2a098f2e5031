/*
 * Picks a concrete AdLoader for one ad source and position. When the source type matches a single
 * decoded source-type constant, the position's ad type chooses which loader class to build, and
 * all six arguments pass through unchanged. Any other source type, or an ad type outside the
 * switch, returns null, so callers must handle a null loader.
 */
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
        // A null adSource makes the source type an empty string, so the lookup falls through to
        // null instead of throwing.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // A null item gives ad type -1, which matches no case.
        int adType = item != null ? item.getAdType() : -1;
        // The hashCode test is a cheap prefilter, and the equals check must also pass before any
        // loader is built.
        if (sourceType.hashCode() == 70423 && sourceType.equals(StringDecoderUtil.decodeString(""))) {
            switch (adType) {
                case 22:
                    requester = new RewardVideoWorker(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                case 6:
                    requester = new AdLoaderType6(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                case 8:
                    requester = new SplashAdapter2(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                case 9:
                    requester = new GdtInterstitialAdWorker(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                case 10:
                    requester = new GdtBannerAd(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                case 11:
                    requester = new GdtInterstitialAdapter(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                // Types 11 and 12 build the same adapter class.
                case 12:
                    requester = new GdtInterstitialAdapter(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                case 13:
                    requester = new GdtInterstitialAd(context, adSource, item, iAdListener, params, sceneAdId);
                    break;
                // Unlisted ad types, such as 7, leave requester null.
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
