/*
 * EventPayload subclass with only the default constructor, so its code starts at 0 and its data
 * null.
 */
package com.quavafen.stepaward.business.event;

public class MarkerEvent extends EventPayload { }
