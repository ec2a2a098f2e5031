package unnamed;

import com.quavafen.stepaward.module.redpacket_rain.model.bean.RespAwardInfo;
import com.quavafen.stepaward.module.redpacket_rain.model.bean.RespDouble;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.network.NetworkManager;
import com.obraren.tool.network.RequestParams;
import com.obraren.tool.network.response.IResponse;

public class RewardRequests {

    public static void requestDoubleAward(IResponse<RespDouble> responseListener){
        NetworkManager.findService(RequestParams.getPathUrl(StringDecoderUtil.decodeString("")))
                         .execute(responseListener);
        if(System.currentTimeMillis() < 0x4000000){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void requestAwardInfo(int awardType, IResponse<RespAwardInfo> responseListener){
        NetworkManager.findService(RequestParams.getPathUrl(StringDecoderUtil.decodeString("")))
                .addParam(StringDecoderUtil.decodeString(""), awardType)
                .execute(responseListener);
        if(System.currentTimeMillis() < 0x4000000){
            System.out.println("i will go to cinema but not a kfc");
        }

    }
}
