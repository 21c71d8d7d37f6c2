package io.egg.hawk.modules.signin;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import io.egg.hawk.AppInjector;
import io.egg.hawk.R;
import io.egg.hawk.common.base.BaseActivity;
import io.egg.hawk.common.function.Supplier;
import io.egg.hawk.common.util.ViewUtils;
import io.egg.hawk.modules.ActivityModule;
import io.egg.hawk.modules.ViewCallback;

/**
 * Hosts the sign-in fragment. get() hands out the component the fragment injects itself from.
 */
public class SigninActivity extends BaseActivity implements Supplier, ViewCallback {
    private Toolbar toolbar;

    @Override
    public void showMessage(String message) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(message);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_with_toolbar;
    }

    @Override
    protected void onCreateComponent() {
        getComponent().injectActivity(this);
    }

    @Override
    public Object get() {
        return getComponent();
    }

    @Override
    public void showBackArrow() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.navi_back);
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A tap on the navigation arrow goes to navigateBack, which behaves like the back key.
        toolbar.setNavigationOnClickListener(BackNavigationListener.create(this));
    }

    @Override
    public void prepareToolbar() {
        ViewUtils.setVisibility(toolbar, View.VISIBLE);
    }

    public SigninComponent getComponent() {
        // Both onCreateComponent and get() go through here.
        return AppInjector.createSigninComponent(this, new ActivityModule(this), new SigninModule());
    }

    protected void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                // Clears the default title so the fragment can set its own through showMessage.
                getSupportActionBar().setTitle(null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar must be set up before the fragment's view is created, because the fragment
        // then calls showMessage and showBackArrow, which use the action bar and the toolbar field.
        initToolbar();
        // A recreated activity keeps the fragment the fragment manager restored, with what was typed.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new SigninFragment()).commit();
        }
    }

    void navigateBack(View view) { onBackPressed(); }
}
