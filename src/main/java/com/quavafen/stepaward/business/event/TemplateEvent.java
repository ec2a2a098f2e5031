package com.quavafen.stepaward.business.event;

/**
 * 模板事件
 */
public class TemplateEvent {

}
