/*
 * Stand-in for the data-binding runtime's DataBindingComponent (com.android.databinding:library is
 * not served): the component handed to the generated bindings.
 */
package android.databinding;

public interface DataBindingComponent {
}
