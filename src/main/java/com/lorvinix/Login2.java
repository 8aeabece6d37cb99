/*
 * Holds three observable fields that a bound layout can read and watch, and supplies the static
 * binding adapter for the imageUrl attribute. The adapter has no link to the imageUrl field here;
 * it receives whatever string a layout binds.
 */
package com.lorvinix;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class Login2 {

    /**
     * Public as a field as well as through its getter, so other code can set it directly.
     */
    public final ObservableField<String> loginName = new ObservableField<>();
    private final ObservableField<String> imageUrl = new ObservableField<>();
    private final ObservableField<Boolean> isShow = new ObservableField<>();

    public ObservableField<String> getLoginName() {
        return loginName;
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public ObservableField<Boolean> getIsShow() {
        return isShow;
    }

    /**
     * The binding adapter of the layouts' imageUrl attribute.
     */
    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView imageView, String url) {
        // Glide loads the url in the image view's own context and puts the image into that view
        // each time the bound value is applied.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
