package io.egg.hawk.common.base;

import android.support.v4.app.FragmentActivity;

import io.egg.hawk.common.LoadToast;
import io.egg.hawk.common.custom.ErrorDialog;

import javax.inject.Inject;

/**
 * loadToast is set only when the subclass injects in onCreateComponent; until then onShowLoading and
 * onDismissLoading throw NullPointerException.
 */
public class ErrorHandlingFragment extends BaseFragment implements ErrorView {

    @Inject
    LoadToast loadToast;

    @Override
    public void showError(final String message) {
        // This is null if called while detached.
        final FragmentActivity activity = getActivity();
        new ErrorDialog(activity, message).show();
    }

    @Override
    public void onShowLoading() {
        loadToast.show();
    }

    @Override
    public void onDismissLoading() {
        loadToast.hideDelayed();
    }

}
