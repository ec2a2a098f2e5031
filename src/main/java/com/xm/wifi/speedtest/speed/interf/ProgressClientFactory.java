package com.xm.wifi.speedtest.speed.interf;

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
 * 给 OkHttpClient 加上下载进度的回调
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
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long bytesRead = 0;

                    @Override
                    public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                        if (bytesRead == 0) {
                            listener.onStart(ProgressListener.TYPE_DOWNLOAD, 0, contentLength(), false);
                        }
                        long read = super.read(sink, byteCount);
                        boolean done = read == -1;
                        if (done) {
                            listener.onFinish(ProgressListener.TYPE_DOWNLOAD, bytesRead, contentLength(), true);
                        } else {
                            bytesRead += read;
                            listener.onProgress(ProgressListener.TYPE_DOWNLOAD, bytesRead, contentLength(), false);
                        }
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
