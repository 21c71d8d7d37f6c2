/*
 * The fragment starts a capture or a pick with a file, then forwards its own onActivityResult here
 * with the same file. A camera result is already in that file; a gallery result is copied into it
 * from the returned content Uri. On success the fragment's onActivityResult is called again with
 * REQUEST_IMAGE and the file's Uri. This method ignores that request code, so forwarding every
 * result here does not loop.
 */
package io.egg.hawk.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the camera or picks one from the gallery into a file. Either way the
 * fragment then receives the final image in that file as the result of REQUEST_IMAGE.
 */
public final class ImagePicker {
  public static final int REQUEST_CAPTURE = 1;
  public static final int REQUEST_PICK = 2;
  public static final int REQUEST_IMAGE = 3;

  private ImagePicker() {
  }

  public static File getTempImageFile(Context context) {
    // The name is fixed within the cache folder, so each new picture overwrites the last.
    return new File(context.getCacheDir(), "avatar.jpg");
  }

  public static void captureImage(Fragment fragment, File file) {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
    fragment.startActivityForResult(intent, REQUEST_CAPTURE);
  }

  public static void pickImage(Fragment fragment) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("image/*");
    fragment.startActivityForResult(intent, REQUEST_PICK);
  }

  public static void handleActivityResult(int requestCode, int resultCode, Intent data, File file,
      Fragment fragment) {
    if (resultCode != Activity.RESULT_OK || (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK)) {
      return;
    }
    if (requestCode == REQUEST_PICK) {
      // A cancelled pick, a result without a Uri, or a failed copy stops here, and no
      // REQUEST_IMAGE is delivered.
      if (data == null || data.getData() == null || !copy(fragment.getContext(), data.getData(), file)) {
        return;
      }
    }
    fragment.onActivityResult(REQUEST_IMAGE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
  }

  private static boolean copy(Context context, Uri source, File file) {
    try (InputStream in = context.getContentResolver().openInputStream(source);
         OutputStream out = new FileOutputStream(file)) {
      byte[] buffer = new byte[8192];
      // The loop stops when read returns -1 at end of stream.
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
      return true;
    } catch (IOException | NullPointerException e) {
      return false;
    }
  }
}
