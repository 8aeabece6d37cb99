/*
 * Stand-in for bga-badgeview's annotation BGABadge (not in the served 1.1.3 AAR): names the view
 * classes to give a badge. Its processor is not run; the served AAR already holds
 * BGABadgeTextView, the class the code uses.
 */
package cn.bingoogolapple.badgeview.annotation;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface BGABadge {
    Class<? extends View>[] value();
}
