/*
 * Wraps an OkHttpClient so that download progress reaches a ProgressListener. create returns a
 * derived client with a network interceptor that replaces each response body with a
 * ProgressResponseBody. Reading that body through source() counts the bytes and posts onStart,
 * onProgress and onFinish to the main thread, always tagged TYPE_DOWNLOAD.
 */
package com.xm.wifi.speedtest.speed.interf;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 给 OkHttpClient 加上下载进度的回调；回调在主线程执行
 */
public class ProgressClientFactory {

    public static OkHttpClient create(OkHttpClient client, ProgressListener listener) {
        return client.newBuilder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder()
                            .body(new ProgressResponseBody(response.body(), listener))
                            .build();
                })
                .build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @NonNull
        @Override
        public BufferedSource source() {
            // Built once and reused, so the byte count carries over all reads of this body.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long bytesRead = 0;

                    @Override
                    public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                        long total = contentLength();
                        // bytesRead is still zero on the first read, so onStart is posted before
                        // any bytes arrive, with bytes 0 and the declared length (-1 when
                        // unknown).
                        if (bytesRead == 0) {
                            mainHandler.post(() -> listener.onStart(ProgressListener.TYPE_DOWNLOAD, 0, total, false));
                        }
                        long read = super.read(sink, byteCount);
                        // End of stream: onFinish gets the final count with done set to true.
                        // Example: a 3000-byte body read in chunks of 2048 and 952 posts
                        // onProgress with 2048 and then 3000, then onFinish with 3000.
                        if (read == -1) {
                            long bytes = bytesRead;
                            mainHandler.post(() -> listener.onFinish(ProgressListener.TYPE_DOWNLOAD, bytes, total, true));
                        } else {
                            bytesRead += read;
                            // Copied into a local so the posted lambda keeps this read's count,
                            // not a value changed by later reads.
                            long bytes = bytesRead;
                            mainHandler.post(() -> listener.onProgress(ProgressListener.TYPE_DOWNLOAD, bytes, total, false));
                        }
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
