/*
 * Holds a WeChat payment order as public string fields, which fastjson fills by field name from
 * the server's answer.
 */
package com.xm.ark.support.commonsdk.wxapi;

/** The WeChat payment order that the server hands over (WeChatService.pay), read by fastjson. */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
