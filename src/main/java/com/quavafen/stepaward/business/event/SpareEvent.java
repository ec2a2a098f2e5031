package com.quavafen.stepaward.business.event;

/**
 * 保留事件
 */
public class SpareEvent {

}
