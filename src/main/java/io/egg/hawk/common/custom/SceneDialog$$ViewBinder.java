/*
 * ButterKnife binder for SceneDialog. bind finds the scene and error images and the intro text in
 * the source view tree, casts each one to its field type, and wires the ok view to onOkClicked.
 * unbind clears those three fields so that the dialog stops holding its views.
 */
package io.egg.hawk.common.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.hawk.R;

public class SceneDialog$$ViewBinder<T extends io.egg.hawk.common.custom.SceneDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the quoted field when the id is absent, so
    // the dialog layout must contain every bound id.
    view = finder.findRequiredView(source, R.id.scene, "field 'scene'");
    target.scene = (ImageView) finder.castView(view, R.id.scene, "field 'scene'");
    view = finder.findRequiredView(source, R.id.scene_error, "field 'sceneError'");
    target.sceneError = (ImageView) finder.castView(view, R.id.scene_error, "field 'sceneError'");
    view = finder.findRequiredView(source, R.id.scene_intro, "field 'sceneIntro'");
    target.sceneIntro = (TextView) finder.castView(view, R.id.scene_intro, "field 'sceneIntro'");
    view = finder.findRequiredView(source, R.id.ok, "method 'onOkClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.scene = null;
    target.sceneError = null;
    target.sceneIntro = null;
  }
}
