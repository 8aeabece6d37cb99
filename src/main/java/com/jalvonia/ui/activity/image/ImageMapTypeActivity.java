/*
 * Shows the gallery entry cards, making each visible when its permission key is present, and opens
 * the chosen gallery with a "type" extra. The string constants are the type values that other
 * screens, such as the image detail screen, compare against.
 */
package com.jalvonia.ui.activity.image;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.SystemTreeHelper;

public class ImageMapTypeActivity extends BaseActivity {


    /**
     * Values for the "type" extra; PUBLISH leads to ImagePublishImageActivity, COD and USER to
     * ImageMapActivity.
     */
    public static final String PUBLISH="publish";
    public static final String COD="cod";
    public static final String USER="user";
    @BindView(R.id.public_item)
    CardView publicItem;
    @BindView(R.id.cod_item)
    CardView codItem;
    @BindView(R.id.user_item)
    CardView userItem;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_imgmaptype;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("图库");
        // Each card is made visible only by its own key here; nothing in this class hides one.
        if(SystemTreeHelper.isContains(mContext,"enterprise-gallery")){
            codItem.setVisibility(View.VISIBLE);
        }
        if(SystemTreeHelper.isContains(mContext,"public-gallery")){
            publicItem.setVisibility(View.VISIBLE);
        }
        if(SystemTreeHelper.isContains(mContext,"personnal-gallery")){
            userItem.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.public_item,R.id.user_item,R.id.cod_item})
    public void cilck(View v){
        Bundle bundle=new Bundle();
        if (v.getId()==R.id.public_item){
            bundle.putString("type",PUBLISH);
            CommonHelper.goActivity(mContext, ImagePublishImageActivity.class,bundle);
        }else{
            // The user and enterprise cards open the same screen and differ only in the type
            // passed.
            if (v.getId()==R.id.user_item){
                bundle.putString("type",USER);
            }
            if (v.getId()==R.id.cod_item){
                bundle.putString("type",COD);
            }
            CommonHelper.goActivity(mContext, ImageMapActivity.class,bundle);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler after the base onCreate has run.
        ButterKnife.bind(this);
    }
}
