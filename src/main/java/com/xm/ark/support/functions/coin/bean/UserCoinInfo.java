package com.xm.ark.support.functions.coin.bean;

/** The user's coins as the server tells them (FunctionCoin.getUserCoinInfo), read by fastjson. */
public class UserCoinInfo {
}
