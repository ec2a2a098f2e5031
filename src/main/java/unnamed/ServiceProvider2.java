/*
 * ARouter provider contract with a single launch(Context) that opens the provider's page.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A service that opens its page: the web view module's. */
public interface ServiceProvider2 extends IProvider {

    void launch(Context context);
}
