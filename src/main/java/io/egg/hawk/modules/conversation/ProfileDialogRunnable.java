/*
 * A Runnable that, when run, builds and shows a ConversationProfileDialog for the captured context
 * and user.
 */
package io.egg.hawk.modules.conversation;

import android.content.Context;

import io.egg.hawk.common.custom.ConversationProfileDialog;

import io.egg.hawk.data.model.User;

/**
 * Captures the context and user so showing the profile dialog is put off until run()
 * executes.
 */
final class ProfileDialogRunnable implements Runnable {
  private final Context context;
  private final User user;

  private ProfileDialogRunnable(Context context, User user) {
    this.context = context;
    this.user = user;
  }

  public static Runnable create(Context context, User user) {
    return new ProfileDialogRunnable(context, user);
  }

  @Override
  public void run() {
    // Builds a new dialog on every run, so running twice shows two dialogs. Android dialogs must
    // be shown on the main thread.
    new ConversationProfileDialog(context, user).show();
  }
}
