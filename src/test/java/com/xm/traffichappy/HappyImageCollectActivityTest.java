/*
 * Checks the image collect page against its Room database. A row inserted off the main thread must
 * show up in the list, and a tap on it must open the zoom page with the row's path. Selecting and
 * removing it in edit mode must empty the list at once and the table soon after. Database work
 * goes through offMain, and UI waits go through waitUntil, which idles the main looper between
 * checks.
 */
package com.xm.traffichappy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xm.traffichappy.activity.HappyImageCollectActivity;
import com.xm.traffichappy.activity.HappyImageZoomActivity;
import com.xm.traffichappy.db.ImageDao;
import com.xm.traffichappy.db.ImageDatabaseHolder;
import com.xm.traffichappy.db.bean.ImageBean;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HappyImageCollectActivityTest {

    /** Room refuses the main thread, which is the test's thread under Robolectric. */
    private static <T> T offMain(Callable<T> job) throws Exception {
        // Submits the job to a fresh single-thread executor and blocks on its result; get()
        // rethrows a failing job's exception wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(job).get();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 10 ms, about 2 seconds, before the final assert.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aCollectedImageIsListedAndDeletingItRemovesItFromTheDatabase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        ImageDao dao = ImageDatabaseHolder.INSTANCE.getDatabase(app).getImageDao();
        ImageBean bean = new ImageBean();
        bean.setMUriStr("/sdcard/Pictures/cat.gif");
        bean.setName("cat.gif");
        offMain(() -> { dao.insert(bean); return null; });

        HappyImageCollectActivity activity = Robolectric.buildActivity(HappyImageCollectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rlv_content);
        // The rows reach the list asynchronously, so the test waits until the adapter holds the
        // one inserted row.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // RecyclerView creates child views only once it is measured and laid out, and
        // getChildAt(0) needs them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("cat.gif", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(0).performClick();
        Intent zoom = shadowOf(app).getNextStartedActivity();
        assertEquals(HappyImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        // Only create() is run on the zoom page, and by then imagePath must already hold the row's
        // uri from the intent.
        assertEquals("/sdcard/Pictures/cat.gif",
                Robolectric.buildActivity(HappyImageZoomActivity.class, zoom).create().get().imagePath);

        // Edit mode is entered, the one row is selected, and then the tv_unselect button removes
        // the selection.
        activity.findViewById(R.id.tv_edit).performClick();
        list.getChildAt(0).findViewById(R.id.iv_select).performClick();
        activity.findViewById(R.id.tv_unselect).performClick();

        // The adapter drops the row at once, but the database delete lands later, so the table is
        // polled off the main thread.
        assertEquals(0, list.getAdapter().getItemCount());
        waitUntil(() -> {
            try {
                List<ImageBean> rows = offMain(dao::getAll);
                return rows.isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
