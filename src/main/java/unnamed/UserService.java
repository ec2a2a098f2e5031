package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The user module's service, as the provider cache hands it out. */
public interface UserService extends IProvider {
}
