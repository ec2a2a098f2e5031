/*
 * Shows a list of collected images read through ImageDatabaseHolder's image DAO. The list is
 * queried off the main thread, and the result is handed to showImages on the UI thread. initData
 * builds the ImageCollectAdapter and starts a load, and onResume loads again. The editMode flag,
 * switched by tvEdit, is shared by the edit-bar handlers and by the adapter's selection listener,
 * which changes the select-all icon only while editMode is true. Leaving edit mode queries the
 * database again to decide whether llEmpty shows.
 */
package com.xm.traffichappy.activity

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.stepaward.base.utils.ext.hide
import com.quavafen.stepaward.base.utils.ext.navigateTo
import com.quavafen.stepaward.base.utils.ext.navigateWithArgs
import com.quavafen.stepaward.base.utils.ext.show
import com.xm.traffichappy.R
import com.xm.traffichappy.adapter.ImageCollectAdapter
import com.xm.traffichappy.databinding.HappyActivityImageCollectBinding
import com.xm.traffichappy.db.ImageDatabaseHolder
import com.xm.traffichappy.db.bean.ImageBean
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.StatusBarUtils
import com.obraren.tool.utils.ThreadUtils2

/**
 * 描述：图片收藏的activity
 *
 */
@Route(path = "/happy/HappyImageCollectActivity")
class HappyImageCollectActivity : AbstractActivity<HappyActivityImageCollectBinding>() {

    /**
     * Created in initData and null until then, so every use goes through a safe call.
     */
    private var adapter: ImageCollectAdapter? = null

    /**
     * 是否处于编辑模式
     */
    private var editMode: Boolean = false

    private fun loadImages() {
        //查询图片内容
        ThreadUtils2.runOffMainThread {
            // Only the query runs on the background thread; the result is passed to runOnUiThread
            // because views must be changed there.
            val images: List<ImageBean>? = ImageDatabaseHolder.getDatabase(this@HappyImageCollectActivity).getImageDao().getAll()
            runOnUiThread {
                showImages(images)
            }
        }
    }

    private fun updateEmptyState() {
        // Runs on a background thread (called only from inside runOffMainThread); showing or
        // hiding llEmpty is posted to the UI thread. A null result leaves llEmpty as it was.
        val images: List<ImageBean>? = ImageDatabaseHolder.getDatabase(this@HappyImageCollectActivity).getImageDao().getAll()
        images?.apply {
            runOnUiThread {
                if (this.isEmpty()) {
                    binding.llEmpty.show()
                } else {
                    binding.llEmpty.hide()
                }
            }
        }
    }

    /**
     * 设置图片数据
     */
    private fun showImages(images: List<ImageBean>?) {
        // Null and empty results both show llEmpty, and in that case the RecyclerView keeps
        // whatever adapter and items it already had.
        if (images.isNullOrEmpty()) {
            binding.llEmpty.show()
        } else {
            binding.llEmpty.hide()
            // A new LinearLayoutManager is set on every non-empty load, including each reload from
            // onResume.
            binding.rlvContent.layoutManager = LinearLayoutManager(this)
            binding.rlvContent.adapter = adapter
            adapter?.setItems(images)
        }
    }

    override fun initData() {

        adapter = ImageCollectAdapter().apply {
            // Keeps the select-all icon in step with the adapter's selection state, but only while
            // editing.
            setSelectionListener {
                if (editMode) {
                    if (adapter?.isAllSelected() == true) {
                        binding.ivAllSelect.setImageResource(R.drawable.happy_icon_select)
                    } else {
                        binding.ivAllSelect.setImageResource(R.drawable.happy_icon_unselect)
                    }
                }
            }
        }

        adapter?.setOnItemClickListener {
            "/happy/HappyImageZoomActivity".navigateWithArgs("path" to it.mUriStr)
        }

        loadImages()
    }

    override fun initView() {
        StatusBarUtils.setStatusBarLightMode(this, false)
        //返回键
        binding.ivBack.setOnClickListener {
            finish()
        }
        //管理
        binding.tvEdit.setOnClickListener {
            // Leaving edit mode hides the edit bar and refreshes llEmpty, while entering it shows
            // the bar; in both cases the adapter gets the new mode afterwards.
            if (editMode) {
                editMode = false
                binding.tvEdit.text = "管理图片"
                binding.llEdit.hide()

                //更新空状态
                ThreadUtils2.runOffMainThread {
                    updateEmptyState()
                }
            } else {
                editMode = true
                binding.tvEdit.text = "完成"
                binding.llEdit.show()
            }

            adapter?.setSelectMode(editMode)
        }
        //全选
        binding.ivAllSelect.setOnClickListener {
            // When every item is already selected, a tap clears them all; otherwise it selects
            // them all. In both cases the icon is set to match.
            if (adapter?.isAllSelected() == true) {
                adapter?.selectAll(false)
                binding.ivAllSelect.setImageResource(R.drawable.happy_icon_unselect)
            } else {
                binding.ivAllSelect.setImageResource(R.drawable.happy_icon_select)
                adapter?.selectAll(true)
            }
        }
        //删除
        binding.tvUnselect.setOnClickListener {
            adapter?.deleteSelected(this)
        }
        //查看
        binding.tvZoom.setOnClickListener {
            "/happy/HappyImageZoomActivity".navigateTo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the database each time the screen comes back, so the list reflects what is
        // stored at that moment.
        loadImages()
    }

    override fun inflateBinding(inflater: LayoutInflater): HappyActivityImageCollectBinding {
        return HappyActivityImageCollectBinding.inflate(inflater)
    }
}
