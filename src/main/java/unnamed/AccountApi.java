package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.quavafen.stepaward.business.net.bean.account.Cash;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.network.NetworkManager;
import com.obraren.tool.network.RequestParams;
import com.obraren.tool.network.response.IResponse;

import java.util.Set;

public class AccountApi {

    public static final String encodedKeyOne = StringDecoderUtil.decodeString("");

    public static final String encodedKeyTwo = StringDecoderUtil.decodeString("");

    /**
     * 获取提现数据
     */
    public static void requestCash(IResponse<Cash> callback) {
        NetworkManager
                .findService(RequestParams.getPathUrl(StringDecoderUtil.decodeString("")))
                .execute(callback);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 登录，参数取自 jsonObject 的全部键值
     */
    public static void loginWithJson(JSONObject jsonObject,
                                     IResponse<LoginResultBean> callback) {
        StringDecoderUtil.decodeString("");
        NetRequestBuilder builder = NetworkManager.findService(RequestParams.getPathUrl(StringDecoderUtil.decodeString("")));
        Set<String> keys = jsonObject.keySet();
        for (String key : keys) {
            builder.addParam(key, jsonObject.getString(key));
        }
        builder.execute(callback);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * 提交两个字符串参数
     */
    public static void postPairParams(String key, String value,
                                      IResponse callback) {
        NetworkManager.findService(RequestParams.getPathUrl(StringDecoderUtil.decodeString(""))).addParam(StringDecoderUtil.decodeString(""), key).addParam(StringDecoderUtil.decodeString(""), value).execute(callback);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 获取用户信息
     */
    public static void requestUserInfo(IResponse<UserInfo> callback) {
        NetworkManager.findService(
                RequestParams.getPathUrl(StringDecoderUtil.decodeString(""))
        ).execute(callback);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
