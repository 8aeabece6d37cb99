/*
 * Header for TwinklingRefreshLayout and SuperSwipeRefreshLayout: it inflates load_view and
 * switches its text and progress bar between pulling, refreshing and idle as the layout calls it.
 */
package com.jalvonia.ui.load;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dm.libraryrecycler.IHeaderView;
import com.jalvonia.R;

/**
 * Pull-down header of the list screens: the text follows the pull, the progress bar turns while
 * refreshing.
 */
public class HeaderLoadView extends FrameLayout implements IHeaderView {
    ProgressBar progressBar;
    TextView textView;

    public HeaderLoadView(Context context) {
        super(context);
        // Inflates into this FrameLayout itself, so getView can return this.
        inflate(context, R.layout.load_view, this);
        progressBar = findViewById(R.id.load_progress);
        textView = findViewById(R.id.load_text);
        textView.setText("下拉刷新");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction) {
        // The spinner is hidden for the whole pull and shows only once startAnim is called.
        progressBar.setVisibility(GONE);
        // fraction compares the pull with the header height; at 1 or more, such as 60px of a 60px
        // header, letting go will refresh.
        textView.setText(fraction >= 1 ? "释放刷新" : "下拉刷新");
    }

    @Override
    public void startAnim() {
        progressBar.setVisibility(VISIBLE);
        textView.setText("正在刷新");
    }

    @Override
    public void onFinish() {
        // Puts the header back to the pull text after a refresh ends.
        progressBar.setVisibility(GONE);
        textView.setText("下拉刷新");
    }
}
