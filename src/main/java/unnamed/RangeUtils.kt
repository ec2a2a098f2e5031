/*
 * Builds inclusive integer ranges and draws from them. hit draws uniformly from the range and
 * compares the draw with a threshold.
 */
package unnamed

import kotlin.random.Random

/** A range of whole numbers to draw from. */
object RangeUtils {

    fun range(from: Int, to: Int): Range = Range(from, to)

    /**
     * from must not exceed to, or Random.nextInt throws. Example: range(1, 100).hit(30) is true
     * for draws 1 to 30, about 30% of the time.
     */
    class Range(private val from: Int, private val to: Int) {

        /** Whether a number drawn from the range, ends included, is at most the value. */
        fun hit(value: Int): Boolean = Random.nextInt(from, to + 1) <= value
    }
}
