package com.quavafen.stepaward.business.event;

/**
 * Dummy事件
 */
public class DummyEvent {

}
