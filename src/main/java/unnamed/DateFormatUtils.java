/*
 * Formats epoch milliseconds as text, using the default pattern when the given one is null or
 * empty. Formatters are cached per pattern as thread-local instances, so each thread builds and
 * reuses its own SimpleDateFormat instead of sharing one with mutable state. A pattern that cannot
 * be built, or a formatting error, yields an empty string.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoderUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtils {

    public static final String PATTERN_SHORT = StringDecoderUtil.decodeString("VEBASRx1dRpXUw==");
    /**
     * 默认时间格式
     */
    public static final String DEFAULT_PATTERN = StringDecoderUtil.decodeString("VEBASRx1dRpXUw1xcQpcVQJEQBl+amo=");

    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    public static String formatMillis(long mills, String pattern) {
        String format = "";

        SimpleDateFormat sdf = getFormat(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.getDefault());

        // Null only when SimpleDateFormat rejected the pattern.
        if (sdf == null) {
            return format;
        }

        try {
            format = sdf.format(mills);
        } catch (IllegalArgumentException e) {

        }

        return format;

    }

    /**
     * Synchronized because the shared HashMap is read and written here. A ThreadLocal is cached
     * only if it produced a formatter, so a bad pattern returns null and is rebuilt on every later
     * call.
     */
    private static synchronized SimpleDateFormat getFormat(final String pattern, final Locale locale) {
        ThreadLocal<SimpleDateFormat> tl = formatCache.get(pattern);
        if (tl == null) {
            tl = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    SimpleDateFormat format = null;
                    try {
                        format = locale == null
                                ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {}
                    return format;
                }
            };
            // This get runs initialValue on the calling thread; other threads build their own
            // formatter on their first get.
            if (tl.get() != null) {
                formatCache.put(pattern, tl);
            }
        }
        return tl.get();
    }
}
