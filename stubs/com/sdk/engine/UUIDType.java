/*
 * Stand-in for the device-id SDK's id-type annotation (com.sdk.engine, not served), which marks
 * the type argument of the app's id listener.
 */
package com.sdk.engine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UUIDType {
}
