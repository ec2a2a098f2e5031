/*
 * ARouter provider contract that builds the main screen's BaseFragment for a given tag; prepare
 * takes a Context.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.quavafen.stepaward.base.fragment.BaseFragment;

/** Makes the fragment of a tag for the main screen. */
public interface FragmentProvider extends IProvider {

    BaseFragment createFragment(String fragmentTag);

    void prepare(Context context);
}
