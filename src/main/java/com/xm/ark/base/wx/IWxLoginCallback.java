package com.xm.ark.base.wx;

/** What the app hands the SDK to hear of a WeChat login. */
public interface IWxLoginCallback {
}
