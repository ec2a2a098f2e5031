package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.wifi.web.adView.PreLoadAdWorker;
import com.obraren.step_obraren.StringDecoderUtil;

public class PreLoadAdFactory implements AdWorkerFactory {
	@Override
	public PreLoadAdWorker createAdWorker(Activity activity, AdConfig adConfig) {

		String sceneId = adConfig.getSceneId();
		SceneAdRequest sceneRequest;
		if (TextUtils.isEmpty(sceneId) && adConfig.getSceneRequest() == null) {
			StringDecoderUtil.decodeString("");
			return null;
		} else if (!TextUtils.isEmpty(sceneId) && adConfig.getSceneRequest() != null) {
			StringDecoderUtil.decodeString("");
			return null;
		} else if (!TextUtils.isEmpty(sceneId)) {
			sceneRequest = new SceneAdRequest(sceneId);
		} else {
			sceneRequest = adConfig.getSceneRequest();
		}

		return new PreLoadAdWorker(activity, sceneRequest,
				adConfig.getWorkerParams(),
				adConfig.getAdListener());
	}
}
