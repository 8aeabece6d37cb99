/*
 * Stand-in for mlxy.utils' Dev (the utility library of chihane.jdaddressselector, not served).
 */
package mlxy.utils;

import android.content.Context;

public class Dev {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
