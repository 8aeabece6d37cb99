/*
 * Holds @BGABadge(TextView.class) so the badge library's annotation processor generates a
 * badge-capable TextView.
 */
package com.jalvonia.utils;

import android.widget.TextView;

import cn.bingoogolapple.badgeview.annotation.BGABadge;

@BGABadge(TextView.class)
public class BGABadgeInit {
}
