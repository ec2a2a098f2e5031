/*
 * Checks the JsonFilter that StatisticsFactory builds, where accept returning true means the event
 * is held back. The list of names to hold back lives in the LocalSceneAdService that ModuleService
 * hands out. Each test sets the list there, the filter reads it from that same instance, and
 * clearList resets it to null.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xm.ark.base.net.LocalSceneAdService;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.statistics.support.JsonFilter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The statistics upload filter that StatisticsFactory makes: which events it holds back from the upload. */
@RunWith(RobolectricTestRunner.class)
public class UploadEventFilterTest {

    private LocalSceneAdService service;
    private JsonFilter filter;

    @Before
    public void makeFilter() {
        // The cast relies on ModuleService returning a LocalSceneAdService here.
        service = (LocalSceneAdService) ModuleService.getService(IModuleSceneAdService.class);
        filter = new StatisticsFactory().getStatistics();
    }

    @After
    public void clearList() {
        // Reset after each test so that a list does not carry into the next test.
        service.filterUploadEventList = null;
    }

    @Test
    public void eventsTheConfigListsAreHeldBackOthersGoUp() {
        service.filterUploadEventList = List.of("page_view");
        assertTrue(filter.accept("page_view", new JSONObject()));
        assertFalse(filter.accept("app_start", new JSONObject()));
    }

    @Test
    public void adClickWithoutItsUploadFieldIsHeldBack() throws Exception {
        // the ad events' names and the upload field are hidden strings (empty here)
        assertTrue(filter.accept("", new JSONObject()));
        // The same event with the upload field set is let through, so accept gives false.
        assertFalse(filter.accept("", new JSONObject().put("", 1)));
    }
}
