/*
 * Runs the face liveness check. onCreate shows the start illustration and checks the camera
 * permission; once the permission is held, setupOverlay adds the camera overlay fragment, blinks
 * the note and starts a countdown timer. Pressing start cancels the timer, hides the start panel
 * and begins detection. Each library callback is posted to the UI thread, where it either lights
 * the matching step icon or, on the completion value, writes the first frame to face.jpg and
 * uploads it. Back presses are swallowed.
 */
package io.egg.hawk.modules.initialization.liveness;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensetime.stlivenesslibrary.LivenessBridge;
import com.sensetime.stlivenesslibrary.LivenessDetector;
import com.sensetime.stlivenesslibrary.util.DataController;

import io.egg.hawk.AppInjector;
import io.egg.hawk.HawkApp;
import io.egg.hawk.R;
import io.egg.hawk.common.LoadToast;
import io.egg.hawk.common.base.BaseActivity;
import io.egg.hawk.common.custom.AlertDialog;
import io.egg.hawk.common.function.Supplier;
import io.egg.hawk.data.model.Gender;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.interactor.UploadFileInteractor;
import io.egg.hawk.modules.ActivityModule;
import io.egg.hawk.modules.initialization.InitializationComponent;
import io.egg.hawk.modules.initialization.InitializationModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;

import javax.inject.Inject;

@SuppressLint("NewApi")
public class LivenessDetectionActivity extends BaseActivity implements Supplier {

    /**
     * Runs CountdownTask once per second from setupOverlay; startLiveness cancels it and sets it
     * to null.
     */
    Timer countdownTimer;
    int countdown;

    @Inject
    LoadToast loadingHelper;
    @Inject
    AppCompatActivity activity;
    /**
     * Must already hold a user, because showScanStart and showFinishIllustration call getGender on
     * its value.
     */
    @Inject
    com.f2prateek.rx.preferences.Preference<User> userPref;
    @Inject
    com.f2prateek.rx.preferences.Preference<Boolean> featurablePref;
    @Inject
    UploadFileInteractor faceUseCase;

    @Bind(R.id.permission_intro)
    TextView permissionIntro;
    @Bind(R.id.face_detection_permission)
    View permissionView;
    @Bind(R.id.note_text)
    TextView mNoteTextView;
    @Bind(R.id.face_step_1)
    ImageView faceStepOne;
    @Bind(R.id.face_step_2)
    ImageView faceStepTwo;
    @Bind(R.id.face_step_3)
    ImageView faceStepThree;
    @Bind(R.id.face_detection_start)
    View detectionStartView;
    @Bind(R.id.illustration_detection)
    ImageView illustration;
    @Bind(R.id.start_detection)
    Button start;
    @Bind(R.id.face_detection_finish)
    View detectionFinishView;
    @Bind(R.id.scan_ok)
    Button scanOk;
    @Bind(R.id.success)
    ImageView success;

    /**
     * Stays false until startDetection runs; onMotionDetected drops motion callbacks that arrive
     * before then.
     */
    private boolean detecting;
    /**
     * Null until setupOverlay runs, that is, until the camera permission is held; toggleLiveness
     * checks for this.
     */
    LivenessOverlapFragment overlapFragment;

    /**
     * runOnUiThread is used because onMotionDetected changes views; if the caller is already on
     * the UI thread, the runnable runs at once.
     */
    void postLivenessStep(int motion, int step) {
        runOnUiThread(MotionStepRunnable.create(this, motion, step));
    }

    public static void launch(Context context, boolean clearTask) {
        Intent intent = new Intent(context, LivenessDetectionActivity.class);

        // The three motions are sent as one space-separated string under this extra key.
        intent.putExtra("com.sensetime.liveness.motionSequence", "BLINK YAW NOD");

        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    void toggleLiveness(boolean stop) {
        if (overlapFragment == null) return;
        if (stop) overlapFragment.stopLiveness();
        else overlapFragment.startLiveness();
    }

    private String getStringRes(int id) {
        return getResources().getString(id);
    }

    /**
     * Exactly one of the three step icons is lit and the others are reset; a step outside 1 to 3
     * changes only the note text. For example, step 2 lights face_step_2_light and dims icons 1
     * and 3.
     */
    private void showStep(int stringRes, int step) {
        mNoteTextView.setText(getStringRes(stringRes));
        switch (step) {
            case 1: {
                faceStepOne.setImageResource(R.drawable.face_step_1_light);
                faceStepTwo.setImageResource(R.drawable.face_step_2);
                faceStepThree.setImageResource(R.drawable.face_step_3);
                break;
            }
            case 2: {
                faceStepOne.setImageResource(R.drawable.face_step_1);
                faceStepTwo.setImageResource(R.drawable.face_step_2_light);
                faceStepThree.setImageResource(R.drawable.face_step_3);
                break;
            }
            case 3: {
                faceStepOne.setImageResource(R.drawable.face_step_1);
                faceStepTwo.setImageResource(R.drawable.face_step_2);
                faceStepThree.setImageResource(R.drawable.face_step_3_light);
                break;
            }

        }
    }

    final void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    /**
     * The library step is zero-based while showStep counts from 1, so a blink at step 0 lights
     * icon 1 with the face_1 note. Each motion keeps its own note whatever step it arrives at, and
     * unmatched values are ignored.
     */
    final void onMotionDetected(int type, int step) {
        if (!detecting) return;
        if (type == LivenessDetector.Motion.BLINK.getValue()) {
            showStep(R.string.face_1, step + 1);
        } else if (type == LivenessDetector.Motion.NOD.getValue()) {
            showStep(R.string.face_2, step + 1);
        } else if (type == LivenessDetector.Motion.YAW.getValue()) {
            showStep(R.string.face_3, step + 1);
        } else if (type == -2044447951) {
            // detection complete
            onFaceCaptured(overlapFragment.getImageResult(), overlapFragment.getLivenessResult());
        }
    }

    /**
     * Fades the note from invisible to fully shown over one second and back again, repeating
     * forever after a 20 ms start delay.
     */
    private void blinkNote() {
        //闪烁效果
        Animation mAnimation;
        mAnimation = new AlphaAnimation(0.0f, 1.0f);
        mAnimation.setDuration(1000);
        mAnimation.setStartOffset(20);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mNoteTextView.startAnimation(mAnimation);
    }

    /**
     * The flag is set before the first step is posted so that onMotionDetected accepts it; the
     * blink posted at step 0 shows the first note and lights icon 1.
     */
    private void startDetection() {
        detecting = true;
        toggleLiveness(false);
        overlapFragment.resetStatus(true);
        //先做眨眼
        postLivenessStep(LivenessDetector.Motion.BLINK.getValue(), 0);
    }

    /**
     * Shows the start panel; any gender other than FEMALE, null included, gets the male
     * illustration.
     */
    private void showScanStart() {
        Gender gender = userPref.get().getGender();
        detectionStartView.setVisibility(View.VISIBLE);
        if (gender == Gender.FEMALE) illustration.setImageResource(R.drawable.scan_loading_woman);
        else illustration.setImageResource(R.drawable.scan_loading_man);
    }

    /**
     * Shows the finish panel, whose scan_ok button leads home; gender picks the illustration as in
     * showScanStart.
     */
    final void showFinishIllustration() {
        Gender gender = userPref.get().getGender();
        detectionFinishView.setVisibility(View.VISIBLE);
        if (gender == Gender.FEMALE) success.setImageResource(R.drawable.illustration_woman);
        else success.setImageResource(R.drawable.illustration_man);
    }

    /**
     * Shows the permission panel, whose open_setting button rechecks the permission or opens
     * system settings; a fixed label is formatted into the permission_denied text.
     */
    private void showPermissionDenied() {
        permissionView.setVisibility(View.VISIBLE);
        permissionIntro.setText(getString(R.string.permission_denied, "相机"));
    }

    @Override
    protected void onCreateComponent() {
        createComponent().inject(this);
    }

    @Override
    public Object get() {
        return createComponent();
    }

    public InitializationComponent createComponent(){
        return AppInjector.initializationComponent(this,
                new ActivityModule(this),new InitializationModule());
    }

    /**
     * Called once the camera permission is held, from CameraPermissionHelper or openSetting. The
     * callback is registered right after commit, which only schedules the transaction, so at that
     * point the fragment is not yet attached.
     */
    public void setupOverlay() {
        // Add camera surface fragment into its container
        overlapFragment = new LivenessOverlapFragment();
        getFragmentManager().beginTransaction().replace(R.id.overlapFragment, overlapFragment).commit();

        // Set listener
        overlapFragment.registerLivenessDetectCallback(LivenessCallbackListener.create(this));

        blinkNote();
        startCountdown();
    }

    public void onPermissionDenied() {
        showPermissionDenied();
    }

    @Override
    public void onBackPressed() {
        // Prevent back press
    }

    /**
     * ButterKnife.bind must come before the permission check, because a permission already granted
     * leads straight to setupOverlay, which animates mNoteTextView. The library's storage
     * directory is emptied before detection begins.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveness);
        ButterKnife.bind(this);

        CameraPermissionHelper.checkCameraPermission(this);
        showScanStart();
        DataController.deleteFiles(DataController.SDCARD_STORAGE_PATH);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out; OK finishes the activity with the
     * library error code as its result code.
     */
    public void showErrorDialog(int errCode) {
        AlertDialog.builder(this)
                .setMessageRes(R.string.error_quit)
                .setPositiveButton(R.string.action_ok, FinishAction.create(this, errCode))
                .setCancelable(false).build().show();
    }

    /**
     * Only the first frame is written. The upload runs even when frames is null, sending whatever
     * face.jpg then holds; a failed write shows the upload's error dialog instead.
     */
    public void onFaceCaptured(LivenessBridge.CvFinanceFrame[] frames, byte[] livenessResult) {
        File file = new File(getExternalFilesDir(null), "face.jpg");
        if (frames != null) {
            FileOutputStream stream = null;
            try {
                stream = new FileOutputStream(file);
                stream.write(frames[0].getImageBytes());
            } catch (IOException e) {
                e.printStackTrace();
                new FaceUploadSubscriber(this).onError(e);
                return;
            } finally {
                // Closing is tried whether or not the write worked; a failed close is only logged,
                // and the upload still runs.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        loadingHelper.show();
        faceUseCase.uploadFile(file, new FaceUploadSubscriber(this));
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.open_setting)
    void openSetting() {
        // Acts only from M on, where checkSelfPermission exists; on older releases the click does
        // nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int permissionCheck = checkSelfPermission(Manifest.permission.CAMERA);
            // If the user has meanwhile granted access in settings, the panel hides and the
            // overlay starts without a new request.
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                permissionView.setVisibility(View.GONE);
                setupOverlay();
            } else {
                try {
                    // Opens this app's details page in system settings; if no activity handles
                    // that, the general application list opens instead.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                }
            }
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.start_detection)
    void startLiveness() {

        if (null != countdownTimer) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        detectionStartView.setVisibility(View.GONE);
        startDetection();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.scan_ok)
    void finishLiveness() {
        HawkApp.navigateHome(this);
    }

    /**
     * The first tick runs at once and then every 1000 ms, on the Timer's background thread rather
     * than the UI thread.
     */
    public void startCountdown() {
        countdown = 3;
        countdownTimer = new Timer();
        countdownTimer.scheduleAtFixedRate(new CountdownTask(this), 0, 1000);
    }
}
