/*
 * Dialog showing one user's avatar, gender icon and nickname, with the nickname coloured by
 * gender, in a centred, transparent wrap-content window. Its send-message button opens a
 * conversation with that user and then closes the dialog.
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
import butterknife.OnClick;

import io.egg.hawk.R;
import io.egg.hawk.common.util.AvatarUtils;
import io.egg.hawk.data.model.User;
import io.egg.hawk.modules.conversation.ConversationActivity;

public class UserProfileDialog extends Dialog {
    Context context;
    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.scan_nickname)
    TextView showNickname;
    @Bind(R.id.gender)
    ImageView showGender;

    /**
     * This field is read in onCreate and again on each send-message click, so it must be non-null
     * when the dialog is shown.
     */
    private User user;

    public UserProfileDialog(Context context, User arg) {
        super(context);
        this.context = context;
        this.user = arg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede setContentView, because Android rejects feature requests once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_friend_info);

        // This runs after setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        AvatarUtils.loadUserAvatarLarge(avatar, user);
        showGender.setImageResource(AvatarUtils.getGenderIcon(user.getGender()));
        AvatarUtils.setGenderTextColor(showNickname, user.getGender());
        showNickname.setText(user.getNickname());
    }


    @OnClick(R.id.send_message)
    void onSendMessageClicked() {
        // The numeric id is passed as a string through String.valueOf, and the dialog closes only
        // after the activity start has been requested.
        ConversationActivity.start(context, user.getNickname(), String.valueOf(user.getId()));
        dismiss();
    }
}
