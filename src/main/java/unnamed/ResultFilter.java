package unnamed;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.size.Size;

import java.util.List;

public interface ResultFilter {
    /**
     * @param originResults 原始结果
     * @return 保留下来的结果
     */
    @NonNull
    List<Size> filter(@NonNull List<Size> originResults);
}
