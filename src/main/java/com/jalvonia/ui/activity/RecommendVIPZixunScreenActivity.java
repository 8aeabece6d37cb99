/*
 * A tag filter screen: a RecyclerView lists categories on the left, and a GridView shows the tags
 * of the current category on the right. Up to five tags in total may be chosen across all
 * categories. initViewsAndEvents reads the earlier selection from the "data" extra, builds both
 * adapters and requests the categories; getRequestData fills the list, opens the first category
 * and marks its saved tags. Clicking a category first saves the grid's picks for the category
 * being left into selectScreenBeans and then loads the new category. Reset and submit both hand
 * selectScreenBeans back through CommonHelper.goResult with request code 10001.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.RecommendVIPZixunScreenBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.RecommendVIPZixunLeftAdapter;
import com.jalvonia.ui.adapter.RecommendVIPZixunReightAdapter;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class RecommendVIPZixunScreenActivity extends BaseActivity implements ICommonViewUi {


    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.search_submit_btn)
    CardView searchSubmitBtn;
    @BindView(R.id.reset_tv)
    TextView resetTv;


    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Every category from the server, in the order shown in the left list.
     */
    ArrayList<RecommendVIPZixunScreenBean> screenBeans = new ArrayList<>();
    /**
     * The chosen tags, one entry per category, matched by name rather than by object identity.
     */
    ArrayList<RecommendVIPZixunScreenBean> selectScreenBeans = new ArrayList<>();
    /**
     * The same list object is given to rightAdapter, so clearing and refilling it changes what the
     * grid shows.
     */
    ArrayList<String> rightArray = new ArrayList<>();
    RecommendVIPZixunLeftAdapter leftAdapter;
    /**
     * The category whose tags fill the grid; it stays null until the first response arrives.
     */
    RecommendVIPZixunScreenBean selectScreen;
    RecommendVIPZixunReightAdapter rightAdapter;


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recommendvipzixunscreen;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        iCommonRequestPresenter=new CommonRequestPresenterImpl(this,this);
        // The caller must put a serializable list under "data"; getExtras() returns null when the
        // intent carries no extras.
        selectScreenBeans= (ArrayList<RecommendVIPZixunScreenBean>)getIntent().getExtras().getSerializable("data");
        // The toolbar shows the same limit text that the grid's toast uses.
        setToolbarRightTv("最多可选5个标签");
        // Both adapters must exist before the response arrives, because getRequestData uses them.
        refreshListView();
        toRequest(ApiContants.EventTags.Categories);
    }
    @OnClick({R.id.reset_tv, R.id.search_submit_btn})
    public void click(View v){
        if (v.getId() == R.id.reset_tv){
            // Reset does not stop here: it falls through and returns the now empty selection right
            // away.
            selectScreenBeans=new ArrayList<>();
        }else if(v.getId() == R.id.search_submit_btn){
            if(selectScreen != null)//选中了标签体
                leftAdapter.getRecyclerItemClickListener().itemClick(screenBeans.indexOf(selectScreen));
        }
        Bundle bundle=new Bundle();
        bundle.putSerializable("data",selectScreenBeans);
        CommonHelper.goResult(mContext,bundle,10001);
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.Categories){
            HashMap<String, String> map = new HashMap<>();
            // A GET request with no parameters; the answer comes back through getRequestData with
            // the same event tag.
            iCommonRequestPresenter.requestGet(eventTag,mContext,"gallery/JalvoniaTag/Categories",map);
        }

    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.Categories){

            // Appends the items parsed from the response's "content" field to the list the left
            // adapter already holds.
            screenBeans.addAll(new JsonHelper<RecommendVIPZixunScreenBean>(RecommendVIPZixunScreenBean.class).getDatas(result,"content"));
            leftAdapter.notifyDataSetChanged();
            leftAdapter.setSelectPosIng(0);//选中第一个
            // If "content" is empty, get(0) throws IndexOutOfBoundsException.
            selectScreen = screenBeans.get(0);
            rightArray.clear();rightArray.addAll(selectScreen.getTags());
            initSelectLeft();
            // Turns saved tag names back into grid positions: for the first saved entry whose name
            // matches, it collects the index of each category tag that entry contains. For
            // example, tags [A, B, C] and saved [C, A] give [0, 2].
            ArrayList<Integer> selectPos = new ArrayList<>();
            for (RecommendVIPZixunScreenBean item:selectScreenBeans)
            {
                if (item.getName().equals(selectScreen.getName())) {
                  int pos = 0;
                    for (String str:selectScreen.getTags())
                    {
                        if (item.getTags().contains(str))
                            selectPos.add(pos);
                        pos++;
                    }
                    break;
                }
            }
            rightAdapter.setSelectPos(selectPos);
            rightAdapter.notifyDataSetChanged();
            return;
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {

    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {

    }

    @Override
    public void isRequesting(int eventTag, boolean flag) {

    }


    public void refreshListView(){
        leftAdapter=new RecommendVIPZixunLeftAdapter(mContext,screenBeans);
        listview.setAdapter(leftAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listview.setLayoutManager(layoutManager);
        leftAdapter.setItemClick(new IRecyclerItemClickListener() {
            @Override
            public void itemClick(int postion) {
                // With tags picked in the grid, they replace the saved tags of the category being
                // left, or are added as a new entry; with none picked, that category's entry is
                // dropped further down.
                if (rightAdapter.getSelectPos().size() > 0 && selectScreen != null ) {

                    boolean isContans = false;
                    for (RecommendVIPZixunScreenBean screenBean :
                            selectScreenBeans) {
                        if (!screenBean.getName().equals(selectScreen.getName()))
                            continue;
                        isContans = true;
                        screenBean.getTags().clear();
                        for (int pos :
                                rightAdapter.getSelectPos()) {
                            // Tags are stored as strings looked up by grid position, in the order
                            // the positions were picked.
                            screenBean.getTags().add(selectScreen.getTags().get(pos));
                        }
                        leftAdapter.setSelectPos(screenBeans.indexOf(selectScreen));
                        break;
                    }

                        if (!isContans){
                            RecommendVIPZixunScreenBean bean = new RecommendVIPZixunScreenBean();
                            bean.setName(selectScreen.getName());
                            ArrayList<String> tags = new ArrayList<>();
                            for (int pos :
                                    rightAdapter.getSelectPos()) {
                                tags.add(selectScreen.getTags().get(pos));

                            }
                            bean.setTags(tags);
                            selectScreenBeans.add(bean);
                            leftAdapter.setSelectPos(screenBeans.indexOf(selectScreen));
                        }

                }else if (selectScreen != null){
                    for (RecommendVIPZixunScreenBean screenBean :
                            selectScreenBeans) {
                        if (screenBean.getName().equals(selectScreen.getName())) {
                            // The break right after remove stops the loop before it advances,
                            // which avoids a ConcurrentModificationException.
                            selectScreenBeans.remove(screenBean);
                            leftAdapter.removeSelectPos(screenBeans.indexOf(selectScreen));
                            break;
                        }
                    }

                    }
                leftAdapter.notifyDataSetChanged();
                // postion may equal the current row, as in the submit replay; then the same
                // category is simply reloaded.
                selectScreen = screenBeans.get(postion);
                rightArray.clear();rightArray.addAll(selectScreen.getTags());
                // Same position rebuild as in getRequestData, done for the newly opened category.
                ArrayList<Integer> selectPos = new ArrayList<>();
                for (RecommendVIPZixunScreenBean item:selectScreenBeans)
                {
                    if (item.getName().equals(selectScreen.getName())) {
                        int pos = 0;
                        for (String str:selectScreen.getTags())
                        {
                            if (item.getTags().contains(str))
                                selectPos.add(pos);
                            pos++;
                        }
                        break;
                    }
                }
                rightAdapter.setSelectPos(selectPos);
                rightAdapter.notifyDataSetChanged();
            }
        });

        rightAdapter=new RecommendVIPZixunReightAdapter(mContext,rightArray);
        gridView.setAdapter(rightAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (rightAdapter.getSelectPos().contains(position)){
                // The cast to Integer makes remove drop the value position rather than the element
                // at that index.
                rightAdapter.getSelectPos().remove((Integer)position);
            }else{
                // Counts the saved tags of every other category. The current category counts
                // through the grid's live picks instead, because its saved entry may be out of
                // date.
                int count = 0;
                for (RecommendVIPZixunScreenBean b:
                     selectScreenBeans) {
                    if (!b.getName().equals(selectScreen.getName()))
                    {
                        for (String s:
                             b.getTags()) {
                            count++;
                        }
                    }
                }

                // Example: 3 tags saved elsewhere plus 2 picked here gives 5, so a sixth pick is
                // refused and the toast is shown.
                if (count + rightAdapter.getSelectPos().size() >= 5)
                { showToast("最多可选5个标签"); }
                else
                    rightAdapter.getSelectPos().add(position);
            }
                rightAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Marks every left row whose category name matches a saved entry; this needs screenBeans
     * filled, so it runs after the response.
     */
    void initSelectLeft()//选中左边已选的分类
    {
        if (selectScreenBeans.size() > 0) {
            for (RecommendVIPZixunScreenBean bean :
                    selectScreenBeans) {
                int pos = 0;
                for (RecommendVIPZixunScreenBean screenBean :
                        screenBeans) {
                    if (bean.getName().equals(screenBean.getName()))
                        leftAdapter.setSelectPos(pos);
                    pos++;

                }

            }
            leftAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Runs the same loop as initSelectLeft: it marks left-list rows by name and does not touch
     * rightAdapter.
     */
    void initSelectRight()
    {
        if (selectScreenBeans.size() > 0) {
            for (RecommendVIPZixunScreenBean bean :
                    selectScreenBeans) {
                int pos = 0;
                for (RecommendVIPZixunScreenBean screenBean :
                        screenBeans) {
                    if (bean.getName().equals(screenBean.getName()))
                        leftAdapter.setSelectPos(pos);
                    pos++;

                }

            }
            leftAdapter.notifyDataSetChanged();
        }
    }
}
