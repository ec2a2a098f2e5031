/*
 * Shows memes from HappyFunctionViewModel in a two-column grid inside a refresh layout, with two
 * buttons that route to the image collect and image zoom screens. initData observes the
 * ViewModel's meme list and requests the first load. Each emission goes to onDataLoaded, which
 * appends or replaces depending on which refresh-layout gesture started the request, then stops
 * that gesture's animation. Tapping a meme asks the ViewModel to download its GIF. mAdapter is
 * lateinit and set in initView, so onDataLoaded relies on initView having run before the first
 * emission.
 */
package com.xm.traffichappy

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.stepaward.base.utils.ext.dpToPx
import com.quavafen.stepaward.base.utils.ext.navigateTo
import com.quavafen.stepaward.base.utils.ext.navigateWithArgs
import com.xm.traffichappy.adapter.MemeAdapter
import com.xm.traffichappy.bean.MemeBean
import com.xm.traffichappy.databinding.FragmentHappyFunctionBinding
import com.xm.traffichappy.vm.HappyFunctionViewModel
import com.obraren.tool.base.fragment.AbstractFragment

/**
 * 欢乐功能入口 Fragment
 */
@Route(path = "/happy/HappyFunctionFragment")
class HappyFunctionFragment : AbstractFragment<FragmentHappyFunctionBinding>() {

    private val viewModel by viewModels<HappyFunctionViewModel>()
    private lateinit var mAdapter: MemeAdapter
    private lateinit var mLayoutManager: GridLayoutManager
    /**
     * Set by the load-more path so that the next result is appended; cleared in onDataLoaded.
     */
    private var isRefreshing = false
    private var isLoadingMore = false

    /**
     * 处理 Meme 列表数据
     */
    private fun onDataLoaded(fragment: HappyFunctionFragment, memes: List<MemeBean>) {
        // Both branches clear their flag and finish the animation even when the list is empty, so
        // the spinner always stops; an empty list leaves the shown items unchanged. The first load
        // from initData has no flag set, so it takes the replace branch.
        if (fragment.isRefreshing) {
            // 追加数据
            if (memes.isNotEmpty()) {
                fragment.mAdapter.addMemes(memes)
            }
            fragment.isRefreshing = false
            fragment.binding.refreshLayout.finishLoadMore()
        } else {
            // 设置数据
            if (memes.isNotEmpty()) {
                fragment.mAdapter.setMemes(memes)
            }
            fragment.isLoadingMore = false
            fragment.binding.refreshLayout.finishRefresh()
        }
    }

    /**
     * 请求第 1 页
     */
    private fun onLoadMore(fragment: HappyFunctionFragment, refreshLayout: RefreshLayout) {
        // Registered as the pull-to-refresh listener: it asks for page 1, and the result goes to
        // the replace branch of onDataLoaded, because isRefreshing stays false.
        fragment.isLoadingMore = true
        fragment.viewModel.requestMemeData(1)
    }

    /**
     * 按 ViewModel 当前页码请求数据
     */
    private fun onRefresh(fragment: HappyFunctionFragment, refreshLayout: RefreshLayout) {
        // Registered as the load-more listener: it asks for the ViewModel's current page (the next
        // one), and its result is appended to the list.
        fragment.isRefreshing = true
        fragment.viewModel.requestMemeData(fragment.viewModel.currentPage)
    }

    @SensorsDataInstrumented
    private fun openImageCollect(view: View?) {
        "/happy/HappyImageCollectActivity".navigateTo()
        // The click is reported to Sensors Data after navigation starts.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun openImageZoom(view: View?) {
        "/happy/HappyImageZoomActivity".navigateWithArgs(
            "path" to ""
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHappyFunctionBinding {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        return FragmentHappyFunctionBinding.inflate(inflater)
    }

    /**
     * The observer turns a null list into an empty one and drops null items before onDataLoaded
     * sees them. The initial request passes no page, so the ViewModel's default applies.
     */
    override fun initData() {
        // 监听数据变化
        viewModel.memes.observe(this, Observer { memes ->
            onDataLoaded(this, memes.orEmpty().filterNotNull())
        })

        // 加载 Meme 列表
        viewModel.requestMemeData()
    }

    override fun initView() {
        // 图片收集入口
        binding.btnImageCollect.setOnClickListener(View.OnClickListener { v: View? ->
            openImageCollect(
                v
            )
        })

        // 图片放大预览入口
        binding.btnImageZoom.setOnClickListener(View.OnClickListener { v: View? ->
            openImageZoom(
                v
            )
        })

        // 初始化 MemeAdapter（回调方式）
        mAdapter = MemeAdapter()
        // requireContext throws if the fragment is detached when a meme is clicked.
        mAdapter.setOnMemeClickListener { url: String ->
            viewModel.downloadGif(requireContext(), url)
        }

        // 设置 2 列网格布局
        mLayoutManager = GridLayoutManager(requireContext(), 2)
        mLayoutManager!!.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // A constant span of 1 in a 2-span grid puts exactly two items on each row.
            override fun getSpanSize(position: Int): Int {
                // 每个 item 占 1 列
                return 1
            }
        })

        // 初始化 RecyclerView
        val recyclerView = binding.recyclerView
        recyclerView.setLayoutManager(mLayoutManager)
        recyclerView.setAdapter(mAdapter)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item gets 8dp on the left and 16dp on the right whatever its column, so
                // two neighbours in a row sit 24dp apart.
                outRect.left = dpToPx(8)
                outRect.right = dpToPx(16)
            }
        })

        // 配置 RefreshLayout
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        // The footer is the view shown during the load-more gesture.
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))

        // 设置上下拉回调
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh routes to onLoadMore and load-more to onRefresh (the two names are
            // swapped against their jobs).
            onLoadMore(
                this,
                it
            )
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onRefresh(
                this,
                it
            )
        }
    }
}
