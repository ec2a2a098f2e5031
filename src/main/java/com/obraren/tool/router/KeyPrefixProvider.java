/*
 * ARouter provider contract with a single string getter, looked up through the router.
 */
package com.obraren.tool.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The prefix of the app's device key; empty where the product's default key stands. */
public interface KeyPrefixProvider extends IProvider {

    String getPrefix();
}
