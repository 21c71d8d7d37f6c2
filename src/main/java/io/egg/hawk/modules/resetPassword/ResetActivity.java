/*
 * Hosts the password-reset screen. onCreate sets up the toolbar and, on a first start only, puts a
 * ResetFragment into main_container. The activity builds ResetComponent through AppInjector, both
 * to inject itself and, through get, for callers that ask the Supplier for a component. The
 * fragment drives the toolbar through the ViewCallback methods: prepareToolbar shows it,
 * showMessage sets its title and showBackArrow wires the navigation arrow to onBackPressed.
 * initToolbar must run before those calls, because they use the toolbar it stores.
 */
package io.egg.hawk.modules.resetPassword;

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

public class ResetActivity extends BaseActivity implements Supplier, ViewCallback{

    /**
     * Null when the layout has no toolbar_actionbar view; set once, in initToolbar.
     */
    private Toolbar toolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_with_toolbar;
    }

    protected void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                // The title starts empty and is filled later by the fragment through showMessage.
                getSupportActionBar().setTitle(null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        // A recreated activity keeps the fragment the fragment manager restored, with what was typed.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, new ResetFragment())
                    .commit();
        }
    }

    @Override
    protected void onCreateComponent() {
        buildComponent().inject(this);
    }

    @Override
    public Object get() {
        // Calls buildComponent on each request, so every call passes new ActivityModule and
        // ResetModule instances to AppInjector.
        return buildComponent();
    }

    @Override
    public void showBackArrow() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.navi_back);
            // The arrow comes from display-home-as-up while the home button itself stays disabled;
            // the click is handled by the listener set below.
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Needs the toolbar that initToolbar found. This replaces the navigation listener the
        // action bar installed, so a tap on the arrow calls onBackPressed and does not reach
        // onOptionsItemSelected, where the fragment treats any item as a reset request.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked(v);
            }
        });
    }

    @Override
    public void showMessage(String message) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(message);
        }
    }

    @Override
    public void prepareToolbar() {
        ViewUtils.setVisibility(toolbar, View.VISIBLE);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    public ResetComponent buildComponent() {
        return AppInjector.createResetComponent(
                this,
                new ActivityModule(this),
                new ResetModule()
        );
    }
}
