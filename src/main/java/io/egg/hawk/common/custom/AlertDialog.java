/*
 * Shows a centered dialog with no title, holding a description and up to two buttons, and is
 * configured through the nested Builder. The Builder collects texts and actions. build() copies
 * the texts into the dialog's private fields and wraps the actions in listeners that dismiss
 * first. Only onCreate reads those fields, and it runs on the first show(), so everything must be
 * set before showing. onCreate then decides each button's visibility, text and listener.
 */
package io.egg.hawk.common.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.egg.hawk.R;
import io.egg.hawk.common.util.ViewUtils;

import rx.functions.Action0;

public class AlertDialog extends Dialog {

  /**
   * Only Builder.build() sets these. A null value means onCreate leaves that part of the layout as
   * inflated.
   */
  private View.OnClickListener positiveClickListener;
  private View.OnClickListener negativeClickListener;

  private String message;
  private String positiveText;
  private String negativeText;

  @Bind(R.id.tv_description) TextView mDescriptionView;
  @Bind(R.id.btn_negative) Button mNegativeButton;
  @Bind(R.id.btn_positive) Button mPositiveButton;

  public AlertDialog(Context context) {
    super(context);
  }

  public static Builder builder(Context context) {
    return new Builder(context);
  }

  /**
   * onCreate uses this as the fallback listener for a negative button that has text but no
   * listener, and it only dismisses.
   */
  void onDismissClick(View view) {
    dismiss();
  }

  final void onDismissTap(View view) {
    dismiss();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window features must be requested before setContentView, or Android throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_base_no_image);
    // Binding needs the inflated layout, so it follows setContentView. The view fields are null
    // before this.
    ButterKnife.bind(this);

    final Window window = getWindow();
    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.CENTER);
    // Removes the default dialog window background, so only the layout's own drawing shows.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // 设置描述文本
    if (message != null) {
      mDescriptionView.setText(message);
    }

    // 取消按钮
    if (this.negativeText == null && this.negativeClickListener == null) {
      ViewUtils.setVisibility(mNegativeButton, View.GONE);
    } else {
      // A listener without text leaves the button's visibility and text as the layout defines
      // them.
      if (this.negativeText != null) {
        ViewUtils.setVisibility(mNegativeButton, View.VISIBLE);
        mNegativeButton.setText(this.negativeText);
      }
      if (this.negativeClickListener != null) {
        mNegativeButton.setOnClickListener(this.negativeClickListener);
      } else {
        mNegativeButton.setOnClickListener(this::onDismissClick);
      }
    }

    // A dialog from build() always has a positive listener, so this branch always runs for it.
    // With no positive text, the button keeps its inflated visibility and text.
    if (positiveClickListener != null | positiveText != null) {
      if (positiveText != null) {
        ViewUtils.setVisibility(mPositiveButton, View.VISIBLE);
        mPositiveButton.setText(positiveText);
      }
      if (positiveClickListener != null) {
        mPositiveButton.setOnClickListener(positiveClickListener);
      } else {
        mPositiveButton.setOnClickListener(this::onDismissTap);
      }
    } else {
      ViewUtils.setVisibility(mPositiveButton, View.GONE);
    }
  }

  /**
   * build() installs the negative click listener only when a negative text was set, so a dialog
   * with only a positive text hides its negative button.
   */
  public static class Builder {
    private String message;
    private Context context;
    private boolean cancelable = true;

    private String positiveText;
    private String negativeText;

    private Action0 positiveAction;
    private Action0 negativeAction;

    public Builder(Context context) {
      this.context = context;
    }

    /**
     * Dismisses before running the action. The action is read from this builder when the click
     * happens, not copied by build(). A later setNegativeButton on the same builder therefore
     * changes what an already built dialog runs.
     */
    void onNegativeClick(AlertDialog dialog, View v) {
      dialog.dismiss();
      if (this.negativeAction != null) {
        negativeAction.call();
      }
    }

    /**
     * Same order as onNegativeClick: dismiss, then the positive action if one is set.
     */
    void onPositiveClick(AlertDialog dialog, View v) {
      dialog.dismiss();
      if (this.positiveAction != null) {
        positiveAction.call();
      }
    }

    /**
     * Returning true consumes every back key event, so back cannot cancel the dialog. Other keys
     * fall through to default handling.
     */
    static boolean isBackKeyEvent(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
      return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * 设置描述文本
     */
    public Builder setMessageRes(@StringRes int resId) {
      this.message = context.getString(resId);
      return this;
    }

    /**
     * 设置否定按钮的文本及点击事件
     */
    public Builder setNegativeButton(@StringRes int resId, Action0 action) {
      this.negativeText = context.getString(resId);
      this.negativeAction = action;
      return this;
    }

    public Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    /**
     * 对话框是否可以取消
     */
    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public AlertDialog build() {
      final AlertDialog dialog = new AlertDialog(context);

      // The message and texts are copied here, so setter calls made after build() do not change
      // them.
      dialog.message = this.message;
      dialog.positiveClickListener = v -> onPositiveClick(dialog, v);
      dialog.negativeClickListener = negativeText == null ? null : v -> onNegativeClick(dialog, v);
      dialog.positiveText = this.positiveText;
      dialog.negativeText = this.negativeText;

      // With cancelable false, outside touches stop cancelling and the key listener swallows back.
      // With the default true, outside touches cancel and no key listener is set.
      dialog.setCanceledOnTouchOutside(cancelable);
      if (!cancelable) {
        dialog.setOnKeyListener(Builder::isBackKeyEvent);
      }

      return dialog;
    }

    /**
     * 设置否定按钮的文本
     *
     * @param resId String资源的id
     */
    public Builder setNegativeText(@StringRes int resId) {
      // Sets only the text. build() still installs onNegativeClick, which runs any action left
      // from an earlier setNegativeButton.
      this.negativeText = context.getString(resId);
      return this;
    }

    /**
     * 设置肯定按钮的文本及点击事件
     */
    public Builder setPositiveButton(@StringRes int resId, Action0 action) {
      this.positiveText = context.getString(resId);
      this.positiveAction = action;
      return this;
    }

    public Builder setPositiveText(@StringRes int resId) {
      this.positiveText = context.getString(resId);
      return this;
    }
  }
}
