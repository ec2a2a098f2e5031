/*
 * Declares, as an ARouter provider, the screen-capture settings: the save directory, file name and
 * path, a writable enabled flag, and read-only running and float-window states.
 */
package unnamed

import com.alibaba.android.arouter.facade.template.IProvider

interface ScreenCaptureConfig : IProvider {

    /**
     * 获取截屏图片后的保存目录
     */
    val directory: String

    /**
     * 获取截屏图片后的保存文件名称
     */
    val fileName: String

    val savePath: String

    /**
     * 检测屏幕截图能力是否可用
     */
    var isCaptureEnabled: Boolean

    /**
     * 是否已经开启录屏服务
     */
    val isCaptureRunning: Boolean

    /**
     * 是否已经显示浮窗
     */
    val isFloatWindowShown: Boolean
}
