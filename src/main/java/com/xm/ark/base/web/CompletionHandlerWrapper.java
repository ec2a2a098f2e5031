/*
 * Returns results to a web page: complete with or without a result string, and setProgressData for
 * progress data.
 */
package com.xm.ark.base.web;

/**
 * 把结果交回网页的回调，网页的 CompletionHandler 之外的一层
 */
public interface CompletionHandlerWrapper {

    void complete(String result);

    void complete();

    void setProgressData(String progressData);
}
