/*
 * Checks LoadStatsReporter's frequency limit. With a 60 s window and a ceiling of 2 requests per
 * ad id, checkLoadLimit answers 0 at first and 6 once two requests for the same ad id and platform
 * are recorded. A check with the fourth argument true, or a check for another platform, still
 * answers 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadStatsReporterTest {

    // the limited platform is a hidden string, here ""
    private static final String PLATFORM = "";

    @Test
    public void requestsOverTheWindowCeilingAreLimitedExceptBidding() {
        GlobalConfigBean config = new GlobalConfigBean();
        config.adFrequencyConfig = new GlobalConfigBean.AdFrequencyConfig();
        config.adFrequencyConfig.freqTime = 60;
        config.adFrequencyConfig.freqAdIdCeil = 2;
        LoadStatsReporter.loadConfig(config);

        assertEquals(0, LoadStatsReporter.checkLoadLimit("p", PLATFORM, "c", false, false));
        LoadStatsReporter.reportLoadRequest("s1", "p", PLATFORM);
        LoadStatsReporter.reportLoadResult("s1", "p", PLATFORM, 200, "");
        LoadStatsReporter.reportLoadRequest("s2", "p", PLATFORM);
        // s1 is finished with a result and s2 is still open; together they reach freqAdIdCeil of 2
        // inside the 60 s window, so the answer changes from 0 to 6.
        assertEquals(6, LoadStatsReporter.checkLoadLimit("p", PLATFORM, "c", false, false));
        assertEquals(0, LoadStatsReporter.checkLoadLimit("p", PLATFORM, "c", true, false));
        assertEquals(0, LoadStatsReporter.checkLoadLimit("p", "other", "c", false, false));
    }
}
