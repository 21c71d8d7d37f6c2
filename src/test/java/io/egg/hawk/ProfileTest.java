/*
 * Tests editing nickname, gender and avatar from the profile page of settings. A nickname is saved
 * when the field loses focus; gender saves on click; an avatar is picked from the gallery and
 * uploaded. The test then compares the locally stored user with the server record, and one test
 * draws the avatar with native graphics to check its pixels.
 */
package io.egg.hawk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import io.egg.hawk.data.model.Gender;
import io.egg.hawk.data.model.User;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The profile page of settings: nickname, gender and avatar. */
public class ProfileTest extends HawkTestCase {

  @Test public void nicknameAndGenderEditsReachServerAndStoredUser() {
    int id = Ui.signedInUser("13800000001", "Ann", new byte[]{1});
    Activity settings = SettingsUi.open(R.id.profile);
    EditText nickname = (EditText) settings.findViewById(R.id.user_nickname);
    // The field is filled asynchronously, so the test waits for the current nickname before
    // editing it.
    await(() -> "Ann".equals(nickname.getText().toString()));

    nickname.requestFocus();
    nickname.setText("Annie");
    SettingsUi.pressEnter(nickname); // Enter drops the focus, which saves
    await(() -> "Annie".equals(Ui.app().userPref.get().getNickname()));
    // The server is checked only after the stored user changes, which by then implies the save has
    // gone through.
    assertEquals("Annie", server().user(id).get("nickname"));

    Ui.click(settings, R.id.gender_female);
    await(() -> Ui.app().userPref.get().getGender() == Gender.FEMALE);
    assertEquals("female", server().user(id).get("gender"));
  }

  @Test public void emptyNicknameIsRefused() {
    int id = Ui.signedInUser("13800000001", "Ann", new byte[]{1});
    Activity settings = SettingsUi.open(R.id.profile);
    EditText nickname = (EditText) settings.findViewById(R.id.user_nickname);
    nickname.requestFocus();
    nickname.setText("");

    Ui.click(settings, R.id.ll_container); // a tap beside the field drops its focus
    Ui.idle(100);

    assertEquals("昵称不能为空", SettingsUi.dialogText(R.id.error_message));
    // The refused empty name must leave the server nickname unchanged.
    assertEquals("Ann", server().user(id).get("nickname"));
  }

  @Test public void avatarPickedFromGalleryIsUploaded() throws Exception {
    int id = Ui.signedInUser("13800000001", "Ann", new byte[]{1});
    Activity settings = SettingsUi.open(R.id.profile);
    // Unlike set-up, this flow is given storage permissions up front, so no permission prompt
    // appears before the pick.
    shadowOf(Ui.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    File picked = new File(Ui.app().getFilesDir(), "picked.jpg");
    Files.write(picked.toPath(), new byte[]{7, 7, 7});

    Ui.click(settings, R.id.avatar_change);
    SettingsUi.clickInDialog(R.id.avatar_open_gallery);
    ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
    // A file URI stands in for the gallery result, pointing at a file the app can read.
    shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

    await(() -> !"".equals(Ui.app().userPref.get().getAvatarUrl()));
    User stored = Ui.app().userPref.get();
    assertEquals(server().user(id).get("avatar_url"), stored.getAvatarUrl());
  }

  /** An avatar uploaded earlier is fetched from the server and drawn (real pixels, hence NATIVE). */
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Test public void uploadedAvatarIsDrawn() {
    int id = server().createUser(CC, "13800000001", "secret", "Ann", "male", new byte[]{1});
    // The avatar is uploaded through the server API before sign-in. The content type names
    // boundary b, so the multipart body must use that same boundary.
    server().call(id, "POST", "users/avatar", ChatUi.upload(MainUi.faceJpeg()), "multipart/form-data; boundary=b");
    Ui.awaitStarted(Ui.signIn("13800000001", "secret"));
    View avatar = SettingsUi.open(R.id.profile).findViewById(R.id.avatar);
    // The centre pixel turns GRAY only once the grey face image has been downloaded and drawn, so
    // the test polls until it does.
    await(() -> Ui.drawn(avatar).getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2) == Color.GRAY);
  }
}
