package com.xm.ark.support.functions.coin.bean;

/** The server's answer to adding or subtracting coins (FunctionCoin.addCoin, subtractCoin), read by fastjson. */
public class OperateCoinInfo {
}
