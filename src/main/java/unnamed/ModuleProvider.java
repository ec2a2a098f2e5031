package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A feature module's provider, found through ARouter. */
public interface ModuleProvider extends IProvider {
}
