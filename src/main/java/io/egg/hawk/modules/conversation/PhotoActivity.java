/*
 * Shows one photo through the PhotoFragment in its layout, taking the image URI from the "photo"
 * extra and an optional one from the "thumbnail" extra.
 */
package io.egg.hawk.modules.conversation;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import io.egg.hawk.R;
import io.rong.imkit.tools.PhotoFragment;

public class PhotoActivity extends AppCompatActivity {
  PhotoFragment photoFragment;
  Uri photoUri, downloadedUri;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.de_ac_photo);

    photoFragment = (PhotoFragment) getSupportFragmentManager().findFragmentById(R.id.photo_fragment);

    Uri photo = getIntent().getParcelableExtra("photo");
    Uri thumbnailPhoto = getIntent().getParcelableExtra("thumbnail");

    this.photoUri = photo;
    // Without a "photo" extra, the fragment is never initialised and the screen stays empty.
    if (photoUri != null) {
      photoFragment.initPhoto(photo, thumbnailPhoto, new PhotoFragment.PhotoDownloadListener() {
        @Override public void onDownloadError() {
        }

        // Records the URI of a finished download; download errors are ignored.
        @Override public void onDownloaded(Uri resUri) {
          downloadedUri = resUri;
        }
      });
    }
  }
}
