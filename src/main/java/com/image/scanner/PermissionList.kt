/*
 * Shared array of the camera and external-storage write permissions.
 */
package com.image.scanner

import android.Manifest

object PermissionList {
    val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
