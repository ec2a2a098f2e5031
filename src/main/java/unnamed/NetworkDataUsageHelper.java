package unnamed;

import android.content.Context;

import com.quavafen.charge.module.networkDataUsage.NetworkDataUsageListener;

import java.util.Random;

public class NetworkDataUsageHelper {

    private static NetworkDataUsageHelper instance;

    private Context appContext;
    private Random random;
    private NetworkDataUsageListener listener;

    public static NetworkDataUsageHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkDataUsageHelper.class) {
                if (instance == null) {
                    instance = new NetworkDataUsageHelper(context);
                }
            }
        }
        return instance;
    }

    private NetworkDataUsageHelper(Context context) {
        appContext = context.getApplicationContext();
        random = new Random();
    }

    public void setListener(NetworkDataUsageListener listener) {
        this.listener = listener;
    }
}
