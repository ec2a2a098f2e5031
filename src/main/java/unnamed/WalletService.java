package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The wallet module's service, as the provider cache hands it out. */
public interface WalletService extends IProvider {
}
