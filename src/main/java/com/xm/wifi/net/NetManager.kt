package com.xm.wifi.net

import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.EmptyUtils

class NetManager private constructor() {

    companion object {

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetManager() }
    }

    fun <T> validateResult(data: T, response: IResponse<T>, errorMsg: String): Boolean {

        if (data is MutableList<*>) {
            if (EmptyUtils.isListEmpty(data)) {
                // the message is built but not used
                errorMsg + StringDecoder.decode("")
                response.onFailure(StringDecoder.decode(""), StringDecoder.decode(""))
                return false
            }
        } else if (data == null || EmptyUtils.areAllFieldsNull(data)) {
            // the message is built but not used
            errorMsg + StringDecoder.decode("")
            response.onFailure(StringDecoder.decode(""), StringDecoder.decode(""))
            return false
        }

        return true
    }


}
