/*
 * Stand-in for Tencent push's XGPushClickedResult (the push service is not rebuilt): a clicked
 * notification, with the custom content (JSON) it carried.
 */
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private final String customContent;

    XGPushClickedResult(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult{customContent=" + customContent + "}";
    }
}
