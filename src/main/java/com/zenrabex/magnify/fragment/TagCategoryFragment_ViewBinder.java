/*
 * ButterKnife view binder for TagCategoryFragment: bind returns a TagCategoryFragmentUnbinder
 * built from the target fragment, the finder and the source.
 */
package com.zenrabex.magnify.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TagCategoryFragment_ViewBinder implements ViewBinder<TagCategoryFragment> {
  @Override
  public Unbinder bind(Finder finder, TagCategoryFragment target, Object source) {
    return new TagCategoryFragmentUnbinder<>(target, finder, source);
  }
}
