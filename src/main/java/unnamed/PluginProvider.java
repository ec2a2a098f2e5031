package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A plugin's provider, found through ARouter. */
public interface PluginProvider extends IProvider {
}
