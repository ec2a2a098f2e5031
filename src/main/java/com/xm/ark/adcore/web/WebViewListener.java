package com.xm.ark.adcore.web;

public interface WebViewListener {

    /**
     * web's title
     */
    void onTitleReceived(String title);

    /**
     * loading progress
     */
    void onProgressChanged(int progress);

    /**
     * loading completed
     */
    void onComplete();

    void onMessage(String message);
}
