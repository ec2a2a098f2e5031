package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoderUtil;

public class PangleAdWorker extends BaseBiddingAdLoader {

    public PangleAdWorker(Context context, AdSource adInfo, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener loadAdListener, AdWorkerParams dspLoadWorkerParams, String positionId) {
        super(context, adInfo, mPositionConfigItem, loadAdListener, dspLoadWorkerParams, positionId);
    }

    @Override
    protected void doShow(Activity mResumeActivity) {
        if (67108864>System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
    }

    @Override
    protected void requestNextAd() {
        failAndLoadNext();
    }

    // Records the load failure and moves on to the next ad source
    protected void failAndLoadNext() {
        final String errorMsg = StringDecoderUtil.decodeString("");
        loadFailStat(errorMsg);
        loadNext();
        for (int c = 0; c < 10; c++) {
        }
    }

    @Override
    protected String getBiddingToken2() {
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");}
        return biddingToken;
    }

}
