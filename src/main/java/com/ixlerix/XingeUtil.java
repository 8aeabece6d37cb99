/*
 * Routes a tapped push notice to a page. handle parses the notice string into an XingeNoticeParam,
 * compares its template key with six fixed strings and passes the needed ids in a Bundle.
 * Invitation keys open TradingDetailActivity with the item id and a market type. Order keys open
 * TradingOrderDetailActivity with the order id, the order type and a status from
 * MyTradingActivity.TRADINGSTATUS. A failed parse or an unknown key opens HomeActivity with a News
 * flag.
 */
package com.ixlerix;

import android.content.Context;
import android.os.Bundle;

import com.jalvonia.common.Contants;
import com.jalvonia.ui.activity.HomeActivity;
import com.jalvonia.ui.activity.MyTradingActivity;
import com.jalvonia.ui.activity.TradingDetailActivity;
import com.jalvonia.ui.activity.TradingOrderDetailActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;

public class XingeUtil {

    /**
     * Shared by all six result-launching branches, so returns from either detail page cannot be
     * told apart by this code alone.
     */
    public static final int requestCode=147;

    // Opens the page matching the push notification's template key, or the home page otherwise.
    public static void handle(Context mContext,String result) {
        // A null result counts as a failed parse and leads to the home page in the first branch.
        XingeNoticeParam param=new JsonHelper<>(XingeNoticeParam.class).getData(result,null);
        Bundle bundle = new Bundle();
        if (param == null) {
            bundle.putBoolean("News",true);
            CommonHelper.goActivity(mContext, HomeActivity.class, bundle, true);
        } else if (param.getTemplateKey().equals("design_wanted_invitation")) {
            // The three invitation branches differ only in the market type constant, and each
            // calls getId on a payload that must be non-null.
            bundle.putString("data", param.getNoticeParam().getId());
            bundle.putString("type", Contants.MarketType.DESIGNER);
            CommonHelper.goActivityForResult(mContext, TradingDetailActivity.class, bundle, requestCode, false);
        } else if (param.getTemplateKey().equals("factory_wanted_invitation")) {
            bundle.putString("data", param.getNoticeParam().getId());
            bundle.putString("type", Contants.MarketType.FACTORY);
            CommonHelper.goActivityForResult(mContext, TradingDetailActivity.class, bundle, requestCode, false);
        } else if (param.getTemplateKey().equals("material_wanted_invitation")) {
            bundle.putString("data", param.getNoticeParam().getId());
            bundle.putString("type", Contants.MarketType.MATERIAL);
            CommonHelper.goActivityForResult(mContext, TradingDetailActivity.class, bundle, requestCode, false);
        } else if (param.getTemplateKey().equals("buy_order_quality_checking")) {
            // Buyer-side order keys pass TRADINGSTATUS[0] as the status, and the seller key below
            // passes TRADINGSTATUS[1].
            bundle.putString("TYPE", MyTradingActivity.TRADINGSTATUS[0]);
            bundle.putString("orderId",param.getNoticeParam().getOrderId());
            bundle.putString("orderType", param.getNoticeParam().getType());
            CommonHelper.goActivityForResult(mContext, TradingOrderDetailActivity.class, bundle, requestCode, false);
        } else if (param.getTemplateKey().equals("buy_update_order_amount")) {
            bundle.putString("TYPE", MyTradingActivity.TRADINGSTATUS[0]);
            bundle.putString("orderId",param.getNoticeParam().getOrderId());
            bundle.putString("orderType", param.getNoticeParam().getType());
            CommonHelper.goActivityForResult(mContext, TradingOrderDetailActivity.class, bundle, requestCode, false);
        } else if (param.getTemplateKey().equals("seller_update_final_payment")) {
            // Bundle keys match the buyer branches, so the detail page receives the same fields
            // with a different status.
            bundle.putString("TYPE", MyTradingActivity.TRADINGSTATUS[1]);
            bundle.putString("orderId",param.getNoticeParam().getOrderId());
            bundle.putString("orderType", param.getNoticeParam().getType());
            CommonHelper.goActivityForResult(mContext, TradingOrderDetailActivity.class, bundle, requestCode, false);
        } else {
            // Any key outside the six, such as one differing only in letter case, ends here.
            bundle.putBoolean("News",true);
            CommonHelper.goActivity(mContext, HomeActivity.class, bundle, true);
        }
    }
}
