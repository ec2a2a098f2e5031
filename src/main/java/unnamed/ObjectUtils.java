package unnamed;

import androidx.annotation.Nullable;

public final class ObjectUtils {


    /**
     * 判断两个对象是否相等, 都为 null 时也视为相等
     */
    public static boolean equal(@Nullable Object a, @Nullable Object b) {
        return a == b || (a != null && a.equals(b));
    }

}
