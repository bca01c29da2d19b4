/*
 * Connects TagChainingDialogView to ButterKnife: bind hands target, finder and source to a new
 * TagChainingDialogViewBinder and returns it as the Unbinder.
 */
package com.zenrabex.magnify.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TagChainingDialogView_ViewBinder implements ViewBinder<TagChainingDialogView> {
  @Override public Unbinder bind(Finder finder, TagChainingDialogView target, Object source) {
    return new TagChainingDialogViewBinder<>(target, finder, source);
  }
}
