/*
 * Four static requests. Each one turns a decoded path into a full URL with
 * RequestParams.getPathUrl, finds the service for it through NetworkManager, and executes it with
 * the caller's callback. Three answer with a Boolean, and requestPopUpsInfo answers with the A/B
 * pop-up info.
 */
package unnamed;

import com.quavafen.stepaward.business.net.bean.abtest.ABTestMyViewPopUpsInfo;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.network.NetworkManager;
import com.obraren.tool.network.RequestParams;
import com.obraren.tool.network.response.IResponse;

/** The app's flag and A/B requests that the main screen makes when it starts (FlagLoader, MainPresenter). */
public class RemoteRequests {

    /**
     * Returns nothing; the result reaches the caller only through callback, typed by its IResponse
     * parameter.
     */
    public static void requestCinemaStatus(IResponse<Boolean> callback) {
        NetworkManager.findService(RequestParams.getPathUrl(StringDecoderUtil.decodeString("")))
                .execute(callback);
    }

    public static void requestDailyTask(IResponse<Boolean> callback) {
        NetworkManager.findService(RequestParams.getPathUrl(StringDecoderUtil.decodeString("")))
                .execute(callback);
    }

    public static void requestStepRecord(IResponse<Boolean> callback) {
        NetworkManager.findService(RequestParams.getPathUrl(StringDecoderUtil.decodeString("")))
                .execute(callback);
    }

    public static void requestPopUpsInfo(IResponse<ABTestMyViewPopUpsInfo> callback) {
        NetworkManager.findService(RequestParams.getPathUrl(StringDecoderUtil.decodeString("")))
                .execute(callback);
    }
}
