/*
 * Maps an ad source and position to a concrete AdLoader. When the source type equals a decoded
 * constant, the position's ad type picks one of four loader classes, each built with the same
 * arguments. Null inputs, any other source type, or an unlisted ad type all return null.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoderUtil;

public class StreamAdLoaderFactory {

    public static AdLoader createStreamAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                                                IAdListener iAdListener, AdWorkerParams params, String adSrc) {
        AdLoader requester = null;
        // A null adSource or item becomes an empty string or -1, so the lookup falls through to
        // null instead of throwing.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = item != null ? item.getAdType() : -1;
        // The hash comparison filters quickly, and the equals check confirms the match.
        if (sourceType.hashCode() == 1202078029 && sourceType.equals(StringDecoderUtil.decodeString(""))) {
            switch (adType) {
                case 1:
                    requester = new RewardVideoAdapter(context, adSource, item, iAdListener, params, adSrc);
                    break;
                case 2:
                    requester = new KsDrawAdWrapper(context, adSource, item, iAdListener, params, adSrc);
                    break;
                case 5:
                    requester = new FullScreenVideoAdWrapper(context, adSource, item, iAdListener, params, adSrc);
                    break;
                case 9:
                    requester = new KsFullScreenVideoSource(context, adSource, item, iAdListener, params, adSrc);
                    break;
                // Unlisted ad types, such as 3, leave the result null.
                default:
                    break;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return requester;
    }
}
