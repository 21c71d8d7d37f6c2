/*
 * Requests the record-audio permission for ConversationActivity and reports the outcome back to
 * it: onRecordAudioGranted when granted, showPermissionDenied otherwise. Request code 0 links the
 * request made here to the result handled in onPermissionResult.
 */
package io.egg.hawk.modules.conversation;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

final class ConversationPermissions {
  private static final String[] RECORD_AUDIO_PERMISSIONS = new String[] {
      Manifest.permission.RECORD_AUDIO
  };

  static void requestRecordAudio(ConversationActivity activity) {
    // If the permission is already held, the granted callback runs at once and no system prompt
    // appears.
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, RECORD_AUDIO_PERMISSIONS)) {
      activity.onRecordAudioGranted();
    } else {
      ActivityCompat.requestPermissions(activity,
          RECORD_AUDIO_PERMISSIONS, 0);
    }
  }

  static void onPermissionResult(ConversationActivity activity, int requestCode, int[] grantResults) {
    // Results for any request code other than 0 are ignored.
    switch (requestCode) {
      case 0: {
        // For apps targeting below M, grantResults is not consulted; the permission actually held
        // decides, and a missing one counts as denied.
        if (permissions.dispatcher.PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M &&
            !permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, RECORD_AUDIO_PERMISSIONS)) {
          activity.showPermissionDenied();
        } else if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
          activity.onRecordAudioGranted();
        } else {
          activity.showPermissionDenied();
        }
        break;
      }
    }
  }
}
