/*
 * Feeds MemeBean items into GlassMemeViewHolder rows and hands each row the meme click listener,
 * which the holder calls with the meme's source URL. The list always begins with a default
 * MemeBean() entry: the initial value holds one, setMemes puts it back before the new items, and
 * addMemes only appends.
 */
package com.xm.traffichappy.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xm.traffichappy.R
import com.xm.traffichappy.adapter.holder.GlassMemeViewHolder
import com.xm.traffichappy.bean.MemeBean
import unnamed.Callback2

class MemeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM_TYPE_MEME = 2
    }

    /**
     * Position 0 is this default MemeBean(), and it binds like any other row; if its sourceUrl is
     * empty, the holder shows no image and no save action.
     */
    private val memes = mutableListOf(MemeBean())

    private var onMemeClickListener: Callback2<in String, Unit>? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setMemes(info: List<MemeBean>) {
        memes.clear()
        memes.add(MemeBean())
        memes.addAll(info)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addMemes(info: List<MemeBean>) {
        memes.addAll(info)
        notifyDataSetChanged()
    }

    override fun getItemCount() = memes.size

    /**
     * Every position reports the same type, so onCreateViewHolder always takes the ITEM_TYPE_MEME
     * branch.
     */
    override fun getItemViewType(position: Int) = ITEM_TYPE_MEME

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GlassMemeViewHolder -> holder.bind(memes[position], onMemeClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_MEME -> {
                GlassMemeViewHolder(
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.happy_recycle_item_meme, parent, false)
                )
            }
            else -> throw Exception("NewsAdapter 不支持的页面类型 -> viewType = $viewType")
        }
    }

    fun setOnMemeClickListener(listener: Callback2<in String, Unit>?) {
        this.onMemeClickListener = listener
    }


}
