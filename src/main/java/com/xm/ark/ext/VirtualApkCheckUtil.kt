/*
 * Tries to bind a LocalServerSocket under a name taken from the package name. If that name is
 * already bound, the app is running as a second copy. One instance per process holds the socket
 * open, so a later copy's attempt fails.
 */
package com.xm.ark.ext

import android.net.LocalServerSocket
import com.xm.ark.adcore.core.AdSdkManager
import java.io.IOException

/**
 * 多开（虚拟环境）检测：本应用占用一个本地 socket 名，名字已被占用说明同一应用的另一份正在运行
 */
class VirtualApkCheckUtil private constructor() {

    /**
     * Non-null once the bind succeeded. The open socket is what keeps the name taken.
     */
    private var serverSocket: LocalServerSocket? = null

    fun checkByCreateLocalServerSocket(onVirtual: () -> Unit) {
        // Once this process holds the name, later calls do nothing and never report a clone.
        if (serverSocket != null) {
            return
        }
        try {
            // For example, a package "a.b" binds the name "a.b.virtual_check".
            serverSocket = LocalServerSocket(AdSdkManager.getApp().packageName + ".virtual_check")
        } catch (e: IOException) {
            // On failure the field stays null, so the next call tries the bind again and may
            // report once more.
            onVirtual()
        }
    }

    companion object {
        private val instance = VirtualApkCheckUtil()

        @JvmStatic
        fun getSingleInstance(): VirtualApkCheckUtil = instance
    }
}
