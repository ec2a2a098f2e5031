package unnamed;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.obraren.step_obraren.StringDecoderUtil;

public class NetworkTrafficStats2 {

    private static NetworkTrafficStats2 instance;
    private static NetworkStatsManager statsManager;


    private NetworkTrafficStats2(NetworkStatsManager statsManager) {
        NetworkTrafficStats2.statsManager = statsManager;
    }

    private String getSubscriberId(Context context, int networkType) {
        return SubscriberIdUtils.getSubscriberId(context);
    }

    public static synchronized NetworkTrafficStats2 create(NetworkStatsManager statsManager) {
        instance = new NetworkTrafficStats2(statsManager);
        return instance;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public long getMobileBytesSince(Context context, long time) {
        NetworkStats.Bucket bucket = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                bucket = statsManager.querySummaryForDevice(NetworkCapabilities.TRANSPORT_CELLULAR, getSubscriberId(context, NetworkCapabilities.TRANSPORT_CELLULAR), time, System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return bucket.getTxBytes() + bucket.getRxBytes();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)

    public long getWifiTxBytesByUid(int uid) {
        NetworkStats.Bucket bucket;
        NetworkStats networkStats;
        long netWorkStats = 0L;

        try {
            networkStats = statsManager.queryDetailsForUid(
                    NetworkCapabilities.TRANSPORT_WIFI,
                    "",
                    0,
                    System.currentTimeMillis(),
                    uid);
        } catch (Exception e) {
            String tag = StringDecoderUtil.decodeString("");
            String msg = StringDecoderUtil.decodeString("") + e.getMessage();

            return -1;
        }
        while (networkStats.hasNextBucket()) {
            bucket = new NetworkStats.Bucket();
            networkStats.getNextBucket(bucket);
            netWorkStats += bucket.getTxBytes();
        }

        networkStats.close();
        return netWorkStats;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public long getMobileTxBytesByUid(Context context, int uid) {
        NetworkStats.Bucket bucket;
        NetworkStats networkStats;
        long netWorkStats = 0L;

        try {
            networkStats = statsManager.queryDetailsForUid(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                    , getSubscriberId(context, NetworkCapabilities.TRANSPORT_CELLULAR)
                    , 0
                    , System.currentTimeMillis()
                    , uid);
        } catch (Exception e) {
            String tag = StringDecoderUtil.decodeString("");
            String msg = StringDecoderUtil.decodeString("") + e.getMessage();

            return -1;
        }
        bucket = new NetworkStats.Bucket();
        while (networkStats.hasNextBucket()) {
            networkStats.getNextBucket(bucket);
            netWorkStats += bucket.getTxBytes();
        }

        networkStats.close();
        return netWorkStats;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public long getWifiBytesBetween(Context context, long startTime, long endTime) {
        NetworkStats.Bucket bucket = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                bucket = statsManager.querySummaryForDevice(
                        NetworkCapabilities.TRANSPORT_WIFI
                        , getSubscriberId(context, NetworkCapabilities.TRANSPORT_WIFI)
                        , startTime
                        , endTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return bucket.getTxBytes() + bucket.getRxBytes();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public long getWifiRxBytesByUid(int uid) {
        NetworkStats networkStats;
        try {
            networkStats = statsManager.queryDetailsForUid(
                    NetworkCapabilities.TRANSPORT_WIFI
                    , ""
                    , 0
                    , System.currentTimeMillis()
                    , uid);
        } catch (Exception e) {
            String tag = StringDecoderUtil.decodeString("");
            String msg = StringDecoderUtil.decodeString("") + e.getMessage();

            return -1;
        }

        long netWorkStats = 0L;
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        while (networkStats.hasNextBucket()) {
            networkStats.getNextBucket(bucket);
            netWorkStats += bucket.getRxBytes();

        }

        networkStats.close();
        return netWorkStats;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public long getWifiBytesSince(Context context, long time) {
        NetworkStats.Bucket bucket = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                bucket = statsManager.querySummaryForDevice(NetworkCapabilities.TRANSPORT_WIFI, getSubscriberId(context, NetworkCapabilities.TRANSPORT_WIFI), time, System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return bucket.getTxBytes() + bucket.getRxBytes();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public long getMobileBytesBetween(Context context, long startTime, long endTime) {
        NetworkStats.Bucket bucket = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                bucket = statsManager.querySummaryForDevice(NetworkCapabilities.TRANSPORT_CELLULAR, getSubscriberId(context, NetworkCapabilities.TRANSPORT_CELLULAR), startTime, endTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return bucket.getTxBytes() + bucket.getRxBytes();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public long getMobileRxBytesByUid(Context context, int uid) {
        NetworkStats networkStats;
        try {
            networkStats = statsManager.queryDetailsForUid(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                    , getSubscriberId(context, NetworkCapabilities.TRANSPORT_CELLULAR)
                    , 0
                    , System.currentTimeMillis()
                    , uid);
        } catch (Exception e) {
            String tag = StringDecoderUtil.decodeString("");
            String msg = StringDecoderUtil.decodeString("") + e.getMessage();

            return -1;
        }
        long netWorkStats = 0L;
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        while (networkStats.hasNextBucket()) {
            networkStats.getNextBucket(bucket);
            netWorkStats += bucket.getRxBytes();
        }

        networkStats.close();
        return netWorkStats;
    }
}
