/*
 * Counts ad requests in a sliding time window to cap how many may complete within windowSeconds.
 * addPending records a request under a key built from its first two arguments, and removePending
 * turns a pending key into a completion timestamp. checkLimit drops timestamps older than the
 * window, then returns 6 to refuse when completed plus pending requests reach maxCount, and 0
 * otherwise. Until configure sets both limits above zero, every call does nothing or returns 0,
 * and only calls whose designated string argument equals a decoded constant are counted.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 频控限制器
 */
public class FrequencyLimiter implements RateLimiter {

    /**
     * Window length in seconds; it is converted to milliseconds when timestamps are compared.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;
    /**
     * Keys of requests that were started but not finished; because this is a set, adding the same
     * key twice counts it once.
     */
    private Set pendingKeys = new HashSet();
    /**
     * Completion times from SystemClock.elapsedRealtime, appended in order, so the oldest entry is
     * at the head.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    private boolean enabled = false;

    /**
     * Pops entries from the head while they are at least one window old, and stops at the first
     * one still inside the window. For example, with a 60 s window, entries 30000, 45000 and
     * 70000, and now 100000 ms, only 30000 (age 70000) is removed.
     */
    private void evictExpired() {
        Long timestamp = timestamps.peekFirst();

        while (timestamp != null) {
            long now = SystemClock.elapsedRealtime();
            Long currentTime = timestamps.peekFirst();
            // The product is computed in int before widening to long, so a windowSeconds above
            // 2147483 would wrap.
            if (now - currentTime < (long) (windowSeconds * 1000)) {
                break;
            }
            timestamps.poll();
            timestamp = timestamps.peekFirst();
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return;
    }


    /**
     * Joins the two strings with a decoded separator, so the same pair always maps to the same
     * pending entry.
     */
    private String buildKey(String paramString1, String paramString2) {
        String key = paramString1 + StringDecoderUtil.decodeString("") + paramString2;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return key;
    }


    @Override
    public int checkLimit(String paramString1, String paramString2, String paramString3, boolean paramBoolean1, boolean paramBoolean2) {
        if (!enabled) {
            int ret = Math.floorDiv(12, 10);
                if (ret < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            return 0;
        }
        // Only requests whose second argument equals the decoded constant are limited; all others
        // pass with 0.
        if (!StringDecoderUtil.decodeString("").equals(paramString2)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 0;
        }
        // When paramBoolean1 is true, the request passes without being counted.
        if (paramBoolean1) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return 0;
        }
        // Eviction must run before the sizes are read, or expired completions would still count
        // against the limit.
        evictExpired();
        // Pending requests count too. With maxCount 3, two completions in the window plus one
        // pending already total 3, so this check returns 6.
        int totalSize = timestamps.size() + pendingKeys.size();
        StringBuffer logMsg = new StringBuffer(StringDecoderUtil.decodeString(""));
        logMsg.append(paramString1);
        logMsg.append(StringDecoderUtil.decodeString(""));
        logMsg.append(timestamps.size());
        logMsg.append(StringDecoderUtil.decodeString(""));
        logMsg.append(StringDecoderUtil.decodeString(""));
        logMsg.append(pendingKeys.size());
        logMsg.append(StringDecoderUtil.decodeString(""));
        if (totalSize >= maxCount) {
            logMsg.append(StringDecoderUtil.decodeString(""));
            // Refusals and passes are both logged to the analytics logger with the current counts.
            AnalyticsLogger.getInstance().log(StringDecoderUtil.decodeString(""), logMsg.toString());

            for (int i = 0;i < 10;i++) {

            }
            return 6;
        }
        AnalyticsLogger.getInstance().log(StringDecoderUtil.decodeString(""), logMsg.toString());
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return 0;
    }

    @Override
    public void addPending(String paramString1, String paramString2, String paramString3) {
        if (!enabled) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Here the third argument, not the second, is compared with the constant.
        if (!StringDecoderUtil.decodeString("").equals(paramString3)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Registers the request as started; it adds to the total in checkLimit until removePending
        // consumes it.
        pendingKeys.add(buildKey(paramString1, paramString2));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
    }

    @Override
    public void removePending(String paramString1, String paramString2, String paramString3, int paramInt, String paramString4) {
        if (!enabled) {
            int ret = Math.floorDiv(12, 10);
                if (ret < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            return;
        }
        if (!StringDecoderUtil.decodeString("").equals(paramString3)) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // A timestamp is recorded only when the key was pending, so a removal with no matching
        // add, or a repeated removal, adds nothing.
        if (pendingKeys.remove(buildKey(paramString1, paramString2))) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Limiting turns on only when both values are positive; zero or negative input disables it,
     * and existing pending keys and timestamps are kept.
     */
    public void configure(int windowSeconds, int maxCount) {
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        this.enabled = windowSeconds > 0 && maxCount > 0;
        AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance();
        String eventName = StringDecoderUtil.decodeString("");
        StringBuilder message = new StringBuilder(StringDecoderUtil.decodeString(""));
        message.append(windowSeconds);
        message.append(StringDecoderUtil.decodeString(""));
        message.append(maxCount);
        message.append(StringDecoderUtil.decodeString(""));
        message.append(StringDecoderUtil.decodeString(enabled ? "" : ""));
        message.append(StringDecoderUtil.decodeString(""));
        analyticsLogger.log(eventName, message.toString());
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
    }
}
