/*
 * ARouter provider contract with one getter for the product id string.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The product id that the app's statistics events carry. */
public interface ProductInfoProvider extends IProvider {

    String getPrdId();
}
