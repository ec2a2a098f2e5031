/*
 * Sends Kotlin's platform suppressed-exception hook straight to Throwable.addSuppressed.
 */
package unnamed

import kotlin.internal.PlatformImplementations

internal open class SuppressingThrowableStrategy  public constructor ()
    : PlatformImplementations() {
    override fun addSuppressed(cause: Throwable, exception: Throwable): Unit = cause.addSuppressed(exception)
}
