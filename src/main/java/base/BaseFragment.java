/*
 * Base class for view-binding fragments. onCreateView gets the binding from createBinding, which
 * by default forwards to inflateBinding, and returns its root. onViewCreated then calls the nine
 * empty set-up hooks in a fixed order, and subclasses override the ones they use. The class also
 * owns the loading dialog and builds the status dialogs. Both are shown on the parent fragment
 * manager under tags derived from the class's simple name.
 */
package base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ConfirmDialogFragment;

import com.ys.yunfan.R;

/**
 * Base page: the view comes from createBinding (inflateBinding in some pages), then the set-up
 * hooks run once. The pages name the same hooks differently, so each name is called here; and
 * Android's onResume/onPause/onDestroy run the shrunk E()/C()/y() that the pages override.
 */
public abstract class BaseFragment<T extends ViewBinding> extends a0_2 {
    /**
     * The simple class name serves as the base of tag and of every dialog tag, so each page class
     * gets its own tags.
     */
    public final String W = getClass().getSimpleName();
    public final String tag = W;
    public T binding;
    /** Set by the lifecycle hooks (mCalled). */
    public boolean C;
    public final ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
    public final String dialogTag = W + "_dialog";
    public final app.ui.dialog.MessageDialog loadingDialog = new app.ui.dialog.MessageDialog();

    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return inflateBinding(inflater, container);
    }

    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Returns null by default, so a subclass must override this method or createBinding,
        // because onCreateView calls getRoot on the result.
        return null;
    }

    public void initViewModels() {}

    public void setupViews() {}

    public void initView() {}

    public void initViews() {}

    public void setupView() {}

    public void setupListeners() {}

    public void setListeners() {}

    public void bindListeners() {}

    public void initViewModel() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This cast is unchecked, so the binding returned must really be of type T.
        binding = (T) createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run after super, once for each view creation and in this order, so later hooks
        // can rely on what initViewModels set up.
        initViewModels();
        setupViews();
        initView();
        initViews();
        setupView();
        setupListeners();
        setListeners();
        bindListeners();
        initViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // E runs after the framework's onResume, as C does after onPause and y after onDestroy, so
        // overrides see the fragment already in its new state.
        E();
    }

    public void E() {}

    public void onVisible() {}

    @Override
    public void onPause() {
        super.onPause();
        C();
    }

    public void C() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        y();
    }

    public void y() {}

    /**
     * O, N, k, l, j, o, S and T are short forwards to the Fragment methods they call.
     */
    public final Context O() {
        return requireContext();
    }

    public final FragmentActivity N() {
        return requireActivity();
    }

    public final String k(int resId) {
        return getString(resId);
    }

    public final String l(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public final Resources j() {
        return getResources();
    }

    /** Shows the loading dialog unless it is already showing. */
    public final void showLoading() {
        // The two state checks keep the dialog from being added twice. If the manager rejects the
        // show with IllegalStateException, as happens after state is saved, the show is skipped
        // instead of crashing.
        if (!loadingDialog.o() && !loadingDialog.r()) {
            try {
                loadingDialog.X(getParentFragmentManager(), tag + "_loading");
            } catch (IllegalStateException ignore) {
            }
        }
    }

    public final void dismissLoading() {
        if (loadingDialog.o() || loadingDialog.r()) {
            // Dismisses with both flags false. When neither check is true, it does nothing.
            loadingDialog.U(false, false);
        }
    }

    /** A message dialog with the success or failure icon. */
    public final void showStatus(String message, boolean ok) {
        // A new dialog is built on each call instead of reusing confirmDialog, and showCancel
        // false hides the cancel option.
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.iconResId = ok ? R.drawable.icon_success : R.drawable.icon_failed;
        dialog.title = getString(R.string.app_tips);
        dialog.showCancel = false;
        dialog.message = message;
        try {
            // Shown under the tag plus "_msg". An IllegalStateException from the manager drops the
            // message without any notice.
            dialog.X(getParentFragmentManager(), tag + "_msg");
        } catch (IllegalStateException ignore) {
        }
    }

    public final boolean o() {
        return isAdded();
    }

    public final void S(Intent intent) {
        startActivity(intent);
    }

    public final void T(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
