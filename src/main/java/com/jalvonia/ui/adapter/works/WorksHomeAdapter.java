/*
 * Shows company tasks in a list whose first position can be a header built from two beans set from
 * outside: the enterprise info and the latest notice. Task rows show title, creator and date, and
 * a label derived from the approval result. A tap on a task row opens WorksHandlerActivity with
 * the derived status and the task id. Header entries open the notice list, colleague list and bill
 * screens. The setters only store the beans, so the caller must refresh the adapter after setting
 * them for the header to show them.
 */
package com.jalvonia.ui.adapter.works;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.been.MyInfoEnterPriseBean;
import com.jalvonia.been.WorksListBean;
import com.jalvonia.been.WorksNoticeBean;
import com.jalvonia.ui.activity.works.WorksBillActivity;
import com.jalvonia.ui.activity.works.WorksFriendListActivity;
import com.jalvonia.ui.activity.works.WorksHandlerActivity;
import com.jalvonia.ui.activity.works.WorksNoticeListActivity;
import com.jalvonia.ui.adapter.BaseAdapter;
import com.jalvonia.ui.adapter.CardViewHolder;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.GlideHelper;

import java.util.List;

/**
 * Company tasks. With a header, position 0 is a placeholder row that shows the company, its
 * latest notice and the colleague and bill entries. A task row opens the task in
 * WorksHandlerActivity: approved (2) and rejected (3) tasks read only, others to review (1).
 */
public class WorksHomeAdapter extends BaseAdapter {
    /**
     * Header rows use type 1 and every task row uses type 0, so the two layouts are never mixed
     * when holders are recycled.
     */
    static final int TYPE_HEADER = 1;
    Context mContext;
    List<WorksListBean> notes;
    /**
     * Chosen once at construction; the two-argument constructor turns the header off, and the
     * one-argument constructor turns it on.
     */
    boolean isHeader;
    WorksNoticeBean worksNoticeBean;
    MyInfoEnterPriseBean myInfoEnterPriseBean;

    public WorksHomeAdapter(Context mContext, List<WorksListBean> notes) {
        this(mContext, notes, true);
    }

    public WorksHomeAdapter(Context mContext, List<WorksListBean> notes, boolean isHeader) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
        this.isHeader = isHeader;
    }

    /**
     * Stores the bean only and triggers no redraw; the header shows it on its next bind.
     */
    public void setWorksNoticeBean(WorksNoticeBean worksNoticeBean) {
        this.worksNoticeBean = worksNoticeBean;
    }

    /**
     * Stores the bean only and triggers no redraw; the header shows it on its next bind.
     */
    public void setMyInfoEnterPriseBean(MyInfoEnterPriseBean myInfoEnterPriseBean) {
        this.myInfoEnterPriseBean = myInfoEnterPriseBean;
    }

    @Override
    public int getItemViewType(int position) {
        // With the header on, position 0 gives TYPE_HEADER and positions 1 and up give 0. With the
        // header off, every position gives 0.
        return isHeader && position == 0 ? TYPE_HEADER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_works_header, parent, false));
        }
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header check has to come before the cast to CardViewHolder, which would fail for the
        // header holder.
        if (holder instanceof HeaderViewHolder) {
            bindHeader((HeaderViewHolder) holder);
            return;
        }
        CardViewHolder viewHolder = (CardViewHolder) holder;
        // Positions index the list directly. With the header on, element 0 is never shown as a
        // task and the tasks start at index 1, so the list must hold a placeholder there.
        // getItemCount counts that placeholder as the header row.
        final WorksListBean bean = notes.get(position);
        viewHolder.img.setVisibility(View.GONE);
        viewHolder.nameTv.setText(bean.getTitle());
        // With no creator name, only the formatted date shows; otherwise the name and two spaces
        // come first.
        viewHolder.valueTv.setText((bean.getCreateUserName() == null ? "" : bean.getCreateUserName() + "  ")
                + DateHelper.UTCStringtODefaultString(bean.getCreateDate()));
        // "2" maps to 2 and "3" maps to 3, and any other value, including null, maps to 1. The
        // result is final so the click handler passes the same status that the label shows.
        final int status = "2".equals(bean.getApprovalResults()) ? 2 : ("3".equals(bean.getApprovalResults()) ? 3 : 1);
        viewHolder.priceTv.setText(status == 2 ? "已通过" : (status == 3 ? "已驳回" : "待审核"));
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The status key is the constant defined on WorksHandlerActivity, so both sides
                // use the same name.
                bundle.putInt(WorksHandlerActivity.STATUS, status);
                bundle.putString("data", bean.getId());
                CommonHelper.goActivity(mContext, WorksHandlerActivity.class, bundle);
            }
        });
    }

    private void bindHeader(HeaderViewHolder holder) {
        // Without enterprise info, the company text and logo keep whatever this header view held
        // before.
        if (myInfoEnterPriseBean != null) {
            holder.companyTv.setText(myInfoEnterPriseBean.getCompany());
            // The picture is loaded through GlideHelper, which here also receives icon_logo.
            GlideHelper.load(mContext, holder.logoImg, myInfoEnterPriseBean.getPicture(), R.drawable.icon_logo);
        }
        // Without a notice bean, the placeholder text 暂无公告 is shown in place of the content.
        holder.noticeTv.setText(worksNoticeBean == null ? "暂无公告" : worksNoticeBean.getContent());
        holder.noticeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.goActivity(mContext, WorksNoticeListActivity.class);
            }
        });
        holder.peopleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.goActivity(mContext, WorksFriendListActivity.class);
            }
        });
        holder.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.goActivity(mContext, WorksBillActivity.class);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the list size, which includes the placeholder element when the header is
        // on.
        return notes.size();
    }

    /**
     * Looks up the header's views once per holder so that binding only fills them in.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView logoImg;
        TextView companyTv;
        TextView noticeTv;
        View noticeItem;
        View peopleItem;
        View listItem;

        HeaderViewHolder(View view) {
            super(view);
            logoImg = (ImageView) view.findViewById(R.id.logo_img);
            companyTv = (TextView) view.findViewById(R.id.company_tv);
            noticeTv = (TextView) view.findViewById(R.id.notice_tv);
            noticeItem = view.findViewById(R.id.notice_item);
            peopleItem = view.findViewById(R.id.header_people_item);
            listItem = view.findViewById(R.id.header_list_item);
        }
    }
}
