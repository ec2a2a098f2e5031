package com.xm.ark.base.net.okhttp;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description: 记录每个请求流程的各个阶段
 */
public class NetworkOkhttpListener extends EventListener {

    private String mUrl;

    public static EventListener.Factory get() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return new Factory() {
            @Override
            public EventListener create(Call call) {
                NetworkOkhttpListener networkOkhttpListener = new NetworkOkhttpListener();
                for (int i = 0; i < 10; i++) {
                }
                return networkOkhttpListener;
            }
        };
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        // dns 开始
        NetWatchUtil.saveDnsStart(mUrl);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        // dns 结束
        NetWatchUtil.saveDnsEnd(mUrl);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        // connect 开始
        NetWatchUtil.saveConnectStart(mUrl);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        NetWatchUtil.saveSecureConnectStart(mUrl);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        NetWatchUtil.saveSecureConnectEnd(mUrl);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // connect 结束
        NetWatchUtil.saveConnectEnd(mUrl);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // connecting 失败
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        // 发送请求 header 开始
        NetWatchUtil.saveRequestHeadersStart(mUrl);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        // 发送请求 header 结束
        NetWatchUtil.saveRequestHeadersEnd(mUrl);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        // 发送请求 body 开始
        NetWatchUtil.saveRequestBodyStart(mUrl);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        // 发送请求 body 结束
        NetWatchUtil.saveRequestBodyEnd(mUrl);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        // 服务器响应 header 开始
        NetWatchUtil.saveResponseHeadersStart(mUrl);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        // 服务器响应 header 结束
        NetWatchUtil.saveResponseHeadersEnd(mUrl);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        // 服务器响应数据 body 开始
        NetWatchUtil.saveResponseBodyStart(mUrl);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        // 服务器响应数据 body 结束
        NetWatchUtil.saveResponseBodyEnd(mUrl);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        // 整个流程 开始
        mUrl = call.request().url().toString();
        NetWatchUtil.saveCallStart(mUrl);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        // 整个流程 结束
        NetWatchUtil.saveCallEnd(mUrl);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        // 整个流程 失败
        NetWatchUtil.saveCallFail(mUrl);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

}
