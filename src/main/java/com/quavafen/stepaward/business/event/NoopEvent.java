package com.quavafen.stepaward.business.event;

/**
 * 空操作事件
 */
public class NoopEvent extends EventPayload { }
