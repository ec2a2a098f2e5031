package com.quavafen.stepaward.business.event;

/**
 * Reserved事件
 */
public class ReservedEvent {

}
