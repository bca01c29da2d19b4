/*
 * Passes the strategy picked in the strategy view straight to the tag chaining dialog as its pick
 * strategy. The int is not checked or changed here.
 */
package com.zenrabex.magnify.view;

final class TagChainingStrategyListener implements PickStrategyView.StrategyPickListener {
  private final TagChainingDialogView view;

  private TagChainingStrategyListener(TagChainingDialogView view) {
    this.view = view;
  }

  public static PickStrategyView.StrategyPickListener create(TagChainingDialogView view) {
    return new TagChainingStrategyListener(view);
  }

  @Override
  public void onStrategyPicked(final int strategy) {
    view.setPickStrategy(strategy);
  }
}
