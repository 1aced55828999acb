// Stand-in for the U8 channel SDK's listener, which gets every result of the channel.
package com.u8.sdk.platform;

import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.U8Order;
import com.u8.sdk.verify.URealNameInfo;
import com.u8.sdk.verify.UToken;

import java.util.List;

public interface U8InitListener {
    void onDestroy();

    void onInitResult(int code, String msg);

    void onPayResult(int code, String msg);

    void onLoginResult(int code, UToken token);

    void onSwitchAccount(UToken token);

    void onLogout();

    void onProductQueryResult(List<ProductQueryResult> products);

    void onSinglePayResult(int code, U8Order result);

    void onRealnameResult(URealNameInfo realNameInfo);

    void onResult(int code, String msg);
}
