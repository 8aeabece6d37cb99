/*
 * Stand-in for the data-binding runtime's DynamicUtil (com.android.databinding:library is not
 * served): the unboxing the generated bindings call.
 */
package android.databinding;

public class DynamicUtil {
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }
}
