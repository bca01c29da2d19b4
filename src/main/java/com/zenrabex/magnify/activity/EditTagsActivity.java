/*
 * Provides the screen for creating or editing a named tag category, and sends users without pro
 * access to LaunchActivity instead. onCreate reads an edit-mode flag and an optional Category from
 * the launching intent, then fills the header, the tag editor and an "n/30 Tags" counter. The tag
 * and header listeners set the shared hasChanges flag, and onBackPressed asks whether to save
 * while that flag is set. The throttled done button validates the input, then saves or updates
 * through RealmContentStore, posts an EventBus event, logs analytics and leaves. The popup menu
 * copies the tags to the clipboard or deletes the category.
 */
package com.zenrabex.magnify.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.data.AppPreferences;
import com.zenrabex.magnify.data.RealmContentStore;
import com.zenrabex.magnify.events.SavedCategoryAddedEvent;
import com.zenrabex.magnify.events.SavedCategoryRemovedEvent;
import com.zenrabex.magnify.events.SavedCategoryUpdatedEvent;
import com.zenrabex.magnify.model.Category;
import com.zenrabex.magnify.util.AnalyticsHelper;
import com.zenrabex.magnify.util.ClipboardUtils;
import com.zenrabex.magnify.util.RemoteTagConfig;
import com.zenrabex.magnify.util.SnackbarHelper;
import com.zenrabex.magnify.view.CategoryHeaderEditText;
import com.zenrabex.magnify.view.MontserratTextView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.originqiu.library.EditTag;

public class EditTagsActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

  @BindView(R.id.categoryHeader)
  CategoryHeaderEditText mCategoryHeaderEditText;

  @BindView(R.id.tags)
  EditTag mTags;

  @BindView(R.id.tagCount)
  MontserratTextView mTagCount;

  @BindView(R.id.doneFab)
  FloatingActionButton mDoneFab;

  @BindView(R.id.moreButton)
  ImageView mMoreButton;

  @BindView(R.id.deleteButton)
  ImageView mDeleteButton;

  @BindView(R.id.coordinatorLayout)
  CoordinatorLayout mCoordinatorLayout;

  /**
   * Created in onCreate and used for the duplicate-name check, save, update and delete.
   */
  private RealmContentStore categoryStore;

  /**
   * Comes from the "is_in_edit_mode" extra and chooses update over save in onDoneClicked.
   */
  private boolean isEditMode = false;

  /**
   * Set by tag-count changes and header actions, and cleared before each programmatic
   * onBackPressed so that call leaves instead of prompting again.
   */
  private boolean hasChanges = false;

  private PopupMenu popupMenu;

  /**
   * The name the category had when opened, used as the key for update and delete. It stays null
   * when the intent carries no category.
   */
  private String categoryName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_tags);
    ButterKnife.bind(this);

    categoryStore = new RealmContentStore(this);
    // When the user is not pro, this calls finish(), but the rest of onCreate still runs.
    checkProAccess();

    if (getIntent() != null) {
      isEditMode = getIntent().getBooleanExtra("is_in_edit_mode", false);
      if (isEditMode) {
        mMoreButton.setVisibility(View.VISIBLE);
      }
      Category category = getIntent().getParcelableExtra("category");
      if (category != null) {
        mCategoryHeaderEditText.setCategoryName(category.getCategoryName());
        categoryName = category.getCategoryName();
        // For example, a category with 3 tags shows "3/30 Tags".
        mTagCount.setText(String.valueOf(category.getTags().size()) + "/30 Tags");
        mTags.setTagList(category.getTags());
      }
    }

    mTags.setTagListener(new EditTag.TagListener() {
      @Override
      public void onTagCountUpdated(int count) {
        String tagCount = String.valueOf(count) + "/30 Tags";
        mTagCount.setText(tagCount);
        markDirty();
      }

      @Override
      public void onToggleDeleteButton(boolean show) {
        // Only one of the two buttons is visible at a time: delete is shown while the editor
        // reports it should be, otherwise more is shown.
        if (show) {
          mMoreButton.setVisibility(View.INVISIBLE);
          mDeleteButton.setVisibility(View.VISIBLE);
        } else {
          mDeleteButton.setVisibility(View.INVISIBLE);
          mMoreButton.setVisibility(View.VISIBLE);
        }
      }
    });

    mCategoryHeaderEditText.setActionListener(this::markDirty);

    bindClickListeners();
    // Built up front; onMoreClicked rebuilds it if it is null.
    setupPopupMenu();
  }

  final void markDirty() {
    hasChanges = true;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Returns false for unknown item ids so the click counts as unhandled.
    boolean handled = true;
    switch (item.getItemId()) {
      case R.id.copyTags:
        copyTags();
        break;
      case R.id.deleteTags:
        showDeleteCategoryDialog();
        break;
      default:
        handled = false;
        break;

    }
    return handled;
  }

  @Override
  public void onBackPressed() {
    if (hasChanges) {
      showSaveChangesDialog();
    } else {
      super.onBackPressed();
    }
  }

  // Repeated taps within 500 ms are ignored.
  private void bindClickListeners() {
    com.jakewharton.rxbinding.view.RxView.clicks(mDoneFab).throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe(this::onDoneClicked);
    com.jakewharton.rxbinding.view.RxView.clicks(mMoreButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe(this::onMoreClicked);
    com.jakewharton.rxbinding.view.RxView.clicks(mDeleteButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe(this::onDeleteClicked);
  }

  /**
   * The checks run in order: empty name, then no tags, then a duplicate name against stored and
   * remote categories. The duplicate check runs only when adding. The local categoryName is the
   * header's current text, and the field this.categoryName is the name the category was opened
   * with.
   */
  final void onDoneClicked(Void aVoid) {
    String categoryName = mCategoryHeaderEditText.getCategoryName();

    if (categoryName.isEmpty()) {
      SnackbarHelper.showSnackbar(this, mCoordinatorLayout, getString(R.string.no_category_name));
    } else if (mTags.getTagList().size() == 0) {
      SnackbarHelper.showSnackbar(this, mCoordinatorLayout, getString(R.string.no_tags));
    } else if (!isEditMode && (categoryStore.hasCategory(categoryName) || RemoteTagConfig.isTagCategory(categoryName))) {
      SnackbarHelper.showSnackbar(this, mCoordinatorLayout, getString(R.string.category_present));
    } else {
      HashMap<String, Object> properties = new HashMap<>();
      properties.put("Category Name", categoryName);
      properties.put("Tag Count", mTags.getTagList().size());
      if (!isEditMode) {
        Category category = categoryStore.saveCategory(categoryName, mTags.getTagList());
        org.greenrobot.eventbus.EventBus.getDefault().post(new SavedCategoryAddedEvent(category));
        AnalyticsHelper.logEvent("Tags Added", properties);
      } else {
        // Renaming "Travel" to "Trips" calls updateCategory("Travel", "Trips", tags) and posts the
        // old name alongside the updated category.
        Category updatedCategory = categoryStore.updateCategory(this.categoryName,
            categoryName,
            mTags.getTagList());
        org.greenrobot.eventbus.EventBus.getDefault().post(new SavedCategoryUpdatedEvent(new Category(this.categoryName, null),
            updatedCategory));
        AnalyticsHelper.logEvent("Tags Updated", properties);
      }
      // Cleared first so that onBackPressed closes the screen instead of asking to save again.
      hasChanges = false;
      onBackPressed();
    }
  }

  final void onMoreClicked(Void aVoid) {
    if (popupMenu != null) {
      popupMenu.show();
    } else {
      setupPopupMenu();
      popupMenu.show();
    }
  }

  final void onDeleteClicked(Void aVoid) {
    showDeleteTagsDialog();
  }

  private void setupPopupMenu() {
    popupMenu = new PopupMenu(this, mMoreButton);
    popupMenu.getMenuInflater().inflate(R.menu.menu_edit_tags, popupMenu.getMenu());
    popupMenu.setOnMenuItemClickListener(this);

    // Force the popup menu to show its item icons.
    try {
      Field field = PopupMenu.class.getDeclaredField("mPopup");
      field.setAccessible(true);
      // Gets the private helper object and calls setForceShowIcon on its runtime class.
      Object menuPopupHelper = field.get(popupMenu);
      menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class)
          .invoke(menuPopupHelper, true);
    } catch (Exception e) {
      // The menu is still shown, only without icons.
    }
  }

  private void showDeleteCategoryDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.remove);
    builder.setMessage(R.string.delete_category);
    builder.setPositiveButton(R.string.remove, this::deleteCategory);
    // Cancel only dismisses, so the category and the editor stay unchanged.
    builder.setNegativeButton(R.string.cancel, EditTagsActivity::dismissCategoryDialog);
    AlertDialog alertDialog = builder.create();
    alertDialog.show();
  }

  final void deleteCategory(DialogInterface dialog, int which) {
    // Deletes by the name the category was opened with, even if the header was renamed.
    categoryStore.deleteCategory(categoryName);
    org.greenrobot.eventbus.EventBus.getDefault().post(new SavedCategoryRemovedEvent(new Category(categoryName, null)));
    HashMap<String, Object> properties = new HashMap<>();
    properties.put("Category Name", categoryName);
    // Reports the tag count currently in the editor, not the stored count.
    properties.put("Tag Count", mTags.getTagList().size());
    AnalyticsHelper.logEvent("Tags Removed", properties);
    // Cleared so onBackPressed leaves the screen instead of asking to save the deleted category.
    hasChanges = false;
    onBackPressed();
  }

  static void dismissCategoryDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /**
   * Asks for confirmation before removing the tags selected in the editor.
   */
  private void showDeleteTagsDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.remove);
    builder.setMessage(R.string.delete_selected_tags);
    builder.setPositiveButton(R.string.remove, this::removeSelectedTags);
    builder.setNegativeButton(R.string.cancel, EditTagsActivity::dismissTagsDialog);
    builder.create().show();
  }

  final void removeSelectedTags(DialogInterface dialog, int which) {
    mTags.removeSelectedTags();
  }

  static void dismissTagsDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  // Joins the tags as "#tag " on a background thread and copies the result.
  private void copyTags() {
    // The list is emitted on the io scheduler. After observeOn, formatting, joining and the
    // clipboard copy run on the main thread. For tags ["a", "b"] the copied text is "#a #b " with
    // a trailing space.
    rx.Observable.from(mTags.getTagList())
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .map(EditTagsActivity::formatTag)
        .reduce(EditTagsActivity::joinStrings)
        .subscribe(this::copyToClipboard);
  }

  /**
   * For example, "travel" becomes "#travel ".
   */
  static String formatTag(String tag) {
    return "#" + tag + " ";
  }

  /**
   * The reduce accumulator appends each formatted tag to the text built so far.
   */
  static String joinStrings(String tags, String tag) {
    return tags + tag;
  }

  final void copyToClipboard(String tags) {
    ClipboardUtils.copyText(this, tags);
    SnackbarHelper.showSnackbar(this, mCoordinatorLayout, getString(R.string.copied));
    HashMap<String, Object> properties = new HashMap<>();
    // Logs the header's current text, which can differ from the name the category was opened with.
    properties.put("Category Name", mCategoryHeaderEditText.getCategoryName());
    properties.put("Tag Count", mTags.getTagList().size());
    AnalyticsHelper.logEvent("Tags Copied", properties);
  }

  private void showSaveChangesDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.save_changes);
    builder.setMessage(R.string.save_changes_desc);
    // Yes saves through the done button's validation path, and No leaves without saving.
    builder.setPositiveButton(R.string.yes, this::onSaveChangesConfirmed);
    builder.setNegativeButton(R.string.no, this::onDiscardChangesConfirmed);
    builder.create().show();
  }

  /**
   * The flag is cleared before the click. If validation then fails, the snackbar shows and the
   * next back press leaves without prompting unless further edits set the flag again.
   */
  final void onSaveChangesConfirmed(DialogInterface dialog, int which) {
    hasChanges = false;
    mDoneFab.performClick();
  }

  final void onDiscardChangesConfirmed(DialogInterface dialog, int which) {
    hasChanges = false;
    // With the flag cleared, this call goes straight to the default back behaviour.
    onBackPressed();
  }

  private void checkProAccess() {
    AppPreferences appPreferences = new AppPreferences(this);
    // The "show_buy_pro" extra asks LaunchActivity to offer the upgrade, and finish() removes this
    // screen from the back stack.
    if (!appPreferences.isPro()) {
      Intent intent = new Intent(this, LaunchActivity.class);
      intent.putExtra("show_buy_pro", true);
      startActivity(intent);
      finish();
    }
  }
}
