package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite
import kotlin.reflect.jvm.internal.impl.protobuf.ooOoOO00

/**
 * The set of extensions used for Kotlin metadata.
 *
 */
open class SerializerProtocol(
    val extensionRegistry: ooOoOO00,

    private val packageFqName: GeneratedMessageLite.oo0O000o<ProtoBuf.Package, Int>,
    val constructorAnnotation: GeneratedMessageLite.oo0O000o<ProtoBuf.Constructor, List<ProtoBuf.Annotation>>,
    val classAnnotation: GeneratedMessageLite.oo0O000o<ProtoBuf.Class, List<ProtoBuf.Annotation>>,
    val functionAnnotation: GeneratedMessageLite.oo0O000o<ProtoBuf.Function, List<ProtoBuf.Annotation>>,
    val propertyAnnotation: GeneratedMessageLite.oo0O000o<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
    val propertyGetterAnnotation: GeneratedMessageLite.oo0O000o<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
    val propertySetterAnnotation: GeneratedMessageLite.oo0O000o<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
    val enumEntryAnnotation: GeneratedMessageLite.oo0O000o<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>>,
    val compileTimeValue: GeneratedMessageLite.oo0O000o<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value>,
    val parameterAnnotation: GeneratedMessageLite.oo0O000o<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>>,
    val typeAnnotation: GeneratedMessageLite.oo0O000o<ProtoBuf.Type, List<ProtoBuf.Annotation>>,
    val typeParameterAnnotation: GeneratedMessageLite.oo0O000o<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>>
)
