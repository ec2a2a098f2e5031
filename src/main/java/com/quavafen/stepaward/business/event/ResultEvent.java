package com.quavafen.stepaward.business.event;

/**
 * 结果事件
 */
public class ResultEvent extends EventPayload { }
