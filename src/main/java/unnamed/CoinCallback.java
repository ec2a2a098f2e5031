/*
 * The two outcomes of one request: the user's updated info, or an error text.
 */
package unnamed;

import com.xm.ark.base.common.account.UserInfoBean;

/**
 * 金币变动请求的结果
 */
public interface CoinCallback {

    void onSuccess(UserInfoBean userInfoBean);

    void onFail(String errorMsg);
}
