/*
 * Wraps a Java reflection annotation; the overridden method ignores it and always returns the
 * constant oO0o0Oo.o0O0000o.
 */
package unnamed

import java.lang.annotation.Annotation
import kotlin.reflect.jvm.internal.impl.descriptors.o0oO0oOo
import kotlin.reflect.jvm.internal.impl.descriptors.oO0o0Oo

class AnnotationWrapper(val annotation: Annotation) : o0oO0oOo {
    override fun oo0Oo00(): oO0o0Oo = oO0o0Oo.o0O0000o
}
