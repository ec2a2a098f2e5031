package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * 可以获取自身类型
 */
public interface Typed {
    @NotNull
   kotlin.reflect.jvm.internal.impl.types.oOOo00 getType();
}
