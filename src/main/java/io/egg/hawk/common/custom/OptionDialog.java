/*
 * A centred dialog whose option buttons are added at run time. The constructor inflates the layout
 * and binds the views immediately, so addOption and setTitleText can be chained before show().
 * Each option is a button inflated into the container just above the last child; tapping it runs
 * its Action0 and then dismisses. setTitleText makes the title visible as well as setting its
 * text.
 */
package io.egg.hawk.common.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.egg.hawk.R;
import io.egg.hawk.common.util.ViewUtils;
import rx.functions.Action0;

public class OptionDialog extends Dialog {
    private LayoutInflater inflater;

    public OptionDialog(Context context) {
        super(context);
        // requestWindowFeature has to come before setContentView, because Android refuses window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        inflater = LayoutInflater.from(context);
        setContentView(R.layout.dialog_option);
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public OptionDialog addOption(@StringRes int text, final Action0 action) {
        // The container is passed as parent with attachToRoot false so the button gets layout
        // params suited to it, then it is added at an explicit index. With only cancel present (1
        // child) the first option goes to index 0; with two options plus cancel (3 children) the
        // next goes to index 2, after the existing options.
        Button button = (Button) inflater.inflate(R.layout.view_option_item, mContainer, false);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action runs before dismiss, so it executes while the dialog is still
                // showing.
                action.call();
                OptionDialog.this.dismiss();
            }
        });
        // Options go above the last child (the cancel button)
        mContainer.addView(button, mContainer.getChildCount() - 1);
        return this;
    }

    @Bind(R.id.container)
    ViewGroup mContainer;

    @Bind(R.id.title)
    TextView mTitle;

    public OptionDialog setTitleText(String text) {
        ViewUtils.setVisibility(mTitle, View.VISIBLE);
        mTitle.setText(text);
        return this;
    }

    @OnClick(R.id.cancel)
    void onCancelClicked() {
        dismiss();
    }

}
