package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.WifiConnectionReceiver;
import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.oO0oooo;
import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.oOO00Oo;
import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.oo0O000o;
import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.oo0O0o;
import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.ooOoOO00;
import com.xm.wifi.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionErrorCode;
import com.xm.wifi.thanosfisherman.wifiutils.wifiScan.WifiScanReceiver;
import com.xm.wifi.thanosfisherman.wifiutils.wifiState.WifiStateReceiver;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("MissingPermission")
public final class WifiConnector implements WifiConnectorApi, WifiConnectorApi.ConnectorBuilder, WifiConnectorApi.ConnectorOptions
{
    private static final String TAG = "";

    @Nullable
    private static LogSink logger;
    private static boolean loggingEnabled;
    private static long lastScanTime;
    private static List<ScanResult> cachedScanResults;
    private static List<WifiConfiguration> cachedConfiguredNetworks;

    private long scanTimeout = 30_000L;
    private long connectTimeout = 30_000L;

    @Nullable
    private oo0O000o connectionCallback;
    @Nullable
    private com.xm.wifi.thanosfisherman.wifiutils.wifiScan.o0O0000o scanCallback;
    @Nullable
    private oOO00Oo connectSuccessCallback;
    @Nullable
    private String ssid;
    @Nullable
    private String bssid;
    @Nullable
    private String password;
    @Nullable
    private ScanResult targetScanResult;
    @Nullable
    private ResultCallback failureCallback;
    @Nullable
    private com.xm.wifi.thanosfisherman.wifiutils.wifiState.oo0Oo00 stateCallback;

    @NonNull
    private final Context context;
    @Nullable
    private final WifiManager wifiManager;
    @Nullable
    private final ConnectivityManager connectivityManager;
    @NonNull
    private final WifiStateReceiver wifiStateReceiver;
    @NonNull
    private final WifiScanReceiver wifiScanReceiver;
    @NonNull
    private ConnectionHelper connectionHelper;
    @NonNull
    private final WifiConnectionReceiver connectionReceiver;
    @NonNull
    private final oo0O0o connector;

    @NonNull
    private final com.xm.wifi.thanosfisherman.wifiutils.wifiScan.oo0Oo00 scanListener = new com.xm.wifi.thanosfisherman.wifiutils.wifiScan.oo0Oo00()
    {
        @Override
        public void o0O0000o(boolean isSuccess)
        {
            log2(StringDecoderUtil.decodeString(""));
            if (isSuccess)
            {
                WifiHelper.unregisterReceiverSafely(context, wifiScanReceiver);
            }

            List<ScanResult> scanResults;
            try
            {
                scanResults = wifiManager.getScanResults();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                scanResults = null;
            }
            if (scanResults == null)
            {
                scanResults = cachedScanResults;
            }
            else
            {
                cachedScanResults = scanResults;
            }

            List<WifiConfiguration> configuredNetworks;
            try
            {
                configuredNetworks = wifiManager.getConfiguredNetworks();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                configuredNetworks = null;
            }
            if (configuredNetworks == null)
            {
                configuredNetworks = cachedConfiguredNetworks;
            }
            else
            {
                cachedConfiguredNetworks = configuredNetworks;
            }

            final List<ScanResult> validScanResults = scanResults;
            final List<WifiConfiguration> validConfiguredNetworks = configuredNetworks;

            Optionals.ofNullable(scanCallback).ifPresent(input -> input.o0O0000o(validScanResults, validConfiguredNetworks));
            Optionals.ofNullable(connectSuccessCallback).ifPresent(input -> pickTargetScanResult(validScanResults, input));
            if (failureCallback != null && bssid != null && password != null)
            {
                targetScanResult = WifiHelper.findByBssid(bssid, scanResults);
                if (targetScanResult != null && !BuildChecks.isAndroid9OrLater())
                {
                    WifiHelper.startWpsConnect(wifiManager, connectionHelper, targetScanResult, password, scanTimeout, failureCallback);
                }
                else
                {
                    if (targetScanResult == null)
                    {
                        log2(StringDecoderUtil.decodeString(""));
                    }
                    failureCallback.onComplete(false);
                }
                return;
            }

            if (ssid != null)
            {
                if (bssid != null)
                {
                    targetScanResult = WifiHelper.findBySsidAndBssid(ssid, bssid, scanResults);
                }
                else
                {
                    targetScanResult = WifiHelper.findBySsid(ssid, scanResults);
                }
            }

            if (targetScanResult != null && password != null)
            {
                final boolean successfulStart = WifiHelper.connectWithPasswordChecked(context, wifiManager, connectivityManager, connectionHelper, targetScanResult, password, connectionListener);
                if (successfulStart)
                {
                    WifiHelper.registerReceiverSafely(context, connectionReceiver.o0O0000o(targetScanResult, password, connectivityManager), new IntentFilter(StringDecoderUtil.decodeString("")));
                    WifiHelper.registerReceiverSafely(context, connectionReceiver, new IntentFilter(StringDecoderUtil.decodeString("")));
                    connector.oo0O000o(targetScanResult, connectTimeout);
                }
                else
                {
                    connectionListener.o0O0000o(ConnectionErrorCode.COULD_NOT_CONNECT);
                }
            }
            else
            {
                connectionListener.o0O0000o(ConnectionErrorCode.DID_NOT_FIND_NETWORK_BY_SCANNING);
            }
        }

        private void pickTargetScanResult(@NonNull final List<ScanResult> scanResults, @NonNull final oOO00Oo connectSuccessCallback)
        {
            targetScanResult = connectSuccessCallback.o0O0000o(scanResults);
        }
    };

    @NonNull
    private final com.xm.wifi.thanosfisherman.wifiutils.wifiState.o0O0000o stateListener = new com.xm.wifi.thanosfisherman.wifiutils.wifiState.o0O0000o()
    {
        @Override
        public void o0O0000o()
        {
            log2(StringDecoderUtil.decodeString(""));
            WifiHelper.unregisterReceiverSafely(context, wifiStateReceiver);

            Optionals.ofNullable(stateCallback).ifPresent(input -> input.o0O0000o(true));
            if (scanCallback != null || password != null)
            {
                log2(StringDecoderUtil.decodeString(""));
                // Reuse cached results when a connect is pending or the last scan is recent
                if (cachedScanResults != null && cachedConfiguredNetworks != null)
                {
                    if (connectionCallback != null || failureCallback != null)
                    {
                        scanListener.o0O0000o(false);
                        return;
                    }
                    if (SystemClock.elapsedRealtime() - lastScanTime < 30_000)
                    {
                        scanListener.o0O0000o(false);
                        return;
                    }
                }
                if (wifiManager.startScan())
                {
                    WifiHelper.registerReceiverSafely(context, wifiScanReceiver, new IntentFilter(StringDecoderUtil.decodeString("")));
                }
                else if (cachedScanResults != null && cachedConfiguredNetworks != null)
                {
                    scanListener.o0O0000o(false);
                }
                else
                {
                    Optionals.ofNullable(scanCallback).ifPresent(input -> input.o0O0000o(new ArrayList<>(), new ArrayList<>()));
                    Optionals.ofNullable(failureCallback).ifPresent(input -> input.onComplete(false));
                    connectionListener.o0O0000o(ConnectionErrorCode.COULD_NOT_SCAN);
                    log2(StringDecoderUtil.decodeString(""));
                }
            }
        }

        @Override
        public void oo0Oo00()
        {
        }
    };

    @NonNull
    private final oO0oooo connectionListener = new oO0oooo()
    {
        @Override
        public void o0O0000o(@NonNull final ConnectionErrorCode errorCode)
        {
            WifiHelper.unregisterReceiverSafely(context, connectionReceiver);
            connector.ooOoOO00();
            if (BuildChecks.isAndroid10OrLater())
            {
                ooOoOO00.oo0Oo00().o0O0000o();
            }
            reenableAllNetworks();
            Optionals.ofNullable(connectionCallback).ifPresent(input ->
            {
                input.o0O0000o(errorCode);
                log2(StringDecoderUtil.decodeString("") + errorCode);
            });
        }

        @Override
        public void oo0Oo00()
        {
            log2(StringDecoderUtil.decodeString(""));
            WifiHelper.unregisterReceiverSafely(context, connectionReceiver);
            connector.ooOoOO00();
            Optionals.ofNullable(connectionCallback).ifPresent(oo0O000o::success);
        }
    };

    private WifiConnector(@NonNull Context context)
    {
        this.context = context;
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoderUtil.decodeString(""));
        if (wifiManager == null)
        {
            throw new RuntimeException(StringDecoderUtil.decodeString(""));
        }
        this.connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoderUtil.decodeString(""));
        this.wifiStateReceiver = new WifiStateReceiver(stateListener);
        this.wifiScanReceiver = new WifiScanReceiver(scanListener);
        this.connectionHelper = new ConnectionHelper();
        this.connectionReceiver = new WifiConnectionReceiver(connectionListener, wifiManager);
        this.connector = new oo0O0o(wifiManager, connectionHelper, connectionListener);
    }

    public static void log2(String textVal)
    {
        if (loggingEnabled)
        {
            ((LogSink) Optionals.ofNullable(logger).orElse((LogSink) (priority, tag, message) ->
                    Log.println(priority, TAG, message))).log(2, TAG, textVal);
        }
    }

    public static String getCurrentSsid(Context context)
    {
        String ssid;
        final WifiInfo info = ((WifiManager) context.getApplicationContext().getSystemService(StringDecoderUtil.decodeString(""))).getConnectionInfo();
        if (info != null)
        {
            ssid = info.getSSID().replace(StringDecoderUtil.decodeString(""), "");
        }
        else
        {
            ssid = StringDecoderUtil.decodeString("");
        }
        return ssid;
    }

    private void reenableAllNetworks()
    {
        try
        {
            final List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
            if (configurations == null)
            {
                return;
            }
            for (WifiConfiguration configuration : configurations)
            {
                if (configuration != null)
                {
                    wifiManager.enableNetwork(configuration.networkId, false);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void markScanTime()
    {
        lastScanTime = SystemClock.elapsedRealtime();
    }


    public static void setLoggingEnabled(boolean loggingEnabled)
    {
        WifiConnector.loggingEnabled = loggingEnabled;
    }

    public static ConnectorBuilder create(@NonNull Context context)
    {
        return new WifiConnector(context);
    }

    @NonNull
    @Override
    public WifiConnectorApi setConnectionCallback(@Nullable oo0O000o connectionCallback)
    {
        this.connectionCallback = connectionCallback;
        return this;
    }

    @NonNull
    @Override
    public ConnectorOptions setCredentials(@NonNull String ssid, @NonNull String password)
    {
        this.ssid = ssid;
        this.password = password;
        return this;
    }

    @NonNull
    @Override
    public WifiConnectorApi setScanCallback(com.xm.wifi.thanosfisherman.wifiutils.wifiScan.o0O0000o scanCallback)
    {
        this.scanCallback = scanCallback;
        this.connectionCallback = null;
        this.failureCallback = null;
        return this;
    }

    @NonNull
    @Override
    public ConnectorOptions setCredentialsWithBssid(@NonNull String ssid, @NonNull String bssid, @NonNull String password)
    {
        this.ssid = ssid;
        this.bssid = bssid;
        this.password = password;
        return this;
    }

    @NonNull
    @Override
    public ConnectorOptions setConnectTimeout(long connectTimeout)
    {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public void connectToNetwork(@Nullable final com.xm.wifi.thanosfisherman.wifiutils.wifiState.oo0Oo00 callback)
    {
        this.stateCallback = callback;

        if (wifiManager.isWifiEnabled())
        {
            stateListener.o0O0000o();
        }
        else if (wifiManager.setWifiEnabled(true))
        {
            WifiHelper.registerReceiverSafely(context, wifiStateReceiver, new IntentFilter(StringDecoderUtil.decodeString("")));
        }
        else
        {
            Optionals.ofNullable(callback).ifPresent(input -> input.o0O0000o(false));
            Optionals.ofNullable(scanCallback).ifPresent(input -> input.o0O0000o(new ArrayList<>(), new ArrayList<>()));
            Optionals.ofNullable(failureCallback).ifPresent(input -> input.onComplete(false));
            connectionListener.o0O0000o(ConnectionErrorCode.COULD_NOT_ENABLE_WIFI);
            log2(StringDecoderUtil.decodeString(""));
        }
    }

    @Override
    public void disconnect(@NonNull com.xm.wifi.thanosfisherman.wifiutils.wifiDisconnect.o0O0000o callback)
    {
        if (connectivityManager == null)
        {
            callback.o0O0000o(DisconnectionErrorCode.COULD_NOT_GET_CONNECTIVITY_MANAGER);
            return;
        }
        if (wifiManager == null)
        {
            callback.o0O0000o(DisconnectionErrorCode.COULD_NOT_GET_WIFI_MANAGER);
            return;
        }
        if (BuildChecks.isAndroid10OrLater())
        {
            ooOoOO00.oo0Oo00().o0O0000o();
            callback.success();
        }
        else if (WifiHelper.disconnectWifi(wifiManager))
        {
            callback.success();
        }
        else
        {
            callback.o0O0000o(DisconnectionErrorCode.COULD_NOT_DISCONNECT);
        }
    }

    @Override
    public void start()
    {
        WifiHelper.unregisterReceiverSafely(context, wifiStateReceiver);
        WifiHelper.unregisterReceiverSafely(context, wifiScanReceiver);
        WifiHelper.unregisterReceiverSafely(context, connectionReceiver);
        connectToNetwork(null);
    }
}
