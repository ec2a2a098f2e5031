/*
 * Holds one push record per id (how many times it was shown and when it was last pushed) as a
 * Parcelable, so it can be passed in Intents or Bundles.
 */
package com.xm.push.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class PushBehaviorCache(
    val id: Int,
    val showTimes: Int,
    val lastPushTime: Long
) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them (Int, Int, Long); changing one
     * side without the other corrupts the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    )

    override fun toString(): String {
        return "PushCache(id=$id, count=$showTimes, lastPushTime=$lastPushTime)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(showTimes)
        parcel.writeLong(lastPushTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushBehaviorCache> {
        override fun createFromParcel(parcel: Parcel): PushBehaviorCache {
            return PushBehaviorCache(parcel)
        }

        override fun newArray(size: Int): Array<PushBehaviorCache?> {
            return arrayOfNulls(size)
        }
    }
}
