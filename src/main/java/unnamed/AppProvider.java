package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppProvider extends IProvider {
    void prepare();

    void attach(Context context, ActivityFilter filter);
}
