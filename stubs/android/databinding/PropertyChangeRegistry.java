/*
 * Stand-in for the data-binding runtime's PropertyChangeRegistry (com.android.databinding:library
 * is not served): the CallbackRegistry that calls each OnPropertyChangedCallback.
 */
package android.databinding;

public class PropertyChangeRegistry
        extends CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> {

    private static final NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void> NOTIFIER =
            new NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(Observable.OnPropertyChangedCallback callback, Observable sender,
                                             int propertyId, Void arg) {
                    callback.onPropertyChanged(sender, propertyId);
                }
            };

    /**
     * Unlike the library class, this stub has no notifyChange(sender, propertyId) helper.
     */
    public PropertyChangeRegistry() {
        super(NOTIFIER);
    }
}
