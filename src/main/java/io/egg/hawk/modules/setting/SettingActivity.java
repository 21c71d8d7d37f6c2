/*
 * Hosts the settings screen: a toolbar activity that puts a SettingFragment in its main container
 * and serves the fragments as both ViewCallback and component Supplier. Fragments call
 * prepareToolbar and showBackArrow, and the back arrow then leads to onBackPressed through
 * NavigationClickListener.
 */
package io.egg.hawk.modules.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import io.egg.hawk.AppInjector;
import io.egg.hawk.R;
import io.egg.hawk.common.base.BaseActivity;
import io.egg.hawk.common.function.Supplier;
import io.egg.hawk.common.util.ViewUtils;
import io.egg.hawk.modules.ActivityModule;
import io.egg.hawk.modules.ViewCallback;

public class SettingActivity extends BaseActivity implements Supplier, ViewCallback {

    private Toolbar toolbar;

    public static void start(final AppCompatActivity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    /**
     * Toolbar navigation clicks behave like the back key, so a profile or friends fragment pushed
     * on the back stack is popped before settings closes.
     */
    void onNavigationClicked(View v) {
        onBackPressed();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_with_toolbar;
    }

    /**
     * Uses the message as the toolbar title, and does nothing when no action bar is set.
     */
    @Override
    public void showMessage(String message) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(message);
        }
    }

    @Override
    protected void onCreateComponent() {
        buildComponent().injectSettingActivity(this);
    }

    /**
     * Builds a new component on each call through buildComponent; nothing is cached in this class.
     */
    @Override
    public Object get() {
        return buildComponent();
    }

    @Override
    public void showBackArrow() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.navi_back);
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The listener is set on every call, and each new one replaces the previous one.
        toolbar.setNavigationOnClickListener(NavigationClickListener.create(this));
    }

    @Override
    public void prepareToolbar() {
        ViewUtils.setVisibility(toolbar, View.VISIBLE);
    }

    /**
     * If the layout has no toolbar, no action bar is set and the toolbar field stays null.
     */
    protected void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(null);
            }
        }
    }

    public SettingComponent buildComponent() {
        return AppInjector.buildSettingComponent(this, new ActivityModule(this), new SettingModule());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is looked up after super.onCreate so that the content view is in place;
        // replace swaps out any fragment already in the container, including one restored after
        // recreation.
        initToolbar();

        SettingFragment settingFragment = new SettingFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, settingFragment).commit();
    }
}
