/*
 * Binds an AnalyzeButton's icon and dilating-dots progress bar from the given source by id, so
 * both must exist in the layout. unbind drops only the binder's own reference and leaves the views
 * on the target.
 */
package com.zenrabex.magnify.view;

import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.zenrabex.magnify.R;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

public class AnalyzeButtonBinder<T extends AnalyzeButton> implements Unbinder {
  protected T target;

  public AnalyzeButtonBinder(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string only names the field in the error the lookup raises when the view is
    // missing or of the wrong type.
    target.mAnalyzeIcon = finder.findRequiredViewAsType(source, R.id.analyzeIcon, "field 'mAnalyzeIcon'", ImageView.class);
    target.mAnalyzeProgress = finder.findRequiredViewAsType(source, R.id.analyzeProgress, "field 'mAnalyzeProgress'",
        DilatingDotsProgressBar.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
