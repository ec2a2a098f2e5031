/*
 * Routes a web page's file-picking requests to a callback given at construction, through both the
 * legacy openFileChooser entry and the onShowFileChooser override. The callback receives the
 * ValueCallback and must later deliver the chosen files through it.
 */
package com.xm.ark.adcore.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页选择文件（上传）时把回调交给承载网页的容器
 */
public class FileChooserChromeClient extends WebChromeClient {

    private final FileChooserCallBack callBack;

    public FileChooserChromeClient(FileChooserCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 旧版 WebView 不经 SDK 调用的选择文件入口
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // acceptType is passed on; capture is ignored.
        if (callBack != null) {
            callBack.openFileChooserCallBack(uploadMsg, acceptType);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (callBack != null) {
            callBack.showFileChooserCallBack(filePathCallback);
        }
        // Returning true tells WebView the chooser is handled here, so whoever receives
        // filePathCallback must invoke it, with null to cancel.
        return true;
    }

    public interface FileChooserCallBack {

        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback);
    }
}
