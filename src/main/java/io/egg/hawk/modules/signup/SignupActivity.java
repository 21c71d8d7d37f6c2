/*
 * Hosts the phone sign-up screen: a toolbar whose title serves as the message line, and a
 * SignupFragment placed in main_container. createInjector builds the signup component, which
 * injects this activity and is also returned through get to callers of the Supplier. The fragment
 * configures the toolbar through the ViewCallback methods, which need initToolbar to have run
 * first. onCreate makes sure of that by setting up the toolbar before it adds the fragment.
 */
package io.egg.hawk.modules.signup;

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

public class SignupActivity extends BaseActivity implements Supplier, ViewCallback {
    private Toolbar toolbar;

    protected void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                // The title starts empty; the fragment fills it later through showMessage.
                getSupportActionBar().setTitle(null);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_with_toolbar;
    }

    @Override
    public void showMessage(String message) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();

        // A recreated activity keeps the fragment the fragment manager restored, with what was typed.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, new SignupFragment())
                    .commit();
        }
    }

    @Override
    protected void onCreateComponent() {
        createInjector().injectActivity(this);
    }

    @Override
    public Object get() {
        return createInjector();
    }

    @Override
    public void showBackArrow() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.navi_back);
            // The up arrow is drawn, but its clicks reach onBackPressed through the navigation
            // listener set below.
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar is used without a null check, so the layout must contain toolbar_actionbar.
        toolbar.setNavigationOnClickListener(BackClickListener.create(this));
    }

    void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public void prepareToolbar() {
        // 0 is View.VISIBLE.
        ViewUtils.setVisibility(toolbar, 0);
    }

    public SignupComponent createInjector() {
        return AppInjector.createSignupComponent(this,
                new ActivityModule(this),
                new SignupModule()

        );
    }
}
