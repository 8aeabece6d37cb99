/*
 * Shows trading orders as rows. Each row has the first goods item's image and title, the order
 * state, the other party's name, two HTML-styled prices, a chat entry and a details link. The
 * tradingStatus passed at construction picks the side. If it equals
 * MyTradingActivity.TRADINGSTATUS[0], the row names the store and chat goes to the store user;
 * otherwise it names the buyer and chats with the buyer id. The order type id picks the image path
 * prefix and the detail screen. Type "6" also hides the details link for some states.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.TradingDataBean;
import com.jalvonia.ui.activity.ChatActivity;
import com.jalvonia.ui.activity.MyTradingActivity;
import com.jalvonia.ui.activity.TradingOrderDetailActivity;
import com.jalvonia.ui.activity.TradingOrderDetailUgcActivity;
import com.jalvonia.ui.activity.TradingOrderDetailWitKeyActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.HtmlHelper;
import com.jalvonia.utils.StringHelper;
import com.tencent.TIMConversationType;

import java.util.ArrayList;

public class TradingDataListAdapter extends BaseAdapter {
    /**
     * Caller's list, kept by reference. Rows are read by position and the size gives the item
     * count.
     */
    ArrayList<TradingDataBean> notes;
    Context mContext;

    /**
     * Compared with MyTradingActivity.TRADINGSTATUS[0] both while binding and in the chat click.
     * It is only set by the three-argument constructor.
     */
    String tradingStatus;

    public TradingDataListAdapter(Context context) {
        super(context);
    }

    public TradingDataListAdapter(Context mContext, ArrayList<TradingDataBean> notes, String tradingStatus) {
        super(mContext);
        this.notes = notes;
        this.mContext = mContext;

        this.tradingStatus = tradingStatus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(parent.getContext(), R.layout.adapter_tradingorderlist_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TradingDataBean tradingDataBean = notes.get(position);
        // Only the first goods entry supplies the image and title, so each order needs at least
        // one goods item; an empty goods list throws here.
        String picPth = tradingDataBean.getGoods().get(0).getImageUrl();
        // Relative paths get a host prefix. Empty paths and paths starting with "http" (https
        // included) pass unchanged. Type "6" uses the SVG preview prefix and all other types the
        // business image prefix. For example, "a.png" on a type "1" order becomes the business
        // prefix plus "a.png".
        if (!StringHelper.isEmpty(picPth)&&tradingDataBean.getOrderTypeId().equals("6")&&!picPth.startsWith("http")) {
            picPth = "http://api.tradeapp.example//File/SVG/Preview/"+picPth;
        }else if (!StringHelper.isEmpty(picPth)&&!picPth.startsWith("http")) {
            picPth = "http://images.tradeapp.example/Image/Business/" + picPth;
        }
        GlideHelper.load(mContext,viewHolder.tradingGoodsImg, picPth);
        viewHolder.tradingStatusTv.setText(tradingDataBean.getOrderState());
        viewHolder.tradingGoodsNameTv.setText(tradingDataBean.getGoods().get(0).getTitle());


        if (tradingStatus.equals(MyTradingActivity.TRADINGSTATUS[0])) {
            viewHolder.tradingShoperTv.setText(tradingDataBean.getStoreName());
            viewHolder.tradingCallImg.setVisibility(View.VISIBLE);

        } else {
            viewHolder.tradingShoperTv.setText(tradingDataBean.getBuyUserName());
            viewHolder.tradingCallImg.setVisibility(View.VISIBLE);

        }
        // The custom myfont tag is handled by HtmlHelper as the tag handler. Here it sets the yen
        // sign at 12px and the amount at 16px, built from the view's current text colors.
        String t1 = "<myfont style='font-size:12px'>￥</myfont><myfont style='font-size:16px'>" + tradingDataBean.getOrderAmount() + "</myfont>";

        viewHolder.tradingPirceTv.setText(Html.fromHtml(t1, null, new HtmlHelper(mContext, viewHolder.tradingPirceTv.getTextColors())));


        // Same markup for the transaction amount: the label at 16px and the number at 24px.
        String t2 = "<myfont style='font-size:16px'>实付(改后价)：￥</myfont><myfont style='font-size:24px'>" + tradingDataBean.getTransactionAmount() + "</myfont>";

        viewHolder.tradingGoodsPirceTv.setText(Html.fromHtml(t2, null, new HtmlHelper(mContext, viewHolder.tradingGoodsPirceTv.getTextColors())));

        viewHolder.tradingCallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                // Uses the same side test as the displayed name, so the person named is the person
                // chatted with. The chat opens as a C2C, one-to-one conversation.
                if (tradingStatus.equals(MyTradingActivity.TRADINGSTATUS[0])) {
                    intent.putExtra("identify", tradingDataBean.getStoreUserId());
                } else {
                    intent.putExtra("identify", tradingDataBean.getBuyUserid());

                }
                intent.putExtra("type", TIMConversationType.C2C);
                mContext.startActivity(intent);
            }
        });

        // Each branch sets visibility explicitly, so a recycled holder never keeps GONE from an
        // earlier row. For type "6", a state containing 关闭 or 下单 hides the link; every other type
        // always shows it.
        if (tradingDataBean.getOrderTypeId().equals("6")) {
            if (tradingDataBean.getOrderState().contains("关闭") || tradingDataBean.getOrderState().contains("下单")) {
                viewHolder.lookTv.setVisibility(View.GONE);
            } else {
                viewHolder.lookTv.setVisibility(View.VISIBLE);
            }
        }else{
            viewHolder.lookTv.setVisibility(View.VISIBLE);
        }

        viewHolder.lookTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen always gets the side, order id and order type. Type "5" and
                // type "6" each have their own screen, and type "6" also receives orderNature.
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", tradingStatus);
                bundle.putString("orderId", tradingDataBean.getOrderId());
                bundle.putString("orderType", tradingDataBean.getOrderTypeId());
                if (tradingDataBean.getOrderTypeId().equals("5")) {
                    CommonHelper.goActivity(mContext, TradingOrderDetailWitKeyActivity.class, bundle);
                } else if (tradingDataBean.getOrderTypeId().equals("6")) {
                    bundle.putString("orderNature", tradingDataBean.getOrderNature());
                    CommonHelper.goActivity(mContext, TradingOrderDetailUgcActivity.class, bundle);
                } else {
                    CommonHelper.goActivity(mContext, TradingOrderDetailActivity.class, bundle);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return notes.size();
    }


    /**
     * Not static, unlike the other holders, so each instance also holds a reference to its
     * adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.trading_call_img)
        ImageView tradingCallImg;
        @BindView(R.id.trading_shoper_tv)
        TextView tradingShoperTv;
        @BindView(R.id.trading_call_layout)
        LinearLayout tradingCallLayout;
        @BindView(R.id.trading_status_tv)
        TextView tradingStatusTv;
        @BindView(R.id.trading_goods_img)
        ImageView tradingGoodsImg;
        @BindView(R.id.trading_goods_layout)
        CardView tradingGoodsLayout;
        @BindView(R.id.trading_pirce_tv)
        TextView tradingPirceTv;
        @BindView(R.id.trading_goods_name_tv)
        TextView tradingGoodsNameTv;
        @BindView(R.id.trading_goods_pirce_tv)
        TextView tradingGoodsPirceTv;
        @BindView(R.id.look_tv)
        TextView lookTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
