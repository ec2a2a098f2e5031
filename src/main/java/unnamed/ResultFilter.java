package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface ResultFilter {
    /**
     * @param originResults 原始结果
     * @return 保留下来的结果
     */
    @NonNull
    List<Item> filter(@NonNull List<Item> originResults);
}
