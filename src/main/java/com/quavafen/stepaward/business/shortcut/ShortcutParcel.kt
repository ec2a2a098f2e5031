package com.quavafen.stepaward.business.shortcut

import android.os.Parcel
import android.os.Parcelable

import com.obraren.step_obraren.StringDecoderUtil

/**
 * 描述：设置桌面快捷方式需要时所需的数据模型，可以存储在intent中
 */
class ShortcutParcel(
    val type: ShortcutType,
    val name: String,
    val jumpPath: String = "",
    //tab的路径
    val tabPath: String = "",
    val configId: Int = -1
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return StringDecoderUtil.decodeString("") + type +
                StringDecoderUtil.decodeString("") + name +
                StringDecoderUtil.decodeString("") + tabPath +
                StringDecoderUtil.decodeString("")
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(type.name)
        writeString(name)
        writeString(jumpPath)
        writeString(tabPath)
        writeInt(configId)
    }

    private constructor(parcel: Parcel) : this(
        type = ShortcutType.valueOf(parcel.readString()!!),
        name = parcel.readString().orEmpty(),
        jumpPath = parcel.readString().orEmpty(),
        tabPath = parcel.readString().orEmpty(),
        configId = parcel.readInt()
    )

    companion object CREATOR : Parcelable.Creator<ShortcutParcel> {
        override fun newArray(size: Int): Array<ShortcutParcel?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): ShortcutParcel = ShortcutParcel(parcel)
    }

}
