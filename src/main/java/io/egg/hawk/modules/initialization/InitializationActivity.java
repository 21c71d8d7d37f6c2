/*
 * Hosts the first onboarding screen. It installs the toolbar as the action bar, injects itself
 * through an initialization component, and on a fresh start puts NicknameFragment into the main
 * container. As a Supplier and ViewCallback, it lets code holding it get a component, set the
 * toolbar title, flatten the toolbar, or show a back arrow that leads to onBackPressed.
 */
package io.egg.hawk.modules.initialization;

import android.content.Context;
import android.content.Intent;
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
import io.egg.hawk.modules.initialization.nickname.NicknameFragment;

public class InitializationActivity extends BaseActivity implements Supplier, ViewCallback {

    /**
     * With clearTask true, NEW_TASK plus CLEAR_TASK wipes the current task so this screen becomes
     * its only activity; CLEAR_TASK has an effect only together with NEW_TASK.
     */
    public static void launch(Context context, boolean clearTask) {
        Intent intent = new Intent(context, InitializationActivity.class);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private Toolbar toolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_with_toolbar;
    }

    @Override
    public void showMessage(String msg) {
        // The action bar exists only once initToolbar has found the toolbar; before that, or
        // without a toolbar, the title change is skipped.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(msg);
        }
    }

    @Override
    protected void onCreateComponent() {
        createComponent().inject(this);
    }

    @Override
    public Object get() {
        // Returns whatever createComponent yields, typed as Object for Supplier callers.
        return createComponent();
    }

    @Override
    public void showBackArrow() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.navi_back);
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Needs initToolbar to have set toolbar first; a tap then goes through BackClickListener
        // to navigateBack.
        toolbar.setNavigationOnClickListener(BackClickListener.create(this));
    }

    @Override
    public void prepareToolbar() {
        ViewUtils.setElevation(toolbar, 0);
    }

    public InitializationComponent createComponent(){
        return AppInjector.initializationComponent(this,
                new ActivityModule(this),new InitializationModule());
    }

    protected void initToolbar(){
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null){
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
                    .replace(R.id.main_container, new NicknameFragment())
                    .commit();
        }
    }

    void navigateBack(View view) {
        onBackPressed();
    }
}
