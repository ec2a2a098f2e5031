package unnamed;

import android.content.Context;

import com.quavafen.stepaward.base.activity.ActivityBaseView;
import com.xm.ark.base.utils.thread.ThreadUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T extends ActivityBaseView>
        implements Refreshable {
    protected Context mContext;
    protected T mView;
    protected boolean isDestory;


    public BasePresenter(Context context, T view) {
        mView = new WeakReference<T>(view).get();
        mContext = context.getApplicationContext();
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    protected boolean isUseEventBus() {
        return false;
    }

    public void onDestory() {
        isDestory = true;
        mView = null;
        mContext = null;
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        destroy();
    }

    protected void runInGlobalWorkThread(Runnable task) {
        ThreadUtils.runInGlobalWorkThread(task);
    }
}
