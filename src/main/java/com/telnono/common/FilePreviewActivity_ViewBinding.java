/*
 * Connects FilePreviewActivity's annotated view fields to views in its layout and clears them
 * again on unbind. readerView is not handled here because the activity builds it itself.
 */
package com.telnono.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FilePreviewActivity_ViewBinding implements Unbinder {
  private FilePreviewActivity target;

  public FilePreviewActivity_ViewBinding(FilePreviewActivity target) {
    // Uses the window's decor view as the root under which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public FilePreviewActivity_ViewBinding(FilePreviewActivity target, View source) {
    this.target = target;

    // Each lookup finds the id and casts it to the field's type. The quoted field name appears in
    // the exception thrown when a required view is missing or of another type.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'progressbar'", ProgressBar.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", FrameLayout.class);
    target.layoutFileInfo = Utils.findRequiredView(source, R.id.layout_file_info, "field 'layoutFileInfo'");
    target.ivFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_file_icon, "field 'ivFileIcon'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
  }

  @Override
  public void unbind() {
    FilePreviewActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.layoutContent = null;
    target.layoutFileInfo = null;
    target.ivFileIcon = null;
    target.tvFileName = null;
  }
}
