package unnamed

/**
 * A progression of values of type `Char`.
 */
public open class CharProgression
/**
 * Creates a range with the specified [start], [endInclusive], and [stepValue] values.
 */
constructor(
        start: Char,
        endInclusive: Char,
        stepValue: Int
) : Iterable<Char>, ProgressionMarker {
    init {
        // A zero step would never advance and could not terminate.
        if (stepValue == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Int.MIN_VALUE cannot be negated within Int, so it is rejected.
        if (stepValue == Integer.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    public val first: Char = start

    /**
     * The last element in the progression.
     */
    public val last: Char = kotlin.internal.oo0O0oOO.oo0O0oOO(start.toInt(), endInclusive.toInt(), stepValue).toChar()

    /**
     * The step of the progression.
     */
    private val step: Int = stepValue

    override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)

    public companion object
}
