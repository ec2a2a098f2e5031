package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.engine.action.ActionHolder;
import com.otaliastudios.cameraview.engine.action.BaseAction;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class CameraMeteringAction extends BaseAction {

	private boolean meteringEnabled;

	protected CameraMeteringAction(boolean meteringEnabled) {
		this.meteringEnabled = meteringEnabled;
	}

	@Override
	protected final void onStart(@NonNull ActionHolder cameraController) {
		super.onStart(cameraController);

		MeteringRectangle m = null;
		if (meteringEnabled) {
			Rect r = readCharacteristic(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect());
			m = new MeteringRectangle(r, 0);
		}
		applyMeteringRegion(cameraController, m);
	}

	protected abstract void applyMeteringRegion(@NonNull ActionHolder cameraController, @Nullable MeteringRectangle region);
}
