/*
 * Dialog that shows a single scene image loaded from a URL with rounded corners, centred in a
 * transparent wrap-content window. When no URL is given, it falls back to an error image and
 * message instead. The URL is stored at construction and read in onCreate, and the ok button
 * dismisses the dialog.
 */
package io.egg.hawk.common.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import io.egg.hawk.R;
import io.egg.hawk.common.util.ViewUtils;

public class SceneDialog extends Dialog {
    Context context;
    @Bind(R.id.scene)
    ImageView scene;
    @Bind(R.id.scene_error)
    ImageView sceneError;
    @Bind(R.id.scene_intro)
    TextView sceneIntro;

    String imageUrl;

    public SceneDialog(Context context, String url) {
        super(context);
        this.context = context;
        this.imageUrl = url;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_scene);

        // Binding needs the views that setContentView inflates, so it cannot run any earlier.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Null and empty URLs both take the error branch. Any other string goes to Picasso, which
        // rounds the corners with an 18dp radius and fits the image to the scene view's measured
        // size.
        if (imageUrl != null && !imageUrl.equals("")) {
            //noinspection deprecation
            Picasso.with(getContext())
                    .load(imageUrl)
                    .transform(new RoundedTransform(ViewUtils.dpToPx(context, 18), 0))
                    .fit()
                    .into(scene);
        } else {
            sceneError.setVisibility(View.VISIBLE);
            sceneIntro.setText(R.string.scene_error);
        }
    }

    @OnClick(R.id.ok)
    void onOkClicked() {
        dismiss();
    }
}
