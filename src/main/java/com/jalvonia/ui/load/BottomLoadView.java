/*
 * Footer for TwinklingRefreshLayout: it inflates the shared load_view layout and switches its text
 * and progress bar between pulling, loading and idle as the refresh layout calls it.
 */
package com.jalvonia.ui.load;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dm.libraryrecycler.IBottomView;
import com.jalvonia.R;

/**
 * Pull-up footer of the list screens: the text follows the pull, the progress bar turns while
 * loading more.
 */
public class BottomLoadView extends FrameLayout implements IBottomView {
    ProgressBar progressBar;
    TextView textView;

    public BottomLoadView(Context context) {
        super(context);
        // Inflates into this FrameLayout itself, so getView can return this.
        inflate(context, R.layout.load_view, this);
        progressBar = findViewById(R.id.load_progress);
        textView = findViewById(R.id.load_text);
        textView.setText("上拉加载");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction) {
        // While pulling, only the text shows; the spinner appears once startAnim is called.
        progressBar.setVisibility(GONE);
        // fraction is the pull distance over the footer height; at 1 or more (0.5 shows the pull
        // text, 1.2 the release text) letting go will load.
        textView.setText(fraction >= 1 ? "释放加载" : "上拉加载");
    }

    @Override
    public void startAnim() {
        progressBar.setVisibility(VISIBLE);
        textView.setText("正在加载");
    }

    @Override
    public void onFinish() {
        // Resets the footer to the pull text, ready for the next pull.
        progressBar.setVisibility(GONE);
        textView.setText("上拉加载");
    }
}
