package unnamed;

import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoderUtil;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 按天记录命中的广告位，并对其后续请求按比例采样
 */
public class EventSampler implements RateLimiter {

    private final int expectedCode = 20001;
    private final String expectedTag = StringDecoderUtil.decodeString("");
    private int sampleRate;
    private List<String> allowedKeys;
    private Set<String> seenKeys;
    private int lastDay = -1;
    private boolean enabled;

    public EventSampler() {
        seenKeys = new HashSet<>();
        enabled = false;
    }

    private void rollDayIfChanged() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = day;
        } else if (lastDay != day) {
            seenKeys.clear();
            lastDay = day;
        }
    }

    private String keyOf(String adId) {
        return adId;
    }

    @Override
    public int checkLimit(String type, String sid, String adId, boolean isOffline, boolean isEncryptScreen) {
        if (!enabled) {
            return 0;
        }

        if (StringDecoderUtil.decodeString("").equals(sid) && !isOffline && !isEncryptScreen && !TextUtils.isEmpty(adId) && allowedKeys != null && allowedKeys.contains(adId)) {

            rollDayIfChanged();
            String key = keyOf(type);

            if (seenKeys.contains(key)) {
                Random random = new Random();
                int rate = random.nextInt(100);
                if (rate < sampleRate) {
                    AnalyticsLogger.getInstance().log(StringDecoderUtil.decodeString(""),
                            StringDecoderUtil.decodeString("") + type);
                    return 5;
                } else {
                    AnalyticsLogger.getInstance().log(StringDecoderUtil.decodeString(""),
                            StringDecoderUtil.decodeString("") + type);
                    return 0;
                }
            }
        }
        return 0;
    }

    @Override
    public void addPending(String s, String s1, String adType) {

    }

    @Override
    public void removePending(String message, String extraMessage, String scene, int code, String adType) {
        if (!enabled) {
            return;
        }

        if (!StringDecoderUtil.decodeString("").equals(scene)) {
            return;
        }

        rollDayIfChanged();
        if (code == expectedCode && expectedTag.equals(adType)) {
            boolean added = seenKeys.add(keyOf(extraMessage));
            if (added) {
                AnalyticsLogger.getInstance().log(StringDecoderUtil.decodeString(""),
                        StringDecoderUtil.decodeString("") + extraMessage + "   " + message);
            }
        } else {
            boolean removed = seenKeys.remove(keyOf(extraMessage));
            if (removed) {
                AnalyticsLogger.getInstance().log(StringDecoderUtil.decodeString(""),
                        StringDecoderUtil.decodeString("") + extraMessage + "   " + message + code + "  " + adType);
            }
        }
    }

    public void configure(int rate, List<String> keys) {
        sampleRate = rate;
        allowedKeys = keys;
        if (keys != null && keys.size() > 0) {
            enabled = true;
        } else {
            enabled = false;
        }

        String s = "";
        if (keys != null) {
            s = keys.toString();
        } else {
            s = StringDecoderUtil.decodeString("");
        }

        AnalyticsLogger.getInstance().log(StringDecoderUtil.decodeString(""),
                StringDecoderUtil.decodeString("") + rate + StringDecoderUtil.decodeString("") + s + StringDecoderUtil.decodeString("") + (enabled ? StringDecoderUtil.decodeString("") : StringDecoderUtil.decodeString("")) + StringDecoderUtil.decodeString(""));
    }
}
