package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.oOO00Oo
import kotlin.reflect.jvm.internal.impl.descriptors.o0OOoo

interface DescriptorFilter {
    fun matches(classDescriptor: oOO00Oo, functionDescriptor: o0OOoo): Boolean

    object AlwaysTrueFilter: DescriptorFilter {
        override fun matches(classDescriptor: oOO00Oo, functionDescriptor: o0OOoo): Boolean {
            return true
        }
    }

    object NonAnnotatedFilter: DescriptorFilter {
        override fun matches(classDescriptor: oOO00Oo, functionDescriptor: o0OOoo): Boolean {
            return !functionDescriptor.annotations.oO0oooo(AnnotationNames.getExcludedAnnotation())
        }
    }
}
