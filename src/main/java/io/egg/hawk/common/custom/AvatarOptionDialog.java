/*
 * Offers a choice between taking a photo and picking one from the gallery, each gated by a runtime
 * permission check. onCreate turns each button's clicks into a permission request through
 * RxPermissions. The granted flag goes to onCameraResult or onStorageResult. Each result handler
 * dismisses this dialog, then either starts ImagePicker on the fragment or shows an ErrorDialog
 * naming the denied permissions.
 */
package io.egg.hawk.common.custom;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.egg.hawk.R;
import io.egg.hawk.common.util.ImagePicker;

import java.io.File;

public class AvatarOptionDialog extends Dialog {

  @Bind(R.id.avatar_take_photo)
  Button takePhoto;
  @Bind(R.id.avatar_open_gallery)
  Button openGallery;

  Context context;
  Fragment fragment;
  /**
   * Target file handed to ImagePicker.captureImage when the camera option is granted.
   */
  File photoFile;

  public AvatarOptionDialog(Context context, Fragment fragment, File photoFile) {
    super(context);
    this.context = context;
    this.fragment = fragment;
    this.photoFile = photoFile;
  }

  @OnClick(R.id.avatar_cancel)
  void onCancelClicked() {
    dismiss();
  }

  final void onCameraResult(Boolean granted) {
    // Called once per take-photo click. The flag is true only when the camera permission and both
    // storage permissions are all granted.
    if (granted) {
      ImagePicker.captureImage(fragment, photoFile);
      dismiss();
    } else {
      dismiss();
      showError("相机」和「存储空间");
    }
  }

  void onStorageResult(Boolean granted) {
    if (granted) {
      ImagePicker.pickImage(fragment);
      dismiss();
    } else {
      dismiss();
      showError("存储空间");
    }
  }

  private void showError(String permission) {
    ErrorDialog dialog = new ErrorDialog(context, context.getString(R.string.permission_denied, permission));
    dialog.show();
    // ErrorDialog sets its content view during show(), so the title view can only be found and
    // relabelled after show() returns.
    TextView title = (TextView) dialog.findViewById(R.id.title);
    title.setText(R.string.permission_open);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_avatar_option);
    ButterKnife.bind(this);

    final Window window = getWindow();
    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.CENTER);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // For each click, ensure requests any listed permission not yet granted. It then emits one
    // Boolean that is true only when every listed permission is granted.
    RxView.clicks(takePhoto).compose(RxPermissions
        .getInstance(this.getContext()).ensure(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE))
        .subscribe(this::onCameraResult);

    RxView.clicks(openGallery).compose(RxPermissions
        .getInstance(this.getContext()).ensure(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE))
        .subscribe(this::onStorageResult);
  }
}
