package unnamed;

import android.app.Activity;

import com.xm.wifi.web.adView.PreLoadAdWorker;

public interface AdWorkerFactory {
    PreLoadAdWorker createAdWorker(Activity activity, AdConfig config);

    /** 程序用的工厂：预加载广告 Worker */
    static AdWorkerFactory getInstance() {
        return new PreLoadAdFactory();
    }
}
