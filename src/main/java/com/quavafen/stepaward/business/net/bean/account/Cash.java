package com.quavafen.stepaward.business.net.bean.account;

/** The withdraw data (AccountApi.requestCash); nothing reads its fields yet, so it has none. */
public class Cash {
}
