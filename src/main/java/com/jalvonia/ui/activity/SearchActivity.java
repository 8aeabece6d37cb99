/*
 * A full-width search dialog pinned to the top of the screen. newInstance stores the listener, and
 * show(manager, tag, key) stores the text to prefill. onCreateView binds the views and puts that
 * text in the box with the cursor at its end. The search button or the keyboard's search action
 * trims the text, saves it in searchKey and passes it to the listener. Both search and cancel
 * dismiss the dialog.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvonia.R;

/**
 * 搜索框: a dialog over the list screen. It opens with the last key and hands the typed key back
 * to the screen through ISearchListener.
 */
public class SearchActivity extends DialogFragment {

    @BindView(R.id.search_ed)
    EditText searchEd;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    Unbinder unbinder;

    ISearchListener iSearchListener;
    /**
     * Never null, because show maps a null key to an empty one. It is read by onCreateView and
     * overwritten with the trimmed text on each search.
     */
    String searchKey = "";

    public static SearchActivity newInstance(ISearchListener iSearchListener) {
        SearchActivity searchActivity = new SearchActivity();
        searchActivity.iSearchListener = iSearchListener;
        return searchActivity;
    }

    /**
     * Use this instead of the plain show to prefill the box, because onCreateView reads searchKey
     * when the view is built.
     */
    public void show(FragmentManager manager, String tag, String searchKey) {
        this.searchKey = searchKey == null ? "" : searchKey;
        show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        searchEd.setText(searchKey);
        // Puts the cursor after the prefilled text; for "shoe" it sits at index 4.
        searchEd.setSelection(searchEd.getText().length());
        searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    click(searchBtn);
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT: full width, and
            // as tall as the content. This is done in onStart because the dialog's window exists
            // by then.
            getDialog().getWindow().setLayout(-1, -2);
            getDialog().getWindow().setGravity(Gravity.TOP);
        }
    }

    @OnClick({R.id.search_btn, R.id.cancel_btn})
    public void click(View view) {
        if (view.getId() == R.id.search_btn) {
            // Outer spaces are dropped, so "  red  " is sent as "red", and an all-space entry is
            // sent as an empty string.
            searchKey = searchEd.getText().toString().trim();
            if (iSearchListener != null) {
                iSearchListener.search(searchKey);
            }
        }
        // Runs for both buttons, so cancel closes the dialog without calling the listener.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the bound fields are null after this.
        unbinder.unbind();
    }

    public interface ISearchListener {
        void search(String value);
    }
}
