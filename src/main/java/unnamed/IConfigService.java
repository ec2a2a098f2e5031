/*
 * ARouter provider contract whose implementation, found through ARouter, hands back the four
 * configured strings declared here.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The app's configured class names and values: the activity checker, the route class, the sign value and the path of the main screen's extra fragment. */
public interface IConfigService extends IProvider {

    String getActivityCheckerClassName();

    String getRouteClass();

    String getSignValue();

    String getFragmentPath();
}
