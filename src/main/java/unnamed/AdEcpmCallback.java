package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public interface AdEcpmCallback {
    void load(AdLoader adLoader, EcpmCallback ecpmCallback);
    int getCount();
    void setListener(EcpmCallback ecpmCallback);

    public interface EcpmCallback {
        void onError(String str);
    }
}
