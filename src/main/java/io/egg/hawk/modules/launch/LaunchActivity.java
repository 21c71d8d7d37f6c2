package io.egg.hawk.modules.launch;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import io.egg.hawk.HawkApp;

/**
 * Sets no content view; onCreate only hands this activity to HawkApp.navigateHome.
 */
public class LaunchActivity extends AppCompatActivity{

    private static final String TAG = LaunchActivity.class.getSimpleName();

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HawkApp.navigateHome(this);
    }
}
