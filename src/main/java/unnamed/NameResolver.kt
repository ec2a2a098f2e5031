package unnamed

/**
 * Resolves strings and class names by their index.
 */
interface NameResolver {
    fun getString(index: Int): String

    fun isLocalName(index: Int): Boolean

    fun getQualifiedClassName(index: Int): String
}
