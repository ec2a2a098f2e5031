package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.quavafen.stepaward.business.utils.AesCipher;
import com.xm.ark.adcore.core.AdSdkManager;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.network.response.IResponse;

/**
 * 获取计数，失败时重试，最多重试5次
 */
public class RetryFetcher implements Refreshable {

    private final CountListener callback;
    private int retryCount = 1;

    public RetryFetcher(Context context, CountListener callback) {
        this.callback = callback;
    }

    private void retry() {
        if (retryCount < 6) {
            retryCount++;
            fetchCount();
        } else {
            if (callback != null) {
                callback.onFailed();
            }
        }
    }

    private void reportResult(String key) {
        NetworkApi.fetchJsonWithParam(key, new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if (null != data) {
                    AdSdkManager.postEventData(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                }
            }

            @Override
            public void onFailure(String message, String code) {
            }
        });
    }

    public void fetchCount() {
        NetworkApi.fetchInteger(new IResponse<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                callback.onCount(data);
            }

            @Override
            public void onFailure(String message, String code) {
                retry();
            }
        });
    }

    public void fetchAndDecrypt(int remoteVersion) {
        NetworkApi.fetchString(new IResponse<String>() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        StringBuilder sb = new StringBuilder().append(remoteVersion).append(StringDecoderUtil.decodeString("")).append(data);
                        String key = AesCipher.getInstance().transform(sb.toString(),
                                StringDecoderUtil.decodeString(""));
                        reportResult(key);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String message, String code) {
            }
        });
    }
}
