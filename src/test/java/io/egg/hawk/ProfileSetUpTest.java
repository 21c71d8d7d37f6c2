/*
 * Tests the first profile set-up after sign-in. A user created with an empty nickname is sent to
 * InitializationActivity after sign-in. Each test then checks that saving updates both the server
 * record and the locally stored user, or that a refused save changes neither.
 */
package io.egg.hawk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import io.egg.hawk.common.custom.ErrorDialog;
import io.egg.hawk.data.model.Gender;
import io.egg.hawk.data.model.User;
import io.egg.hawk.modules.initialization.InitializationActivity;
import io.egg.hawk.modules.initialization.liveness.LivenessDetectionActivity;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Profile set-up of a newly arrived user: gender, nickname and avatar. */
public class ProfileSetUpTest extends HawkTestCase {
  private static final String PHONE = "13800000001";


  /** A newly arrived user signs in and is routed to profile set-up. */
  private static int newUser() {
    // The empty nickname is what sends sign-in to profile set-up.
    return server().createUser(CC, PHONE, "secret", "", "male", null);
  }

  @Test public void genderAndNicknameAreSavedThenLivenessIsNext() {
    int id = newUser();
    Activity setUp = Ui.follow(InitializationActivity.class, Ui.signIn(PHONE, "secret"));
    Ui.click(setUp, R.id.gender_female);
    Ui.type(setUp, R.id.nickname, "Ann");
    // The menu action saves, and it must both update the server and start the liveness step.
    Ui.clickMenu(setUp);

    assertEquals(LivenessDetectionActivity.class.getName(),
        Ui.awaitStarted(setUp).getComponent().getClassName());
    assertEquals("Ann", server().user(id).get("nickname"));
    assertEquals("female", server().user(id).get("gender"));
    User stored = Ui.app().userPref.get();
    assertEquals("Ann", stored.getNickname());
    assertEquals(Gender.FEMALE, stored.getGender());
  }

  @Test public void emptyNicknameShowsErrorAndSavesNothing() {
    int id = newUser();
    Activity setUp = Ui.follow(InitializationActivity.class, Ui.signIn(PHONE, "secret"));
    Ui.click(setUp, R.id.gender_female);
    Ui.clickMenu(setUp);
    Ui.idle(100);

    ErrorDialog dialog = (ErrorDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("昵称不能为空", ((TextView) dialog.findViewById(R.id.error_message)).getText().toString());
    // The server keeps the gender the user was created with, which proves the female choice was
    // not saved.
    assertEquals("male", server().user(id).get("gender"));
    assertEquals(null, shadowOf(setUp).getNextStartedActivity());
  }

  @Test public void avatarPickedFromGalleryIsUploaded() {
    int id = newUser();
    Activity setUp = Ui.follow(InitializationActivity.class, Ui.signIn(PHONE, "secret"));
    Ui.click(setUp, R.id.avatar);
    ShadowDialog.getLatestDialog().findViewById(R.id.avatar_open_gallery).performClick();
    // The gallery button asks for a permission first, and granting it lets the pick intent start.
    Ui.answerPermissions(setUp, true);

    ShadowActivity.IntentForResult pick = shadowOf(setUp).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
    Uri picked = Uri.parse("content://media/external/images/media/7");
    // The shadow content resolver returns these bytes when the app opens the picked URI.
    shadowOf(setUp.getContentResolver()).registerInputStream(picked,
        new ByteArrayInputStream(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3}));
    shadowOf(setUp).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

    // The test waits first for the upload to set a URL on the server, then for the stored user to
    // carry the same URL.
    await(() -> !"".equals(server().user(id).get("avatar_url")));
    await(() -> server().user(id).get("avatar_url").equals(Ui.app().userPref.get().getAvatarUrl()));
  }
}
