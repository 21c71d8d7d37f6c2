/*
 * Base fragment: onCreate calls the onCreateComponent hook for injection, and onCreateView
 * inflates getLayoutResId's layout and binds views to it, or falls back to Fragment's default view
 * when the id is 0. getComponent gives subclasses the object their host activity supplies, cast to
 * the requested type.
 */
package io.egg.hawk.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import io.egg.hawk.common.function.Supplier;

public abstract class BaseFragment extends Fragment {

    @LayoutRes
    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Requires the host activity to implement Supplier, or the cast throws ClassCastException;
     * Class.cast also throws if the supplied object is not of the requested type, and a detached
     * fragment gets a NullPointerException.
     */
    protected <C> C getComponent(Class<C> componentClasstype) {
        return componentClasstype.cast(((Supplier) getActivity()).get());
    }

    protected void bindViews(final View createdView) {
        ButterKnife.bind(this, createdView);
    }

    protected void onCreateComponent() {    }

    @Override
    public Context getContext() {
        // Returns the host activity, so this is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inject
        onCreateComponent();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {
        int layoutResId = getLayoutResId();
        final View view;
        if (layoutResId != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = inflater.inflate(layoutResId, container, false);
            bindViews(view);
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

}
