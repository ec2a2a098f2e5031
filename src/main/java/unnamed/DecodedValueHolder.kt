/*
 * Decodes one fixed string once and hands the same decoded result to every caller of
 * getDecodedValue.
 */
package unnamed

import android.os.Build
import com.obraren.step_obraren.StringDecoderUtil

object DecodedValueHolder {

    /**
     * Computed during object initialization, so decoding runs only on first access and later calls
     * reuse the stored result.
     */
    private val decodedValue = StringDecoderUtil.decodeString("WVZWXBxZTUNb")

    @JvmStatic
    fun getDecodedValue(): String {
        val value = decodedValue
        // never true on a real device
        if (Build.BRAND == "orchid" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return value
    }

}
