package com.xm.ark.support.functions.coin.bean;

/** A coin config of the server (FunctionCoin.getCoinConfig, getCoinConfigList), read by fastjson. */
public class CoinConfig {
}
