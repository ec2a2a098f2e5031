/*
 * Measures download speed and, alongside, runs a shell command and reports one field of its
 * output. A Builder fills in a private-constructed tester; start() resets the sample state, runs
 * the command on a worker thread and, when a listener is set, starts an OkHttp download whose
 * progress callbacks feed recordSample. A timer, a network failure, the download's end or reaching
 * sampleCount all lead to notifyFinished, which cancels everything, averages the samples and
 * reports once. State is shared between the callbacks and the handler through the cancelled flag,
 * the samples array and the listener field.
 */
package com.zensaza.traffic.util.speed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.xm.wifi.speedtest.speed.interf.HandlerTimer;
import com.xm.wifi.speedtest.speed.interf.ProgressClientFactory;
import com.xm.wifi.speedtest.speed.interf.ProgressListener;
import com.obraren.step_obraren.StringDecoderUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SpeedTester {
    private String host;
    private String url;
    private int sampleCount;
    private long intervalMs;
    private SparseArray<Long> samples = new SparseArray<>();
    private long currentAverage = 0;
    private int sampleIndex = 0;
    private OkHttpClient httpClient;
    private boolean cancelled = false;
    private StringCallback resultCallback;
    private Call call;
    /**
     * Both handlers are built with no looper argument, so they bind to the looper of the thread
     * that constructs the tester; the timer message with code 1000 ends the test with no byte
     * count unless it was already cancelled.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000 && !cancelled) {
                notifyFinished(0, false);
            }
        }
    };
    private Handler mainHandler = new Handler();

    public interface StringCallback {
        void onResult(String result);
    }

    public static final class Builder {
        private static final String defaultHost = StringDecoderUtil.decodeString("");
        private static final String defaultUrl = StringDecoderUtil.decodeString("");

        private String host = defaultHost;
        // the test server; the system property "speedtest.url" names another (a local one in tests)
        private String url = System.getProperty("speedtest.url", defaultUrl);
        private int sampleCount = 1000;
        /**
         * 1005 * 1000 gives an interval of 1,005,000 ms.
         */
        private long intervalMs = 1005 * 1000;
        private SpeedListener listener;
        private StringCallback resultCallback;

        public Builder setSampleCount(int count) {
            sampleCount = count;
            return this;
        }

        public Builder setListener(SpeedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setResultCallback(StringCallback resultCallback) {
            this.resultCallback = resultCallback;
            return this;
        }

        /**
         * Only non-empty strings, non-zero numbers and non-null callbacks are copied, so the
         * tester keeps its own field values for anything left unset; the host is always prefixed
         * with a decoded string before use.
         */
        private void applyTo(SpeedTester tester) {
            if (!TextUtils.isEmpty(host)) {
                tester.host = StringDecoderUtil.decodeString("") + host;
            }
            if (!TextUtils.isEmpty(url)) {
                tester.url = url;
            }
            if (0 != sampleCount) {
                tester.sampleCount = sampleCount;
            }
            if (0 != intervalMs) {
                tester.intervalMs = intervalMs;
            }
            if (null != resultCallback) {
                tester.resultCallback = resultCallback;
            }
            if (null != listener) {
                tester.listener = listener;
            }
        }

        public SpeedTester build() {
            SpeedTester tester = new SpeedTester();
            applyTo(tester);
            return tester;
        }

        public Builder setIntervalMs(long intervalMs) {
            this.intervalMs = intervalMs;
            return this;
        }
    }

    public interface SpeedListener {
        void onStart();

        void onFinish(long testTime, long avgSpeed);

        void onProgress(long testTime, long speed);
    }

    private SpeedListener listener;

    private SpeedTester() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(2, TimeUnit.SECONDS)
                .build();
    }

    private void startTest() {
        // The 1000 passed here is the same code timerHandler checks and cancel() removes.
        HandlerTimer.schedule(timerHandler, 1000, intervalMs);

        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onProgress(int type, long bytes, long total, boolean done) {
                recordSample(bytes, done);
            }

            @Override
            public void onStart(int type, long bytes, long total,
                    boolean done) {
                super.onStart(type, bytes, total, done);
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onFinish(int type, long bytes, long total,
                    boolean done) {
                super.onFinish(type, bytes, total, done);
                notifyFinished(bytes, done);
            }
        };

        Request request = new Request.Builder()
                .url(url)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();

        call = ProgressClientFactory.create(httpClient, progressListener).newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Failure arrives on an OkHttp thread, so finishing is moved to mainHandler;
                // cancel() clears that queue, so a failure after cancelling is dropped twice over.
                mainHandler.post(() -> {
                    if (!cancelled) {
                        notifyFinished(0, true);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call,
                    @NonNull Response response) throws IOException {
                if (response.body() != null) {
                    // Reading the body is what drives the progress listener; the bytes themselves
                    // are thrown away.
                    drainStream(response.body().byteStream());
                }
            }
        });
    }

    /**
     * Each sample is the running byte count divided by the sample number, e.g. 50,000 bytes at
     * index 4 stores 10,000 under key 4; notifyFinished is called every time but acts only once
     * sampleCount is reached or the transfer reports done.
     */
    private void recordSample(long bytesRead, boolean done) {
        if (sampleIndex < sampleCount) {
            currentAverage = bytesRead / (sampleIndex + 1);
            samples.put(sampleIndex, currentAverage);
            sampleIndex++;
            if (listener != null) {
                listener.onProgress(currentAverage, currentAverage / 4);
            }
        }
        boolean allDone = (sampleIndex >= sampleCount) || done;
        notifyFinished(bytesRead, allDone);
    }

    /**
     * Averaging relies on samples being stored under keys 0, 1, 2 … in order, so get(j) matches
     * the j-th entry.
     */
    private void notifyFinished(long bytesRead, boolean allDone) {
        if (allDone) {
            // Cancelling first stops the download and the timer so no further callback can report
            // again.
            cancel();

            long totalSpeed = 0;
            for (int j = 0; j < samples.size(); j++) {
                totalSpeed += samples.get(j).longValue();
            }

            if (listener != null) {
                if (samples.size() > 0) {
                    // With samples 10, 20 and 30 the total is 60, giving 20 and 20 / 3 / 4 = 5;
                    // with no samples the raw byte count is used, else zeros.
                    listener.onFinish(totalSpeed / samples.size(),
                            totalSpeed / samples.size() / 4);
                } else if (0 != bytesRead) {
                    listener.onFinish(bytesRead, bytesRead / 4);
                } else {
                    listener.onFinish(0, 0);
                }
                // Clearing the listener makes any later finish silent, and because start() only
                // downloads when a listener exists, a later start() runs just the command.
                listener = null;
                HandlerTimer.cancel(timerHandler, 1000);
            }
        }
    }

    private void drainStream(InputStream inputStream) throws IOException {
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        // Stops early once cancelled is set; each read reuses the same 1 KB buffer.
        while (!cancelled && inputStream.read(buffer, 0, bufferSize) != -1) {
            // continue reading
        }
    }

    private void runCommand(String command) {
        try {
            CommandRunner commandRunner = new CommandRunner(command) {
                private void postResult() {
                    if (resultCallback != null) {
                        resultCallback.onResult(getResult());
                    }
                }

                @Override
                public void run() {
                    super.run();
                    // The result is posted so resultCallback runs on mainHandler's thread rather
                    // than the worker thread.
                    mainHandler.post(() -> postResult());
                }
            };
            new Thread(commandRunner).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        cancelled = true;
        HandlerTimer.cancel(timerHandler, 1000);
        // Dropping every pending post also discards a command result or failure report not yet
        // delivered.
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void start() {
        // Fresh counters and a new array so samples from an earlier run are not averaged into this
        // one.
        sampleIndex = 0;
        currentAverage = 0;
        cancelled = false;
        samples = new SparseArray<>();
        runCommand(host);
        if (listener != null) {
            startTest();
        }
    }

    public static class CommandRunner implements Runnable {
        private final String command;
        private boolean success;
        private String result;

        public CommandRunner(String command) {
            this.command = command;
        }

        public String getResult() {
            return result;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setResult(String result) {
            this.result = result;
        }

        @Override
        public void run() {
            try {
                // The string is split on whitespace by exec, not run through a shell.
                Process process = Runtime.getRuntime().exec(command);
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.contains(StringDecoderUtil.decodeString(""))) {
                        // The fifth field of the first matching line becomes the result; a
                        // matching line with fewer than five fields throws, which the catch
                        // swallows, leaving result null and success unset.
                        setResult(line.split(StringDecoderUtil.decodeString(""))[4]);
                        break;
                    }
                }
                // waitFor is reached only after the loop ends or breaks, so success reflects a
                // zero exit code of the finished process.
                int exitCode = process.waitFor();
                setSuccess(exitCode == 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
