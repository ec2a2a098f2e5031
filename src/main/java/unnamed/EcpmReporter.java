/*
 * Implements the eCPM callback contract. For a loader at position type 4 or 6, it gives the
 * loader's eCPM to the revenue tracker singleton. When the tracker calls back, the returned
 * value's string form goes to the caller's callback. A null loader or any other position type
 * produces no callback.
 */
package unnamed;

import android.os.Build;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.obraren.step_obraren.StringDecoderUtil;

public class EcpmReporter implements AdEcpmCallback {

    private static final String tag = StringDecoderUtil.decodeString("");

    @Override
    public void load(AdLoader adLoader, EcpmCallback callback) {
        if (adLoader == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        int positionType = adLoader.getPositionType();
        // Only position types 6 and 4 are reported; loaders at other positions return without any
        // callback.
        if (positionType == 6 || positionType == 4) {
            AdRevenueTracker.getInstance().notifyRevenue(adLoader.getEcpm(), ecpm -> {
                String splashAdPosId = adLoader.getPositionId();

                StringBuilder sb = new StringBuilder(StringDecoderUtil.decodeString(""));
                sb.append(splashAdPosId);
                String msg = sb.toString();

                sb = new StringBuilder(StringDecoderUtil.decodeString(""));
                sb.append(ecpm.toString());
                msg = sb.toString();

                // The tracker's value reaches the caller through onError as text.
                callback.onError(ecpm.toString());

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            });
        }

        for (int i = 0;i < 10;i++) {
            
        }
    }

    @Override
    public void setListener(EcpmCallback callback) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public int getCount() {
        for (int i = 0;i < 10;i++) {
            
        }
        return 7;
    }
}
