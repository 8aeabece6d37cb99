/*
 * Binds four variables, a Login, an MHomeModel, a Login2 and a HomeBean, to the eight views of
 * layout m_homeactivity through the Android data binding runtime. Setters and change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object's lock, reads just the values whose bits are set and writes them to the
 * matching views. Observable sources reach onFieldChange through registration slots 0 to 5. The
 * static inflate and bind methods are the entry points, and bind checks the root view's tag first.
 */
package com.jalvonia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvinix.HomeBean;
import com.lorvinix.Login;
import com.lorvinix.Login2;
import com.lorvinix.MHomeModel;
import com.jalvonia.R;

public class MHome extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views, so mapBindings gets null for both and
     * maps only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView userNameText;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView loginNameText;
    @NonNull
    private final TextView login2LoginNameText;
    @NonNull
    private final EditText inputEdit;
    @NonNull
    private final ImageView homeImageView;
    @NonNull
    private final ImageView login2ImageView;
    @Nullable
    private Login mLogin;
    @Nullable
    private MHomeModel mMadel;
    @Nullable
    private Login2 mLogin2;
    @Nullable
    private HomeBean mHome;
    /**
     * A single listener is reused across rebinds; executeBindings creates it once and afterwards
     * only swaps the model it forwards to.
     */
    private OnClickListenerImpl mMadelOnVClickAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 login, 0x2 madel, 0x4, 0x8 and 0x10 the Login2 loginName, isShow and imageUrl
     * fields, 0x20 home, 0x40 login2, 0x80, 0x100 and 0x200 the home userName, phone and imageUrl,
     * and 0x400 everything. The value starts at -1, with all bits set, until the constructor's
     * invalidateAll sets it to 0x400.
     */
    private long mDirtyFlags = -1L;

    public MHome(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        // The 8 is the view count. bindings[0] to bindings[7] are then cast to the root layout,
        // four TextViews, the EditText and two ImageViews, in that order, so the layout's binding
        // order must match these casts.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userNameText = (TextView) bindings[1];
        this.userNameText.setTag(null);
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        this.loginNameText = (TextView) bindings[3];
        this.loginNameText.setTag(null);
        this.login2LoginNameText = (TextView) bindings[4];
        this.login2LoginNameText.setTag(null);
        this.inputEdit = (EditText) bindings[5];
        this.inputEdit.setTag(null);
        this.homeImageView = (ImageView) bindings[6];
        this.homeImageView.setTag(null);
        this.login2ImageView = (ImageView) bindings[7];
        this.login2ImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x400 alone already selects every branch in
            // executeBindings, so earlier bits would add nothing.
            this.mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Dispatches by the same ids each setter passes to notifyPropertyChanged; an unknown id
     * changes nothing and returns false. The cast throws ClassCastException if a non-null object
     * has the wrong type for its id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setLogin((Login) variable);
        } else if (10 == variableId) {
            setMadel((MHomeModel) variable);
        } else if (8 == variableId) {
            setLogin2((Login2) variable);
        } else if (3 == variableId) {
            setHome((HomeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLogin(@Nullable Login Login) {
        // Moves slot 0 onto the new Login, so its change notifications reach onChangeLogin in
        // place of the old object's.
        updateRegistration(0, Login);
        this.mLogin = Login;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public Login getLogin() {
        return mLogin;
    }

    public void setMadel(@Nullable MHomeModel Madel) {
        updateRegistration(1, Madel);
        this.mMadel = Madel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public MHomeModel getMadel() {
        return mMadel;
    }

    public void setLogin2(@Nullable Login2 Login2) {
        // No slot watches the Login2 object itself. Its three ObservableFields are registered in
        // slots 2 to 4 during executeBindings, so replacing Login2 is seen through bit 0x40 and
        // field updates through bits 0x4 to 0x10.
        this.mLogin2 = Login2;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public Login2 getLogin2() {
        return mLogin2;
    }

    public void setHome(@Nullable HomeBean Home) {
        // Slot 5 watches the HomeBean, whose callbacks set 0x20 or the per-property bits in
        // onChangeHome.
        updateRegistration(5, Home);
        this.mHome = Home;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public HomeBean getHome() {
        return mHome;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. A true result tells the runtime that a rebind is
        // needed, and false means the notification was ignored.
        switch (localFieldId) {
            case 0:
                return onChangeLogin((Login) object, fieldId);
            case 1:
                return onChangeMadel((MHomeModel) object, fieldId);
            case 2:
                return onChangeLogin2LoginName((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeLogin2IsShow((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeLogin2ImageUrl((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeHome((HomeBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLogin(Login Login, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the Login dirty; any other property
        // id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMadel(MHomeModel Madel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLogin2LoginName(ObservableField<String> Login2LoginName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLogin2IsShow(ObservableField<Boolean> Login2IsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLogin2ImageUrl(ObservableField<String> Login2ImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // field ids: 0 = whole object, 12 = userName, 11 = phone, 6 = imageUrl
    private boolean onChangeHome(HomeBean Home, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so a change arriving mid-bind sets fresh
        // bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Every local starts as null or 0, so a null variable pushes null into its views instead
        // of leaving the old values.
        String loginLoginName = null;
        Login login = this.mLogin;
        View.OnClickListener madelOnClickListener = null;
        View.OnClickListener madelOnVClickListener = null;
        TextWatcher madelTextWatcher = null;
        MHomeModel madel = this.mMadel;
        Login2 login2 = this.mLogin2;
        ObservableField<String> login2LoginName = null;
        String login2LoginNameGet = null;
        ObservableField<Boolean> login2IsShow = null;
        Boolean login2IsShowGet = null;
        int login2ImageVisibility = 0;
        ObservableField<String> login2ImageUrl = null;
        String login2ImageUrlGet = null;
        HomeBean home = this.mHome;
        String homeImageUrl = null;
        String homeUserName = null;
        String homePhone = null;
        // bit 0x400 is set by invalidateAll and forces every binding
        if ((dirtyFlags & 0x401L) != 0L) {
            if (login != null) {
                loginLoginName = login.getLoginName();
            }
        }
        if ((dirtyFlags & 0x402L) != 0L) {
            if (madel != null) {
                madelOnClickListener = madel.onClickListener();
                OnClickListenerImpl impl;
                if (mMadelOnVClickAndroidViewViewOnClickListener == null) {
                    impl = new OnClickListenerImpl();
                    mMadelOnVClickAndroidViewViewOnClickListener = impl;
                } else {
                    impl = mMadelOnVClickAndroidViewViewOnClickListener;
                }
                // setValue returns the impl itself here because madel is non-null; from now on the
                // impl forwards clicks to this model.
                madelOnVClickListener = impl.setValue(madel);
                madelTextWatcher = madel.textWatcher;
            }
        }
        // 0x45c is 0x400 plus the Login2 bits 0x40, 0x4, 0x8 and 0x10. Each inner mask pairs 0x400
        // and 0x40 with one field bit.
        if ((dirtyFlags & 0x45cL) != 0L) {
            if ((dirtyFlags & 0x444L) != 0L) {
                if (login2 != null) {
                    login2LoginName = login2.getLoginName();
                }
                // Re-registers slot 2 on the ObservableField that the current Login2 returns, so
                // later set() calls on that field reach onChangeLogin2LoginName; slots 3 and 4
                // below do the same for isShow and imageUrl.
                updateRegistration(2, login2LoginName);
                if (login2LoginName != null) {
                    login2LoginNameGet = login2LoginName.get();
                }
            }
            if ((dirtyFlags & 0x448L) != 0L) {
                if (login2 != null) {
                    login2IsShow = login2.getIsShow();
                }
                updateRegistration(3, login2IsShow);
                if (login2IsShow != null) {
                    login2IsShowGet = login2IsShow.get();
                }
                // safeUnbox turns a missing Boolean into false, so a null Login2 or a null isShow
                // hides login2ImageView with GONE.
                boolean isShow = DynamicUtil.safeUnbox(login2IsShowGet);
                if ((dirtyFlags & 0x448L) != 0L) {
                    if (isShow) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                login2ImageVisibility = isShow ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x450L) != 0L) {
                if (login2 != null) {
                    login2ImageUrl = login2.getImageUrl();
                }
                updateRegistration(4, login2ImageUrl);
                if (login2ImageUrl != null) {
                    login2ImageUrlGet = login2ImageUrl.get();
                }
            }
        }
        // 0x7a0 joins 0x400, 0x20 and the three HomeBean property bits. Each property is read only
        // when its own bit, 0x20 or 0x400 is set.
        if ((dirtyFlags & 0x7a0L) != 0L) {
            if ((dirtyFlags & 0x620L) != 0L) {
                if (home != null) {
                    homeImageUrl = home.getImageUrl();
                }
            }
            if ((dirtyFlags & 0x4a0L) != 0L) {
                if (home != null) {
                    homeUserName = home.getUserName();
                }
            }
            if ((dirtyFlags & 0x520L) != 0L) {
                if (home != null) {
                    homePhone = home.getPhone();
                }
            }
        }
        if ((dirtyFlags & 0x4a0L) != 0L) {
            TextViewBindingAdapter.setText(this.userNameText, homeUserName);
        }
        if ((dirtyFlags & 0x520L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneText, homePhone);
        }
        if ((dirtyFlags & 0x401L) != 0L) {
            TextViewBindingAdapter.setText(this.loginNameText, loginLoginName);
        }
        if ((dirtyFlags & 0x402L) != 0L) {
            // login2LoginNameText gets its click listener from the model under 0x402 but its text
            // from Login2 under 0x444, so the two update independently.
            this.login2LoginNameText.setOnClickListener(madelOnClickListener);
            this.inputEdit.addTextChangedListener(madelTextWatcher);
            this.homeImageView.setOnClickListener(madelOnVClickListener);
        }
        if ((dirtyFlags & 0x444L) != 0L) {
            TextViewBindingAdapter.setText(this.login2LoginNameText, login2LoginNameGet);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            // Both image views load through the static Login2.setImageUrl, with the URL taken from
            // HomeBean here and from Login2's field below.
            Login2.setImageUrl(this.homeImageView, homeImageUrl);
        }
        if ((dirtyFlags & 0x448L) != 0L) {
            this.login2ImageView.setVisibility(login2ImageVisibility);
        }
        if ((dirtyFlags & 0x450L) != 0L) {
            Login2.setImageUrl(this.login2ImageView, login2ImageUrlGet);
        }
    }


    /**
     * Inflates through DataBindingUtil with the given parent and attach flag, using the default
     * component unless one is passed.
     */
    @NonNull
    public static MHome inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MHome inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MHome) DataBindingUtil.inflate(inflater, R.layout.m_homeactivity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MHome inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MHome inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.m_homeactivity, null, false), bindingComponent);
    }
    @NonNull
    public static MHome bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MHome bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/m_homeactivity_0" is accepted; any other tag, including none,
        // throws a RuntimeException that shows the tag found.
        if (!"layout/m_homeactivity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MHome(bindingComponent, view);
    }

    /**
     * Forwards clicks on homeImageView to the current model's onVClick; executeBindings keeps one
     * instance and swaps its model.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private MHomeModel value;

        public OnClickListenerImpl setValue(MHomeModel value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener rather than one with
            // nothing to forward to.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onVClick(arg0);
        }
    }
}
