package com.quavafen.stepaward.business.event;

/**
 * Stub事件
 */
public class StubEvent {

}
