/*
 * Binds the tag chaining dialog's info button, tag-limit wheel, strategy picker and its cancel and
 * apply buttons, each looked up by id and type. Its unbind also clears every bound field on the
 * target before dropping the reference. After that, the target no longer holds those views.
 */
package com.zenrabex.magnify.view;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.zenrabex.magnify.R;

public class TagChainingDialogViewBinder<T extends TagChainingDialogView> implements Unbinder {
  protected T target;

  public TagChainingDialogViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mInfoButton = finder.findRequiredViewAsType(source, R.id.infoButton, "field 'mInfoButton'", ImageView.class);
    target.mTagLimitWheelView = finder.findRequiredViewAsType(source, R.id.tagLimitWheelView, "field 'mTagLimitWheelView'",
        WheelView.class);
    // The strategy picker is a custom view type, so the layout must use PickStrategyView or a
    // subclass for this id.
    target.mPickStrategyView = finder.findRequiredViewAsType(source, R.id.pickStrategyView, "field 'mPickStrategyView'",
        PickStrategyView.class);
    target.mCancelButton = finder.findRequiredViewAsType(source, R.id.cancelButton, "field 'mCancelButton'", Button.class);
    target.mApplyButton = finder.findRequiredViewAsType(source, R.id.applyButton, "field 'mApplyButton'", Button.class);
  }

  @Override
  public void unbind() {
    // Releases the bound views, then the target.
    target.mInfoButton = null;
    target.mTagLimitWheelView = null;
    target.mPickStrategyView = null;
    target.mCancelButton = null;
    target.mApplyButton = null;
    // The target is cleared last because the field writes above go through it.
    this.target = null;
  }
}
