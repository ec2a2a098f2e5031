package unnamed;

import android.content.res.TypedArray;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.R;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.util.ArrayList;
import java.util.List;

public class CameraSizeOptions {

    private SizeSelector pictureSize;
    private SizeSelector videoSize;

    public CameraSizeOptions(@NonNull final TypedArray a) {
        int val;
        List<SizeSelector> list;

        list = new ArrayList<>(3);
        val = R.styleable.CameraView_cameraPictureSizeMinWidth;
        if (a.hasValue(val)) list.add(SizeSelectors.minWidth(a.getInteger(val, 0)));

        val = R.styleable.CameraView_cameraPictureSizeMaxWidth;
        if (a.hasValue(val)) list.add(SizeSelectors.maxWidth(a.getInteger(val, 0)));

        val = R.styleable.CameraView_cameraPictureSizeMinHeight;
        if (a.hasValue(val)) list.add(SizeSelectors.minHeight(a.getInteger(val, 0)));

        val = R.styleable.CameraView_cameraPictureSizeMaxHeight;
        if (a.hasValue(val)) list.add(SizeSelectors.maxHeight(a.getInteger(val, 0)));

        val = R.styleable.CameraView_cameraPictureSizeMinArea;
        if (a.hasValue(val)) list.add(SizeSelectors.minArea(a.getInteger(val, 0)));

        val = R.styleable.CameraView_cameraPictureSizeMaxArea;
        if (a.hasValue(val)) list.add(SizeSelectors.maxArea(a.getInteger(val, 0)));

        val = R.styleable.CameraView_cameraPictureSizeAspectRatio;
        if (a.hasValue(val)) list.add(SizeSelectors.aspectRatio(
                AspectRatio.parse(a.getString(val)), 0));

        val = R.styleable.CameraView_cameraPictureSizeSmallest;
        if (a.getBoolean(val, false)) list.add(SizeSelectors.smallest());

        val = R.styleable.CameraView_cameraPictureSizeBiggest;
        if (a.getBoolean(val, false)) list.add(SizeSelectors.biggest());

        if (list.isEmpty()) {
            pictureSize = SizeSelectors.biggest();
        } else {
            //noinspection unchecked
            pictureSize = SizeSelectors.and(list.toArray(new SizeSelector[0]));
        }

        list = new ArrayList<>(3);
        val = R.styleable.CameraView_cameraVideoSizeMinWidth;
        if (a.hasValue(val)) list.add(SizeSelectors.minWidth(a.getInteger(val, 0)));

        val = R.styleable.CameraView_cameraVideoSizeMaxWidth;
        if (a.hasValue(val)) list.add(SizeSelectors.maxWidth(a.getInteger(val, 0)));

        val = R.styleable.CameraView_cameraVideoSizeMinHeight;
        if (a.hasValue(val)) list.add(SizeSelectors.minHeight(a.getInteger(val, 0)));

        val = R.styleable.CameraView_cameraVideoSizeMaxHeight;
        if (a.hasValue(val)) list.add(SizeSelectors.maxHeight(a.getInteger(val, 0)));

        val = R.styleable.CameraView_cameraVideoSizeMinArea;
        if (a.hasValue(val)) list.add(SizeSelectors.minArea(a.getInteger(val, 0)));

        val = R.styleable.CameraView_cameraVideoSizeMaxArea;
        if (a.hasValue(val)) list.add(SizeSelectors.maxArea(a.getInteger(val, 0)));

        val = R.styleable.CameraView_cameraVideoSizeAspectRatio;
        if (a.hasValue(val)) list.add(SizeSelectors.aspectRatio(
                AspectRatio.parse(a.getString(val)), 0));

        val = R.styleable.CameraView_cameraVideoSizeSmallest;
        if (a.getBoolean(val, false)) list.add(SizeSelectors.smallest());

        val = R.styleable.CameraView_cameraVideoSizeBiggest;
        if (a.getBoolean(val, false)) list.add(SizeSelectors.biggest());

        if (list.isEmpty()) {
            videoSize = SizeSelectors.biggest();
        } else {
            //noinspection unchecked
            videoSize = SizeSelectors.and(list.toArray(new SizeSelector[0]));
        }

    }

    @NonNull
    public SizeSelector getPictureSize() {
        return pictureSize;
    }

    @NonNull
    public SizeSelector getVideoSize() {
        return videoSize;
    }
}
