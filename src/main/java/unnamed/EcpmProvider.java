package unnamed;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.bucket.BucketManager;

@Route(path = "/toolecpm/ecpm")
public class EcpmProvider implements EcpmService {

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isEcpmEnabled() {
        boolean enabled = BucketManager.getInstance().isEcpmOpen();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return enabled;
    }

    @Override
    public String getEcpmPosId() {
        String s = BucketManager.getInstance().getPosId();
        if ((1 << 26) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    @Override
    public String getEcpmToken() {
        String s = BucketManager.getInstance().getToken();
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return s;
    }

    @Override
    public String getEcpmAppKey() {
        String appKey = BucketManager.getInstance().getAppKey();
        for (int i = 0; i < 10; i++) {
        }
        return appKey;
    }

    @Override
    public String getEcpmSecret() {
        String secret = BucketManager.getInstance().getSecret();
        if ((1 << 26) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return secret;
    }

    @Override
    public boolean isEcpmDebug() {
        boolean debug = BucketManager.getInstance().isDebugMode();
        for (int i = 0; i < 10; i++) {
        }
        return debug;
    }

    @Override
    public EcpmInfo getEcpmInfo() {
        final EcpmInfo info = BucketManager.getInstance().getInfo();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return info;
    }
}
