package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * 获取类 ID 对应的 Java 运行时类名（嵌套类以 $ 分隔）
 * @param classId 类 ID
 * @return Java 运行时类名
 */
fun toJavaClassName(classId: ClassId): String {
    return buildJavaClassName(classId)
}

private fun buildJavaClassName(classId: ClassId): String {
    val relativeName = classId.relativeClassName.asString()
    // Nested classes use '$' at runtime, e.g. relative name Outer.Inner becomes Outer$Inner.
    val internalName = relativeName.replace('.', '$')
    // A class in the root package gets no leading package prefix or dot.
    return if (!classId.packageFqName.isRoot) {
        "${classId.packageFqName}.$internalName"
    } else {
        internalName
    }
}
