package com.xm.ark.statistics;

import android.content.Context;
import android.os.Build;

import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

import unnamed.EventReporter;

/**
 * 网络请求上传。
 */
public class StatisticsNetController extends BaseNetController {

    protected StatisticsNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String decodeString = StringDecoderUtil.decodeString("");

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return decodeString;
    }

    private void uploadNow(String eventName, JSONObject eventData) {
        uploadEvent(eventName, eventData);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 在当前线程上传事件
     */
    public void uploadEvent(String eventName, JSONObject eventData) {
        EventReporter.getInstance(mContext).reportEvent(eventName, eventData);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 异步上传事件
     */
    public void uploadAsync(final String eventName, final JSONObject eventData) {
        CommonCachedExecutors.runInThread(() -> uploadNow(eventName, eventData));

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
