/*
 * Shows a centered card with no title, holding one user's avatar, nickname and gender icon. These
 * are filled from the User given at construction. All view setup happens in onCreate on the first
 * show(), and avatar loading and gender styling are delegated to AvatarUtils.
 */
package io.egg.hawk.common.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.egg.hawk.R;
import io.egg.hawk.common.util.AvatarUtils;
import io.egg.hawk.data.model.User;

public class ConversationProfileDialog extends Dialog {

  @Bind(R.id.avatar)
  ImageView avatar;
  @Bind(R.id.scan_nickname)
  TextView showNickname;
  @Bind(R.id.gender)
  ImageView showGender;

  private User user;
  Context context;

  public ConversationProfileDialog(Context context, User user) {
    super(context);
    this.context = context;
    // The user must not be null, because onCreate calls its getters without a check.
    this.user = user;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_conversation_info);
    ButterKnife.bind(this);

    final Window window = getWindow();
    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.CENTER);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    AvatarUtils.loadUserAvatarLarge(avatar, user);
    showGender.setImageResource(AvatarUtils.getGenderIcon(user.getGender()));
    // The same getGender() value styles both views: it picks the icon image and the nickname's
    // text color.
    AvatarUtils.setGenderTextColor(showNickname, user.getGender());
    showNickname.setText(user.getNickname());
  }
}
