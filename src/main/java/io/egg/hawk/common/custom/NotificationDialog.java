/*
 * Shows one Notification as a centred, title-less dialog. The constructor only stores the
 * notification and the optional listener; onCreate inflates the layout, binds the views and fills
 * them from the notification's related user, its place and its content. Tapping the positive
 * button informs the listener and then dismisses. Because the views are filled only in onCreate,
 * the notification's relation and user must be non-null when the dialog is first shown, or that
 * call throws a NullPointerException.
 */
package io.egg.hawk.common.custom;

import android.app.Dialog;
import android.content.Context;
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
import io.egg.hawk.data.model.Notification;
import io.egg.hawk.data.model.User;

public class NotificationDialog extends Dialog {
    private AcceptListener listener;
    private Notification notification;

    public NotificationDialog(Context context, Notification notification, AcceptListener listener) {
        super(context);
        this.notification = notification;
        this.listener = listener;
    }

    @OnClick(R.id.btn_positive)
    void accept() {
        // A null listener is allowed; the dialog still dismisses.
        if (listener != null) {
            listener.onAccept();
        }
        dismiss();
    }

    @Bind(R.id.iv_avatar)
    ImageView mAvatar;

    @Bind(R.id.iv_gender)
    ImageView mGender;

    @Bind(R.id.tv_nickname)
    TextView mNickname;

    @Bind(R.id.tv_place)
    TextView mPlaceName;

    @Bind(R.id.tv_message)
    TextView mMessage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_notification);
        ButterKnife.bind(this);

        Window window = getWindow();
        // The window is sized to wrap the inflated layout and given a fully transparent
        // ColorDrawable, so the layout's own background shows instead of the default dialog frame.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(0));

        ButterKnife.bind(this);


        User user = notification.getRelation().getUser();
        AvatarUtils.loadUserAvatar(mAvatar, user);
        // The user's gender value picks both the gender icon resource and the nickname's text
        // colour, both through AvatarUtils.
        mGender.setImageResource(AvatarUtils.getGenderIcon(user.getGender()));
        AvatarUtils.setGenderTextColor(mNickname, user.getGender());
        mNickname.setText(user.getNickname());
        mPlaceName.setText(notification.getPlace());
        mMessage.setText(notification.getContent());
    }

    public interface AcceptListener {
        void onAccept();
    }
}
