package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.web.WebLaunchHandle;

@Route(path = "/toolwebview/provider/webviewService")
public class WebViewServiceProvider implements ServiceProvider2 {

    @Override
    public void launch(Context context) {
        WebLaunchHandle.launch(context);
    }

    @Override
    public void init(Context context) {

    }


}
