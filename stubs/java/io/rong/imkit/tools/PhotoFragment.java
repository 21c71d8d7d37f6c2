// Stand-in for the chat SDK (io.rong.imkit.tools): full-size photo viewer, not the vendor's code.
package io.rong.imkit.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An ImageView showing a local (file: or content:) photo; remote photos are not fetched. */
public class PhotoFragment extends Fragment {
  public interface PhotoDownloadListener {
    void onDownloaded(Uri uri);

    void onDownloadError();
  }

  private ImageView image;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    image = new ImageView(inflater.getContext());
    return image;
  }

  /** Shows photo and reports onDownloaded(photo); if it cannot be read, shows thumbnail (if any) and reports onDownloadError. */
  public void initPhoto(Uri photo, Uri thumbnail, PhotoDownloadListener listener) {
    Bitmap bitmap = load(photo);
    if (bitmap != null) {
      image.setImageBitmap(bitmap);
      listener.onDownloaded(photo);
      return;
    }
    Bitmap thumb = load(thumbnail);
    if (thumb != null) {
      image.setImageBitmap(thumb);
    }
    listener.onDownloadError();
  }

  private Bitmap load(Uri uri) {
    if (uri == null || !("file".equals(uri.getScheme()) || "content".equals(uri.getScheme()))) {
      return null;
    }
    try (InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
        : getContext().getContentResolver().openInputStream(uri)) {
      return BitmapFactory.decodeStream(in);
    } catch (IOException | RuntimeException e) {
      return null;
    }
  }
}
