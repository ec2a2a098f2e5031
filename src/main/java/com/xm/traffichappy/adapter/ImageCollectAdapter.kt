/*
 * Shows ImageBean rows with a multi-select delete mode. setItems loads the rows, and setSelectMode
 * shows or hides the select icon on every row. selectAll, isAllSelected and deleteSelected act on
 * each bean's own isSelect flag, so the ViewHolder's icon taps and the adapter's bulk methods read
 * and write the same state. Deleting drops rows from the list at once and passes the database
 * removal to a background runner.
 */
package com.xm.traffichappy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.stepaward.base.utils.ext.hide
import com.quavafen.stepaward.base.utils.ext.show
import com.xm.traffichappy.R
import com.xm.traffichappy.db.ImageDatabaseHolder
import com.xm.traffichappy.db.bean.ImageBean
import com.obraren.tool.utils.DateUtils
import com.obraren.tool.utils.ThreadUtils2
import unnamed.Action
import unnamed.Callback2

class ImageCollectAdapter: RecyclerView.Adapter<ImageCollectAdapter.ViewHolder>() {
    companion object {

        /**
         * Called only through ThreadUtils2.runOffMainThread from deleteSelected, and it receives
         * only the beans already removed from the adapter's list.
         */
        private fun deleteImages(context: Context, list: ArrayList<ImageBean>) {
            val dao = ImageDatabaseHolder.getDatabase(context).getImageDao()
            dao.delete(list)
        }
    }
    /**
     * Shared by every row and read in onBindViewHolder, so a change shows only after
     * setSelectMode's full rebind.
     */
    private var selectMode = false

    /**
     * Both listeners are handed to bind, so setting them after rows are bound has no effect on
     * those rows until they rebind.
     */
    private var itemClickListener: Callback2<in ImageBean, Unit>? = null
    private var selectionListener: Action<Unit>? = null

    /**
     * Holds the same ImageBean objects the caller passed, because addAll copies references, so
     * selectAll and icon taps also change the caller's beans.
     */
    private val items: MutableList<ImageBean> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(info: List<ImageBean>) {
        items.clear()
        items.addAll(info)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll(select: Boolean) {
        for (item in items) {
            item.isSelect = select
        }
        notifyDataSetChanged()
    }

    /**
     * 是否选中了全部
     */
    fun isAllSelected(): Boolean {
        // Returns true for an empty list, since no item can fail the check; rows [selected,
        // unselected] give false.
        var all = true
        for (item in items) {
            if (!item.isSelect) {
                all = false
            }
        }

        return all
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteSelected(context: Context) {
        val list = ArrayList<ImageBean>()

        // Removing through the iterator avoids the ConcurrentModificationException that
        // list.remove inside a for loop would raise; rows [A*, B, C*] leave [B] on screen and send
        // [A, C] to the database.
        val i = items.iterator()
        while (i.hasNext()) {
            val bean = i.next()
            if (bean.isSelect) {
                i.remove()
                list.add(bean)
            }
        }

        // The screen updates before the database call, which runs later on another thread.
        notifyDataSetChanged()

        // 删除数据库中的数据，执行在子线程
        if (list.isNotEmpty()) {
            ThreadUtils2.runOffMainThread {
                deleteImages(context, list)
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        notifyDataSetChanged()
    }

    fun setSelectionListener(listener: Action<Unit>) {
        this.selectionListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.happy_recycle_item_img_collect, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, selectMode, selectionListener, itemClickListener)
    }

    override fun getItemCount() = items.size

    fun setOnItemClickListener(listener: Callback2<in ImageBean, Unit>) {
        this.itemClickListener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val ivImg = itemView.findViewById<ImageView>(R.id.iv_img)
        private val ivSelect = itemView.findViewById<ImageView>(R.id.iv_select)
        private val tvName = itemView.findViewById<TextView>(R.id.tv_name)
        private val tvDate = itemView.findViewById<TextView>(R.id.tv_date)

        private fun updateSelectIcon(item: ImageBean) {
            if (item.isSelect) {
                ivSelect.setImageResource(R.drawable.happy_icon_select)
            } else {
                ivSelect.setImageResource(R.drawable.happy_icon_unselect)
            }
        }

        fun bind(item: ImageBean, selectMode: Boolean, selectionListener: Action<Unit>?, itemClickListener: Callback2<in ImageBean, Unit>?) {

            tvName.text = item.name

            // date must be empty or a string that toLong can parse; any other value throws while
            // binding.
            if (item.date.isNotEmpty()) {
                tvDate.text =  DateUtils.formatDate(item.date.toLong())
            }

            Glide.with(itemView.context)
                .load(item.mUriStr)
                .into(ivImg)

            if (selectMode) {
                ivSelect.show()
            } else {
                ivSelect.hide()
            }

            // Runs on every bind because a recycled holder keeps the icon of the item it showed
            // before.
            updateSelectIcon(item)

            // Only this icon tap fires selectionListener; selectAll and deleteSelected change the
            // flags without calling it.
            ivSelect.setOnClickListener { v ->
                item.isSelect = !item.isSelect
                updateSelectIcon(item)
                selectionListener?.invoke()

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            // A row selected at bind time gets no click listener here, and any listener left from
            // an earlier item is cleared.
            if (!item.isSelect) {
                itemView.setOnClickListener { v ->
                    itemClickListener?.invoke(item)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            } else {
                itemView.setOnClickListener(null)
            }

        }
    }

}
