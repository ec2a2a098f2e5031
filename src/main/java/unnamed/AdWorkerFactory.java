package unnamed;

import android.app.Activity;

import com.xm.wifi.web.adView.PreLoadAdWorker;

public interface AdWorkerFactory {
    PreLoadAdWorker createAdWorker(Activity activity, AdConfig config);
}
