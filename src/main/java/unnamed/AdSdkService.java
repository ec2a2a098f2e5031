/*
 * Declares the calls the launch flow makes into the ad SDK setup: building its params, starting it
 * and the SDKs beside it, fetching its config and head info, and checking privacy and device
 * state. Answers that arrive later come back through IResponse callbacks rather than return
 * values.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;
import com.xm.ark.adcore.core.SceneAdParams;

/** The program's start of the ad SDK and the SDKs beside it, and the launch flow's questions to it. */
public interface AdSdkService {

    SceneAdParams buildAdParams(Application application);

    void fetchAdConfig(Context context, boolean preLoad, String scene, boolean forceRefresh, IResponse<Object> clientPreLoad);

    void initAd(Application application, boolean initImmediately);

    void initUmengDelayed(Application application, boolean preInit);

    void checkPrivacyState(IResponse<Boolean> clientPreLoad);

    void setupContext(Context context);

    void fetchHeadInfo(IResponse<JSONObject> clientPreLoad);

    void loadGroupInfo(Application application);

    void checkDeviceState(Context context, IResponse<Boolean> clientPreLoad);

    void initBugly(Application application);

    void release();

    void initPlaceholder(Application application);
}
