package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/toolforceupgrade/provider/hyForceUpgradeService")
public class HyForceUpgradeService implements AppProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public void prepare() {
        UpgradeManager.checkUpgrade();
        int floorDiv = Math.floorDiv(12, 10);
        if (floorDiv < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    @Override
    public void attach(Context context, ActivityFilter filter) {
        UpgradeManager.init(context, filter);
    }
}
