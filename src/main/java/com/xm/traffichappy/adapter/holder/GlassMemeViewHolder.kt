/*
 * Binds one meme row by loading the cover from sourceUrl with rounded corners and wiring the save
 * area to hand that URL to the caller's listener.
 */
package com.xm.traffichappy.adapter.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.stepaward.base.utils.ext.dpToPx
import com.xm.traffichappy.R
import com.xm.traffichappy.bean.MemeBean
import unnamed.Callback2

class GlassMemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Holds the cover image, which Glide loads on bind and clears when the URL is blank.
     */
    private val ivCover: ImageView = itemView.findViewById<ImageView>(R.id.iv_weather_report)

    private val llSave: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_save)

    /**
     * A blank source URL clears the recycled view's old image and click listener, then returns
     * early.
     */
    fun bind(meme: MemeBean, listener: Callback2<in String, Unit>?) {
        if (TextUtils.isEmpty(meme.sourceUrl)) {
            Glide.with(itemView.context).clear(ivCover)
            llSave.setOnClickListener(null)
            return
        }

        if (meme.sourceUrl.isNotEmpty()) {

            Glide.with(itemView.context)
                    .load(meme.sourceUrl)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(dpToPx(12))))
                    .into(ivCover)

            // The listener receives the URL string, not the bean; with a null listener, a tap only
            // records the click.
            llSave.setOnClickListener { v ->
                listener?.invoke(meme.sourceUrl)
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }
    }

}
