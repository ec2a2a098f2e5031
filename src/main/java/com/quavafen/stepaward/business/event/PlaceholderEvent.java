package com.quavafen.stepaward.business.event;

/**
 * Placeholder事件
 */
public class PlaceholderEvent {

}
