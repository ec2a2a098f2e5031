/*
 * Camera2 metering step for autofocus. If the device supports at least one AF region, the given
 * region is written into the shared request builder. If the last capture result still shows an AF
 * start trigger, the trigger is switched to cancel. The request is applied only when one of these
 * steps changed the builder, and the action is given no time limit.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.CameraLogger;

@RequiresApi(21)
public class MeteringAutoFocusAction extends CameraMeteringAction {
    private static final CameraLogger LOG = CameraLogger.create(MeteringAutoFocusAction.class.getSimpleName());

    public MeteringAutoFocusAction() {
        super(true);
    }

    @Override
    protected void applyMeteringRegion(@NonNull CameraController controller,
                                       @Nullable MeteringRectangle region) {
        boolean applied = false;
        // A device that does not report this key is treated as having zero AF regions, so no
        // region is set.
        int maxRegions = getCharacteristic(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 0).intValue();
        if (region != null && maxRegions > 0) {
            controller.getBuilder(this).set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[] { region });
            applied = true;
        }

        CaptureResult result = controller.getLastResult(this);
        // A missing last result, or one without the trigger key, leaves trigger null and the
        // trigger untouched.
        Integer trigger = result == null ? null : result.get(CaptureResult.CONTROL_AF_TRIGGER);
        LOG.oO0oooo("onStarted:", "last focus trigger is", trigger);
        if (trigger != null && trigger == CaptureRequest.CONTROL_AF_TRIGGER_START) {
            controller.getBuilder(this).set(CaptureRequest.CONTROL_AF_TRIGGER,
                    CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            applied = true;
        }

        // When neither step changed the builder, applyRequest is skipped and no request is sent.
        if (applied) {
            controller.applyRequest(this);
        }
        // No time limit for this action
        setTimeout(Integer.MAX_VALUE);
    }
}
