package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppInitService extends IProvider {
    void init(Context context);
}
