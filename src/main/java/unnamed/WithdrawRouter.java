package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

public class WithdrawRouter extends BaseRouter {
    @Override
    public boolean handle(Context context, String uri) {
        try {
            JSONObject jsonObject = new JSONObject(uri);
            String value = jsonObject.optString(StringDecoderUtil.decodeString(""));
            if (!TextUtils.isEmpty(value)){
                if (value.equals(StringDecoderUtil.decodeString(""))) {

                    //打开提现页面
                    ModuleService
                            .getService(ISupportService.class).launchWithdrawActivity(context);
                    return true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
