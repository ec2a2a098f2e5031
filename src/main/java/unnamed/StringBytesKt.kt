package unnamed

/**
 * Multiplex several strings into one ByteArray, one byte per char
 *
 * @return Multi-string byte block
 * @param strings 需要合并的字符串数组
 */
fun stringsToBytes(strings: Array<String>): ByteArray {
    val totalBytesCount = strings.sumBy { it.length }
    val bytes = ByteArray(totalBytesCount)
    var count = 0
    strings.forEach { curString ->
        curString.forEach { bytes[count++] = it.toByte() }
    }
    return bytes
}
