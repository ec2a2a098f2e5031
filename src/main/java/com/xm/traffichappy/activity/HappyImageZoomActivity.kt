/*
 * Shows one image, given either by the routed path or by the Matisse picker, and lets the user
 * zoom it with a seek bar kept in step with the PhotoView scale. It can also save the image as a
 * favourite in a local database. initView asks for storage permission. On grant it shows imagePath
 * if set, and otherwise opens the picker, whose result comes back through onActivityResult into
 * showImage. showImage loads the image, resets the seek bar, reads MediaStore metadata into
 * currentImage and checks the database on a worker thread. currentImage and isCollected are the
 * shared state that the collect button reads.
 */
package com.xm.traffichappy.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.database.Cursor
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.SeekBar

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import uk.co.senab.photoview.PhotoViewAttacher.OnScaleChangeListener
import com.quavafen.stepaward.base.utils.PermissionRequester
import com.xm.traffichappy.R
import com.xm.traffichappy.databinding.HappyActivityImageZoomBinding
import com.xm.traffichappy.db.ImageDatabaseHolder
import com.xm.traffichappy.db.bean.ImageBean
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.StatusBarUtils
import com.obraren.tool.utils.ThreadUtils2
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import kotlin.jvm.JvmField

import unnamed.PickerImageEngine

/**
 * 图片放大Activity
 */
@Route(path = "/happy/HappyImageZoomActivity")
class HappyImageZoomActivity :
    AbstractActivity<HappyActivityImageZoomBinding>(),
    OnScaleChangeListener {

    /**
     * Filled by the ARouter injector from the "path" extra. An empty value makes onGranted open
     * the picker instead of loading an image.
     */
    @JvmField
    @Autowired(name = "path")
    var imagePath: String = ""

    /**
     * Passed to Matisse.forResult and compared in onActivityResult to recognise the picker's
     * result.
     */
    private val requestCode: Int = 1032

    /**
     * Built by queryImageInfo and left null when MediaStore has no matching row, in which case
     * tapping collect does nothing.
     */
    private var currentImage: ImageBean? = null
    /**
     * Changed only by showCollected and showUncollected, so it always matches the collect icon and
     * blocks a second insert of a saved image.
     */
    private var isCollected: Boolean = false

    private fun showCollectedToast() {
        ToastUtils.showLong("已成功收藏图片\n你可以在放大-收藏夹中查看")
    }

    private fun setupSeekBar() {
        // True only while the thumb is being dragged, so progress set by onScaleChange does not
        // call setScale again and loop.
        var isUserOperate = false
        val seekBar = binding.sbZoom
        // 最小0%
        seekBar.progress = 0
        // 最大比例-最小比例 * 100
        seekBar.max = ((binding.ivSelectImg.maximumScale -
            binding.ivSelectImg.minimumScale) * 100).toInt()
        binding.sbZoom.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                if (isUserOperate) {
                    // Inverts the max mapping. For example, progress 150 with a minimum scale of
                    // 1.0 gives a scale of 2.5.
                    val f1: Float = progress / 100.0f
                    val value = f1 + binding.ivSelectImg.minimumScale
                    binding.ivSelectImg.setScale(value, false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isUserOperate = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isUserOperate = false
            }

        })
    }

    private fun showUncollected() {
        isCollected = false
        binding.ivCollect.setImageResource(R.drawable.happy_icon_uncollect)
    }

    private fun openPicker() {
        // Opens a single-image picker for image types, with camera capture through the app's file
        // provider. The chosen path returns to onActivityResult under requestCode.
        Matisse.from(this)
            .choose(MimeType.ofImage(), true)
            .countable(true)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.base_dp_100))
            .thumbnailScale(0.85f)
            .maxSelectable(1)
            .captureStrategy(CaptureStrategy(true, "${packageName}.fileprovider"))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .imageEngine(PickerImageEngine())
            .forResult(requestCode)
    }


    private fun showCollected() {
        isCollected = true
        binding.ivCollect.setImageResource(R.drawable.happy_icon_collect)
    }


    override fun inflateBinding(inflater: LayoutInflater): HappyActivityImageZoomBinding {
        return HappyActivityImageZoomBinding.inflate(inflater)
    }

    override fun initData() {
        // Lets pinch zoom on the image move the seek bar through onScaleChange.
        binding.ivSelectImg.setOnScaleChangeListener(this)
    }

    override fun initView() {
        StatusBarUtils.setStatusBarLightMode(this,true)
        binding.tvSelect.setOnClickListener {
            openPicker()
        }
        binding.llCollect.setOnClickListener {
            // 收藏点击
            currentImage?.run {
                // The icon and toast change at once while the insert runs on a worker thread. A
                // bean already marked collected is skipped.
                if (!isCollected) {
                    ThreadUtils2.runOffMainThread {
                        insertImage(this@HappyImageZoomActivity, this)
                    }
                    showCollectedToast()
                    showCollected()
                }
            }
        }

        binding.llBack.setOnClickListener {
            // 返回
            finish()
        }
        // 请求权限
        PermissionRequester.requestPermission(this, "happy_storage_permission", object : PermissionRequester.PermissionCallback() {
            override fun onGranted() {
                // The routed path takes priority. Without one, the picker supplies the image.
                if (imagePath.isNotEmpty()) {
                    showImage(imagePath)
                } else {
                    openPicker()
                }
            }

            override fun onDenied() {
                // 拒绝
                super.onDenied()
                finish()
            }
        })
    }

    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        // Scales below the minimum would give negative progress, so they are ignored. For example,
        // a scale of 1.75 over a minimum of 1.0 sets progress to 75.
        if (binding.ivSelectImg.scale >=
            binding.ivSelectImg.minimumScale
        ) {
            binding.sbZoom.progress = ((binding.ivSelectImg.scale * 100 -
                binding.ivSelectImg.minimumScale * 100).toInt())
        }
    }

    /**
     * Called on a worker thread from showImage. The database lookup happens there, and the result
     * is handed to the UI thread because updateCollectState changes views.
     */
    private fun queryImageBean(
        activity: HappyImageZoomActivity,
        uriStr: String
    ) {
        val bean: ImageBean? =
            ImageDatabaseHolder.getDatabase(activity).getImageDao().findByUri(uriStr)
        runOnUiThread {
            updateCollectState(bean, activity)
        }
    }

    private fun updateCollectState(
        bean: ImageBean?,
        activity: HappyImageZoomActivity
    ) {
        if (bean == null) {
            activity.showUncollected()
        } else {
            activity.showCollected()
        }
    }

    /**
     * Keeps only a MediaStore row whose DATA column equals filePath and whose MIME type is one of
     * the five listed. If several rows match, the last one read wins, and the stored uri is always
     * the given filePath.
     */
    fun queryImageInfo(filePath: String) {
        currentImage = null
        var cursor: Cursor? = null
        try {
            val IMAGE_PROJECTION = arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN
            )
            val selection =
                "(mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? ) and " +
                    MediaStore.Images.Media.DATA + "=?"
            val selectionArgs = arrayOf("image/jpeg", "image/jpg", "image/png", "image/gif", "image/webp", filePath)
            cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION,
                selection,
                selectionArgs,
                null,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val path: String = cursor.getString(cursor.getColumnIndex(IMAGE_PROJECTION[0]))
                    val name: String = cursor.getString(cursor.getColumnIndex(IMAGE_PROJECTION[1]))
                    val date: String = cursor.getString(cursor.getColumnIndex(IMAGE_PROJECTION[2]))
                    currentImage = ImageBean()
                    currentImage?.name = name
                    currentImage?.mUriStr = filePath
                    currentImage?.date = date
                } while (cursor.moveToNext())
                cursor.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            // A missing result Intent means there is no image to zoom, so the user is prompted and
            // the screen closes.
            if (data == null) {
                com.xm.ark.base.utils.toast.ToastUtils.showSingleToast(this, "请选择需要放大的图片")
                finish()
            } else {
                // maxSelectable(1) allows one pick, so the first path is the chosen image.
                val result = Matisse.obtainPathResult(data)
                val path = result[0]
                showImage(path)
            }
        }
    }

    /**
     * queryImageInfo runs on the calling thread and fills currentImage before the collect button
     * can use it. setupSeekBar resets progress to 0 for each newly shown image.
     */
    private fun showImage(path: String) {
        Glide.with(this).load(path).into(binding.ivSelectImg)
        setupSeekBar()
        queryImageInfo(path)
        ThreadUtils2.runOffMainThread {
            queryImageBean(this, path)
        }
    }

    /**
     * Runs on a worker thread from the collect handler and stores the bean built by
     * queryImageInfo.
     */
    private fun insertImage(
        activity: HappyImageZoomActivity,
        bean: ImageBean
    ) {
        ImageDatabaseHolder.getDatabase(activity).getImageDao().insert(bean)
    }

}
