/*
 * Receives the result of the attribution prejudge.
 */
package com.xm.ark.deviceActivate;

/**
 * 归因预判的回调
 */
public interface PrejudgeCallback {

    void onResult(PrejudgeNatureBean bean);
}
