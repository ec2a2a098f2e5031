/*
 * One static factory method that takes the same arguments as a loader constructor: context,
 * source, position config, listener, params and position key.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 接入方自带的广告加载器，在平台组件之前查找。本工程没有这样的加载器，所以总是交给平台组件
 */
public class CustomAdLoaderFactory {

    public static AdLoader createCustomLoader(Context context, AdSource source,
                                              PositionConfigBean.PositionConfigItem positionConfigItem,
                                              IAdListener listener, AdWorkerParams params, String adPositionKey) {
        // Null for every input, whatever the source or position.
        return null;
    }
}
