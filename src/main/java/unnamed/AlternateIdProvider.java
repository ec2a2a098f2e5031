/*
 * Looks up the scene-ad module service through ModuleService on every call and returns its device
 * id, with no caching here.
 */
package unnamed;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

/** The device id that the ad SDK got for this device, used in place of the Android id. */
public class AlternateIdProvider {

    public static String getId() {
        return ModuleService.getService(IModuleSceneAdService.class).getMidInfoDeviceId();
    }
}
