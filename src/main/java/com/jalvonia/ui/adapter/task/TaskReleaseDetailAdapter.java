/*
 * Shows task release detail records as RecyclerView pages sized close to the full screen. Each
 * page has a banner of sample images, an approval note, rows of labelled attributes and
 * approve/reject buttons. onCreateViewHolder inflates the row into a ViewHolder whose fields
 * ButterKnife fills. onBindViewHolder sizes the row and, for records flagged as loaded, fills the
 * views from the bean at that position. Banner pages are built by LocalImageHolderView, which
 * loads each sample file's image through GlideHelper. Both buttons open TaskReleaseRefuteActivity
 * with the record's audit approval id and differ only in the isAgree flag.
 */
package com.jalvonia.ui.adapter.task;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jalvonia.R;
import com.jalvonia.been.TaskReleaseDetailBean;
import com.jalvonia.ui.activity.taskManage.TaskReleaseRefuteActivity;
import com.jalvonia.ui.adapter.BaseAdapter;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.UserInfoMsgHelper;
import com.jalvonia.view.LableViewTaskRelease;
import com.jalvonia.view.MyScrollView2;

import java.util.ArrayList;

public class TaskReleaseDetailAdapter extends BaseAdapter {
    Context mContext;
    /**
     * The backing list is indexed by adapter position and kept as the caller's own list object, so
     * getItemCount reflects later changes made to that same list.
     */
    ArrayList<TaskReleaseDetailBean> notes;

    /**
     * The context is passed to BaseAdapter and kept for screen measurements, label views, image
     * loading and starting activities.
     */
    public TaskReleaseDetailAdapter(Context context, ArrayList<TaskReleaseDetailBean> notes) {
        super(context);
        this.mContext = context;
        this.notes = notes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated without a parent; the ViewHolder constructor binds its fields from this view.
        View view = View.inflate(viewGroup.getContext(), R.layout.adapter_taskreleasedetail_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) holder.item.getLayoutParams();
        // Row height is screen height minus status bar height minus 48dp, and width is the full
        // screen width. For example, a 1920px screen with a 72px status bar, where 48dp converts
        // to 144px, gives 1704px. This runs on every bind, so recycled holders are resized too.
        localLayoutParams.height = CommonHelper.screenHeight(mContext) - CommonHelper.getStatusBarHeight(mContext) - CommonHelper.dp2px(mContext, 48);
        localLayoutParams.width = CommonHelper.screenWidth(mContext);
        holder.item.setLayoutParams(localLayoutParams);


        // getItemCount returns notes.size(), so position is always a valid index into notes here.
        final TaskReleaseDetailBean taskReleaseDetailBean = notes.get(position);

        // Records not flagged as loaded get only the sizing above, and their views keep whatever
        // an earlier bind left in the recycled holder.
        if (taskReleaseDetailBean.isLoadData()) {

            // With no approval status, the note block and both buttons are hidden. The buttons'
            // visibility is then set again by the status check further down, which decides what
            // finally shows.
            if (StringHelper.isEmpty(taskReleaseDetailBean.getApprovalStatus())) {
                holder.auditingLayout.setVisibility(View.GONE);
                holder.agreeTv.setVisibility(View.GONE);
                holder.noAgreeTv.setVisibility(View.GONE);
            } else {
                // Only status "3" shows the approval note. "0", "1" and "2" hide it, and any other
                // value leaves the visibility from an earlier bind unchanged.
                if (taskReleaseDetailBean.getApprovalStatus().equals("0")) {
                    holder.auditingLayout.setVisibility(View.GONE);

                } else if (taskReleaseDetailBean.getApprovalStatus().equals("1")) {
                    holder.auditingLayout.setVisibility(View.GONE);

                } else if (taskReleaseDetailBean.getApprovalStatus().equals("2")) {
                    holder.auditingLayout.setVisibility(View.GONE);

                } else if (taskReleaseDetailBean.getApprovalStatus().equals("3")) {
                    holder.auditingLayout.setVisibility(View.VISIBLE);
                    holder.auditingValueTv.setText(taskReleaseDetailBean.getApprovalRemark());
                    holder.auditingDateTv.setText(taskReleaseDetailBean.getApprovalDate());
                    holder.auditingNameTv.setText(taskReleaseDetailBean.getApprovalUser().getUserName());

                }
            }

            // Buttons appear only when the record's status is "3" and its approver id equals the
            // logged-in user's id from UserInfoMsgHelper. equals is called on the bean's values,
            // so both getters need non-null results here.
            if (taskReleaseDetailBean.getStatus().equals("3") && taskReleaseDetailBean.getApprovalUserId().equals(UserInfoMsgHelper.getResult(mContext).getUserId())) {
                holder.agreeTv.setVisibility(View.VISIBLE);
                holder.noAgreeTv.setVisibility(View.VISIBLE);
            } else {
                holder.agreeTv.setVisibility(View.GONE);
                holder.noAgreeTv.setVisibility(View.GONE);
            }


            // Banner pages come from getSampleFileList, each built with the view_convenientbanner
            // layout wrapped in a LocalImageHolderView. The two indicator drawables mark normal
            // and focused pages, and the indicator is centred horizontally.
            holder.convenientBanner.setPages(new CBViewHolderCreator() {
                                                 @Override
                                                 public LocalImageHolderView createHolder(View itemView) {
                                                     return new LocalImageHolderView(itemView);
                                                 }

                                                 @Override
                                                 public int getLayoutId() {
                                                     return R.layout.view_convenientbanner;
                                                 }
                                             }, taskReleaseDetailBean.getSampleFileList()).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                        }
                    }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

            // Both label containers are emptied before labels are added, so rebinding a recycled
            // holder does not stack labels from earlier records.
            holder.themeLayout.removeAllViews();
            holder.themeLayout.addView(new LableViewTaskRelease(mContext, "主题", taskReleaseDetailBean.getTheme()));
            holder.themeLayout.addView(new LableViewTaskRelease(mContext, "系列", taskReleaseDetailBean.getSeries()));
            holder.themeLayout.addView(new LableViewTaskRelease(mContext, "波段", taskReleaseDetailBean.getBandFillName()));

            holder.detailLayout.removeAllViews();
            holder.detailLayout.addView(new LableViewTaskRelease(mContext, "设计号", taskReleaseDetailBean.getDesignNumber()));
            holder.detailLayout.addView(new LableViewTaskRelease(mContext, "款号", taskReleaseDetailBean.getStyleNumber()));
            holder.detailLayout.addView(new LableViewTaskRelease(mContext, "成本价(￥)", taskReleaseDetailBean.getCostPrice()));
            holder.detailLayout.addView(new LableViewTaskRelease(mContext, "倍率", taskReleaseDetailBean.getRate()));
            // This label shows the result of StringHelper.mul on cost price and rate, turned into
            // text by concatenation with an empty string. The confirmed tag price from the record
            // is shown in the next label.
            holder.detailLayout.addView(new LableViewTaskRelease(mContext, "吊牌价(￥)", StringHelper.mul(taskReleaseDetailBean.getCostPrice(), taskReleaseDetailBean.getRate()) + ""));
            holder.detailLayout.addView(new LableViewTaskRelease(mContext, "确认吊牌价(￥)", taskReleaseDetailBean.getTagPrice()));
            holder.detailLayout.addView(new LableViewTaskRelease(mContext, "码数", taskReleaseDetailBean.getAttributeListSizeStr()));
            holder.detailLayout.addView(new LableViewTaskRelease(mContext, "颜色", taskReleaseDetailBean.getAttributeListColorStr()));


            // Listeners are replaced on each bind, and each one captures this position's bean, so
            // a click sends that record's audit approval id.
            holder.noAgreeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // "data" carries the audit approval id, and "isAgree" is false for this reject
                    // button and true for the approve button below.
                    bundle.putString("data", taskReleaseDetailBean.getAuditApprovalId());
                    bundle.putBoolean("isAgree", false);

                    CommonHelper.goActivity(mContext, TaskReleaseRefuteActivity.class, bundle);
                }
            });
            holder.agreeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putString("data", taskReleaseDetailBean.getAuditApprovalId());
                    bundle.putBoolean("isAgree", true);

                    CommonHelper.goActivity(mContext, TaskReleaseRefuteActivity.class, bundle);
                }
            });
        }


    }


    @Override
    public int getItemCount() {
        // The size is read live from the shared list on each call.
        return notes.size();
    }

    /**
     * Banner page holder for one sample file. initView keeps the page's root view so updateUI can
     * find the image view inside it.
     */
    public class LocalImageHolderView extends Holder<TaskReleaseDetailBean.SampleFileListBean> {
        View view;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            view = itemView;
        }

        @Override
        public void updateUI(TaskReleaseDetailBean.SampleFileListBean data) {
            // The image address is a fixed base path followed by the file's relative URL, with
            // pic_empty_image passed as the placeholder drawable.
            GlideHelper.load(mContext, (ImageView) view.findViewById(R.id.img), "http://images.fashion.example/Image/business/" + data.getFileUrl(), R.drawable.pic_empty_image);
        }
    }


    /**
     * Holds one row's views. The generated ViewHolder_ViewBinding assigns these fields when
     * ButterKnife.bind runs in the constructor, so they are unset until then.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.auditing_value_tv)
        TextView auditingValueTv;
        @BindView(R.id.auditing_name_tv)
        TextView auditingNameTv;
        @BindView(R.id.auditing_date_tv)
        TextView auditingDateTv;
        @BindView(R.id.auditing_layout)
        LinearLayout auditingLayout;
        @BindView(R.id.convenientBanner)
        ConvenientBanner convenientBanner;
        @BindView(R.id.theme_layout)
        LinearLayout themeLayout;
        @BindView(R.id.detail_layout)
        LinearLayout detailLayout;
        @BindView(R.id.agree_tv)
        TextView agreeTv;
        @BindView(R.id.no_agree_tv)
        TextView noAgreeTv;
        @BindView(R.id.myScrollView)
        MyScrollView2 myScrollView;

        ViewHolder(View view) {
            super(view);
            // Binding throws if any bound id is missing from the inflated layout or has a
            // different view class.
            ButterKnife.bind(this, view);
        }
    }
}
