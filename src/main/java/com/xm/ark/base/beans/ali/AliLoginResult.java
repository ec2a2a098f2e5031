package com.xm.ark.base.beans.ali;

/** The answer of an Alipay login authorisation. */
public class AliLoginResult {
}
