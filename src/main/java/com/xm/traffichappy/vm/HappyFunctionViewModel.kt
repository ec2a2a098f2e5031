package com.xm.traffichappy.vm

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.xm.ark.base.utils.FileUtil
import com.xm.ark.encode.EncodeUtils
import com.xm.traffichappy.bean.MemeBean
import com.xm.traffichappy.bean.PageInfo
import com.obraren.tool.network.NetworkManager
import com.obraren.tool.network.RequestParams
import com.obraren.tool.network.response.IResponse
import java.io.File
import java.net.URLDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.bumptech.glide.request.target.Target

class HappyFunctionViewModel : ViewModel() {
    /**
     * 获取表情包数据
     */
    private val mutableMemes = MutableLiveData<MutableList<MemeBean?>?>()
    val memes: LiveData<MutableList<MemeBean?>?> = mutableMemes

    var currentPage = 1

    /**
     * 下载图片
     */
    fun downloadGif(context: Context, url: String) {
        Glide.with(context).download(url)
            .listener(GifSaveListener(context)).submit()
    }

    class GifSaveListener(private val context: Context) :
        RequestListener<File> {
        override fun onResourceReady(
            resource: File,
            model: Any,
            target: Target<File>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            val sdCardDir = Environment.getExternalStorageDirectory()
            val file = File(sdCardDir, "Pictures/CameraX-Image")
            if (!file.exists()) {
                file.mkdirs()
            }
            val fileName = System.currentTimeMillis().toString() + ".gif"
            val localFile = File(file, fileName)
            FileUtil.copyFile(resource, localFile)
            if (resource.toString().isNotEmpty()) {
                ToastUtils.showLong("已保存到手机相册")
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(localFile.absolutePath),
                    null
                ) { path, uri ->
                    onMediaScanned(
                        context,
                        path,
                        uri
                    )
                }
            } else {
                ToastUtils.showLong("")
            }
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<File>,
            isFirstResource: Boolean
        ): Boolean {
            ToastUtils.showLong("表情包下载失败")
            return false
        }

        private fun onMediaScanned(context: Context, path: String?, uri: Uri?) {
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            mediaScanIntent.data = uri
            context.sendBroadcast(mediaScanIntent)
        }
    }

    fun requestMemeData(page: Int = -1) {
        var num = page
        if (page == -1) {
            num = currentPage
        }
        viewModelScope.launch(Dispatchers.IO) {
            NetworkManager.findService(RequestParams.getPathUrl("tool-activity-service/api/lazyWallPaper/new/list"))
                .addParam("categoryId", 60)
                .addParam("newUser", false)
                .addParam("pageNum", num)
                .addParam("pageSize", 30)
                .addParam("type", 9)
                .addParam("pageType", 2)
                .execute(MemeResponseCallback(this@HappyFunctionViewModel))
        }
    }

    class MemeResponseCallback(private val model: HappyFunctionViewModel) :
        IResponse<String?> {
        override fun onSuccess(data: String?) {
            if (data != null) {
                val decodeStr = EncodeUtils.decryptByPublic(data)
                val json = URLDecoder.decode(decodeStr, "utf-8")
                try {
                    val pageInfo = JSON.parseObject(json, PageInfo::class.java)
                    model.currentPage = pageInfo.current + 1
                    model.mutableMemes.postValue(pageInfo.records)
                } catch (_: Exception) {
                }
            }
        }

        override fun onFailure(code: String?, msg: String?) {
            model.mutableMemes.postValue(mutableListOf())
            val message = "$code $msg"
        }
    }
}
