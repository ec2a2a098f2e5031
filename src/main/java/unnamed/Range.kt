package unnamed

/**
 * 范围接口
 * @param T 范围类型，必须是可比较的类型
 */
interface Range<T : Comparable<T>> {
    /** 范围起始值 */
    val start: T

    /** 范围结束值(包含) */
    val endInclusive: T

    /**
     * 判断值是否在范围内
     * @param value 要检查的值
     * @return 是否在范围内
     */
    operator fun contains(value: T): Boolean = value >= start && value <= endInclusive

    /**
     * 判断范围是否为空
     * @return 是否为空范围
     */
    fun isEmpty(): Boolean = start > endInclusive
}
