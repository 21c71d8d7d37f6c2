/*
 * Base activity whose onCreate passes any intent extras to readExtras, runs the framework's
 * creation, then calls the subclass's onCreateComponent, which must set the injected component.
 * After that, a non-zero getLayoutResId is inflated into the view group that
 * component.findContentView returns, and views are bound. A layout id of 0 skips both inflation
 * and binding, and no content view is set here.
 */
package io.egg.hawk.common.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import io.egg.hawk.common.util.AnalyticsUtils;
import io.egg.hawk.modules.AppListener;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    AppListener component;

    @LayoutRes
    protected int getLayoutResId() {
        return 0;
    }

    protected void readExtras(@NonNull final Bundle extras) {

    }

    protected void bindViews() {
        ButterKnife.bind(this);
    }

    protected abstract void onCreateComponent();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so readExtras runs before any state is restored
        // or any view exists; it is not called when the intent has no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            readExtras(extras);
        }
        super.onCreate(savedInstanceState);

        onCreateComponent();
        AnalyticsUtils.startAppsee();

        // A null component means onCreateComponent did not inject this activity, so creation stops
        // with an exception before any layout is inflated.
        if (component == null) {
            throw new IllegalStateException("No injection happened. Add component.inject(this) in onCreateComponent() implementation.");
        }

        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            final LayoutInflater layoutInflater = getLayoutInflater();
            final ViewGroup viewGroup = component.findContentView(this);

            layoutInflater.inflate(layoutResId, viewGroup);
            bindViews();
        }
    }
}
