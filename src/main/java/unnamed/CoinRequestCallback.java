package unnamed;

import com.xm.ark.base.common.account.UserInfoBean;

/**
 * The answer of a coin request of the SDK account (UserCoinController): the user's info after it, or the failure.
 */
public interface CoinRequestCallback {
    void onSuccess(UserInfoBean userInfo);

    void onFail(String message);
}
