/*
 * Screen for creating or editing one scheduled post: the user picks an image, sets a date and
 * time, writes a caption and can request suggested tags by sending the photo for analysis.
 * onCreate loads a post passed in the intent, or for a new post sets the timing view from
 * DateUtil.getOneHourAhead(). It then wires throttled click streams, the caption watcher,
 * debounced text events and the tag listener. Done saves through RealmContentStore, schedules the
 * alarm through AlarmScheduler and posts an EventBus event, while purchase and activation events
 * from the bus restart analysis. The flags tagsLayoutShown and hasUnsavedChanges decide what back
 * does, and every exit path clears them before calling onBackPressed.
 */
package com.zenrabex.magnify.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenrabex.magnify.R;
import com.zenrabex.magnify.alarm.AlarmScheduler;
import com.zenrabex.magnify.api.ApiResponse;
import com.zenrabex.magnify.api.AutoSuggestResponse;
import com.zenrabex.magnify.data.AppPreferences;
import com.zenrabex.magnify.data.RealmContentStore;
import com.zenrabex.magnify.events.BuyPackEvent;
import com.zenrabex.magnify.events.BuyProEvent;
import com.zenrabex.magnify.events.ProPurchasedEvent;
import com.zenrabex.magnify.events.PackActivationEvent;
import com.zenrabex.magnify.events.ProActivationEvent;
import com.zenrabex.magnify.events.SavedPostAddedEvent;
import com.zenrabex.magnify.events.SavedPostRemovedEvent;
import com.zenrabex.magnify.events.SavedPostUpdatedEvent;
import com.zenrabex.magnify.callbacks.ApiRepository;
import com.zenrabex.magnify.model.Pack;
import com.zenrabex.magnify.model.Post;
import com.zenrabex.magnify.model.Signature;
import com.zenrabex.magnify.model.TagChainingSettings;
import com.zenrabex.magnify.util.AnalyticsHelper;
import com.zenrabex.magnify.util.ClipboardUtils;
import com.zenrabex.magnify.util.DateUtil;
import com.zenrabex.magnify.util.SnackbarHelper;
import com.zenrabex.magnify.view.AnalyzeButton;
import com.zenrabex.magnify.view.BuyPackDialogView;
import com.zenrabex.magnify.view.BuyProDialogView;
import com.zenrabex.magnify.view.MontserratEditText;
import com.zenrabex.magnify.view.PickCategoryDialogView;
import com.zenrabex.magnify.view.PostTimingView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.originqiu.library.EditTag;

public class EditPostActivity extends AppCompatActivity {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.postImage)
    ImageView mPostImage;

    @BindView(R.id.pickPhotoLayout)
    RelativeLayout mPickPhotoLayout;

    @BindView(R.id.postTimingView)
    PostTimingView mPostTimingView;

    @BindView(R.id.postContent)
    MontserratEditText mPostContent;

    @BindView(R.id.analyzePhotoButton)
    AnalyzeButton mAnalyzePhotoButton;

    @BindView(R.id.removeTagButton)
    ImageView mRemoveTagButton;

    @BindView(R.id.tagsLayout)
    CardView mTagsLayout;

    @BindView(R.id.tags)
    EditTag mTags;

    @BindView(R.id.doneFab)
    FloatingActionButton mDoneFab;

    @BindView(R.id.deleteButton)
    ImageView mDeleteButton;

    @BindView(R.id.outerNestedScrollView)
    NestedScrollView mOuterNestedScrollView;

    /**
     * Package-private so EditPostCategoryCallback can dismiss the picker; it is reassigned on each
     * showCategoryPicker call.
     */
    AlertDialog categoryDialog;

    private RealmContentStore postStorage;
    private AlarmScheduler alarmScheduler;
    private AlertDialog buyProDialog;
    private AlertDialog buyPackDialog;
    private ApiRepository photoAnalyzer;
    private AppPreferences userPrefs;
    /**
     * Non-null means tags are already available, so the analyze button reveals them instead of
     * analyzing again. It is rebuilt from a loaded post's tags and cleared on a failed analysis or
     * a newly picked photo.
     */
    private AutoSuggestResponse photoAnalysis;

    /**
     * Path of the chosen image; null until a post is loaded or a photo is picked, and
     * onDoneClicked refuses to save while it is null or empty.
     */
    private String imagePath;
    /**
     * Id of the loaded post, used by update and delete; stays null when no post was passed in.
     */
    private String postId;
    private boolean isEditMode = false;
    /**
     * Package-private because EditPostTextWatcher sets it on every caption change; while true,
     * back opens the save-changes dialog.
     */
    boolean hasUnsavedChanges = false;
    /**
     * True from the first non-empty caption change until the caption has been still for one
     * second; an analysis result that arrives meanwhile holds back its tag reveal.
     */
    private boolean hasTypedText = false;
    private boolean tagsLayoutShown = false;
    /**
     * False only while a finished analysis waits for typing to pause; onTextPaused then reveals
     * the tags and sets it back to true.
     */
    private boolean pendingTagReveal = true;
    /**
     * Scheduled time of the loaded post, passed to alarmScheduler.cancel on update and delete; it
     * keeps the default 0 when no post was loaded.
     */
    private long postTimeMillis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_post);
        ButterKnife.bind(this);

        postStorage = new RealmContentStore(this);
        alarmScheduler = new AlarmScheduler(this);
        photoAnalyzer = new ApiRepository();
        userPrefs = new AppPreferences(this);

        // EventBus throws when the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters behind the same check.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

        if (getIntent() != null) {
            // Only this extra decides edit mode. A post extra without it is still loaded, but Done
            // then saves a new post instead of updating.
            isEditMode = getIntent().getBooleanExtra("is_in_edit_mode", false);

            if (isEditMode)
                mDeleteButton.setVisibility(View.VISIBLE);

            Post post = getIntent().getParcelableExtra("post");

            if (post != null) {
                postId = post.getPostId();
                mPostTimingView.setTimeInMillis(post.getScheduledTime());
                postTimeMillis = post.getScheduledTime();

                Glide.with(this)
                        .load(post.getImagePath())
                        .into(mPostImage);

                imagePath = post.getImagePath();

                mPostContent.setText(post.getContent());

                // Mode 2 is the mode onPhotoAnalyzed sets when tags exist, and mode 0 the one set
                // when none do. These calls run before setupTagListener, so filling the tags here
                // does not mark the post as changed.
                if (post.getSuggestedTags() != null && !post.getSuggestedTags().isEmpty()) {
                    mAnalyzePhotoButton.setButtonMode(2);
                    mTags.setTagList(post.getSuggestedTags());

                    photoAnalysis = new AutoSuggestResponse();
                    photoAnalysis.setSuggestedTags(post.getSuggestedTags());
                }
                else {
                    mAnalyzePhotoButton.setButtonMode(0);
                }

                // Made visible here for a loaded post and in onActivityResult for a picked photo;
                // both paths set imagePath first.
                mAnalyzePhotoButton.setVisibility(View.VISIBLE);
            }
        }

        mPostTimingView.setActivity(this);

        // A new post opens the date picker straight away, while edit mode keeps the loaded time.
        if (!isEditMode) {
            mPostTimingView.setTimeInMillis(DateUtil.getOneHourAhead());
            mPostTimingView.pickDate();
        }

        // Invalid picks only show a snackbar; only onDateTimeChanged marks the post as changed.
        mPostTimingView.setDateTimeSelectionListener(new PostTimingView.DateTimeSelectionListener() {
            @Override
            public void onInvalidDate() {
                SnackbarHelper.showSnackbar(EditPostActivity.this, mCoordinatorLayout, getString(R.string.past_date));
            }

            @Override
            public void onInvalidTime() {
                SnackbarHelper.showSnackbar(EditPostActivity.this, mCoordinatorLayout, getString(R.string.past_time));
            }

            @Override
            public void onDateTimeChanged() {
                hasUnsavedChanges = true;
            }
        });

        mOuterNestedScrollView.setOnTouchListener(this::onOuterTouch);

        // checkProStatus may start LaunchActivity and call finish(), but onCreate keeps running
        // and the listeners below are still set up.
        checkProStatus();
        setupClickListeners();
        // The watcher is added after the loaded caption was set above, so that setText neither
        // flags unsaved changes nor triggers the keyword shortcut.
        addTextWatcher();
        bindContentObservables();
        setupTagListener();
    }

    /**
     * Returning false leaves the touch to the scroll view, so a touch outside closes the tags card
     * and still scrolls as usual.
     */
    final boolean onOuterTouch(View view, MotionEvent event) {
        if (tagsLayoutShown)
            hideTagsLayout();
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 1783 is the request code passed in onPickPhotoClicked. Only the first result, the read
        // permission, is checked before opening the picker.
        switch (requestCode) {
            case 1783:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    openImagePicker();
                else
                    SnackbarHelper.showSnackbar(this, mCoordinatorLayout, getString(R.string.allow_storage_permission));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case com.sangcomz.fishbun.define.Define.ALBUM_REQUEST_CODE:
                // The picker allows one photo (setPickerCount(1)), so only the first path is used.
                // Clearing photoAnalysis makes the next analyze tap send the new photo instead of
                // revealing the previous tags.
                if (resultCode == RESULT_OK) {
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra(com.sangcomz.fishbun.define.Define.INTENT_PATH);

                    imagePath = selectedPhotos.get(0);
                    photoAnalysis = null;

                    Glide.with(this)
                            .load(imagePath)
                            .into(mPostImage);

                    hasUnsavedChanges = true;

                    mAnalyzePhotoButton.setVisibility(View.VISIBLE);
                    mAnalyzePhotoButton.setButtonMode(0);

                    // Once a photo is picked, the pick area no longer turns touches into clicks,
                    // so the picker cannot be reopened from it.
                    mPickPhotoLayout.setClickable(false);

                    AnalyticsHelper.logEvent("Photo Selected");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Order matters: an open tags card is closed first, then unsaved changes bring up the
        // dialog, and only with both cleared does the activity finish.
        if (tagsLayoutShown)
            hideTagsLayout();
        else if (hasUnsavedChanges)
            showSaveChangesDialog();
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void setupClickListeners() {
        // Each stream keeps the first click in any 500 ms window and drops the rest, so a double
        // tap cannot save, delete or start analysis twice.
        com.jakewharton.rxbinding.view.RxView.clicks(mPickPhotoLayout)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::onPickPhotoClicked);

        com.jakewharton.rxbinding.view.RxView.clicks(mDoneFab)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::onDoneClicked);

        com.jakewharton.rxbinding.view.RxView.clicks(mDeleteButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::showDeleteDialog);

        com.jakewharton.rxbinding.view.RxView.clicks(mAnalyzePhotoButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::onAnalyzePhotoClicked);

        com.jakewharton.rxbinding.view.RxView.clicks(mRemoveTagButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::onRemoveTagClicked);
    }

    /**
     * Both storage permissions must already be granted to open the picker directly; otherwise both
     * are requested, and onRequestPermissionsResult opens the picker on success.
     */
    final void onPickPhotoClicked(Void aVoid) {
        if (ContextCompat.checkSelfPermission(EditPostActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(EditPostActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            openImagePicker();
        else
            ActivityCompat.requestPermissions(EditPostActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1783);
    }

    final void onDoneClicked(Void aVoid) {
        long timeToAlarm = mPostTimingView.getSelectedDateTimeInMillis();
        String postContent = mPostContent.getText().toString();

        // A zero from the timing view is rejected before the image check, so when both the time
        // and the image are missing, only the past date/time message shows.
        if (timeToAlarm == 0)
            SnackbarHelper.showSnackbar(EditPostActivity.this, mCoordinatorLayout, getString(R.string.past_date_time));
        else if (imagePath == null || imagePath.isEmpty())
            SnackbarHelper.showSnackbar(EditPostActivity.this, mCoordinatorLayout, getString(R.string.no_image));
        else {
            HashMap<String, Object> eventMap = new HashMap<>();
            eventMap.put("Time", DateUtil.formatDate(new Date(timeToAlarm)));
            // Tag Count is the number of tags in the tag view at the moment Done is tapped,
            // whether they came from analysis, a loaded post or manual entry.
            eventMap.put("Tag Count", mTags.getTagList().size());

            if (tagsLayoutShown)
                hideTagsLayout();

            if (!isEditMode) {
                // The alarm is scheduled with the id and time returned by storage, not with the
                // local values.
                Post scheduledPost = postStorage.savePost(timeToAlarm, imagePath, postContent, mTags.getTagList());

                /*Create Alarm*/
                alarmScheduler.schedule(scheduledPost.getPostId(), scheduledPost.getScheduledTime());

                org.greenrobot.eventbus.EventBus.getDefault().post(new SavedPostAddedEvent(scheduledPost));

                AnalyticsHelper.logEvent("Post Scheduled", eventMap);
            }
            else {
                Post updatedPost = postStorage.updatePost(postId, timeToAlarm, imagePath, postContent, mTags.getTagList());

                // The alarm is cancelled by the time loaded in onCreate, before the updated post
                // is scheduled at its new time.
                alarmScheduler.cancel(postTimeMillis);
                alarmScheduler.schedule(updatedPost.getPostId(), updatedPost.getScheduledTime());

                org.greenrobot.eventbus.EventBus.getDefault().post(new SavedPostUpdatedEvent(updatedPost));

                AnalyticsHelper.logEvent("Post Updated", eventMap);
            }

            // Clearing the flag lets onBackPressed finish instead of reopening the save dialog;
            // the tags card was already closed above.
            hasUnsavedChanges = false;
            onBackPressed();
        }
    }

    /**
     * Remove leads to deletePost; Cancel only dismisses the dialog.
     */
    final void showDeleteDialog(Void aVoid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.remove).setMessage(R.string.delete_post).setPositiveButton(R.string.remove, this::deletePost)
                .setNegativeButton(R.string.cancel, EditPostActivity::cancelPostDelete).create().show();
    }

    final void deletePost(DialogInterface dialog, int which) {
        postStorage.deletePost(postId);
        alarmScheduler.cancel(postTimeMillis);

        // Storage, alarm and bus subscribers are each updated; the removal event carries a Post
        // built from the id alone.
        org.greenrobot.eventbus.EventBus.getDefault().post(new SavedPostRemovedEvent(new Post(postId)));

        HashMap<String, Object> timeMap = new HashMap<>();
        timeMap.put("Time", DateUtil.formatDate(new Date(postTimeMillis)));
        AnalyticsHelper.logEvent("Post Removed", timeMap);

        // As in onDoneClicked: the panel is closed and the flag cleared, so the screen exits.
        if (tagsLayoutShown)
            hideTagsLayout();
        hasUnsavedChanges = false;
        onBackPressed();
    }

    static void cancelPostDelete(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Three outcomes: existing tags are revealed with no request; a pro user starts analysis with
     * the button in mode 1 and unclickable until onPhotoAnalyzed or the buy-pack dismiss resets
     * it; other users get the buy-pro dialog.
     */
    final void onAnalyzePhotoClicked(Void aVoid) {
        if (photoAnalysis == null) {
            if (userPrefs.isPro()) {
                mAnalyzePhotoButton.setButtonMode(1);
                mAnalyzePhotoButton.setClickable(false);

                analyzePhoto(new File(imagePath));
            }
            else
                showBuyProDialog();
        }
        else
            revealTagsLayout();
    }

    final void onRemoveTagClicked(Void aVoid) {
        showDeleteTagsDialog();
    }

    private void openImagePicker() {
        // Single selection, no camera, and the album closes by itself once the one-photo limit is
        // reached; the result comes back in onActivityResult under FishBun's ALBUM_REQUEST_CODE.
        com.sangcomz.fishbun.FishBun.with(EditPostActivity.this)
                .setAlbumThumnaliSize(150)
                .setActionBarColor(ContextCompat.getColor(EditPostActivity.this, R.color.colorTeal),
                        ContextCompat.getColor(EditPostActivity.this, R.color.colorTealDark))
                .setPickerCount(1)
                .setPickerSpanCount(3)
                .setCamera(false)
                .setActionBarTitle(getString(R.string.select_image))
                .setButtonInAlbumActivity(true)
                .setReachLimitAutomaticClose(true)
                .startAlbum();
    }

    private void addTextWatcher() {
        mPostContent.addTextChangedListener(new EditPostTextWatcher(this));
    }

    private void bindContentObservables() {
        // Two subscriptions on the same caption: the first flags typing on every non-empty change,
        // and the second calls onTextPaused after one second with no change. The debounce is
        // delivered on the main thread because onTextPaused touches views.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(mPostContent)
                .subscribe(this::onTextEntered);

        com.jakewharton.rxbinding.widget.RxTextView.textChanges(mPostContent)
                .debounce(1L, TimeUnit.SECONDS, rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onTextPaused,
                        EditPostActivity::logError);
    }

    final void onTextEntered(CharSequence text) {
        if (text.length() > 0)
            hasTypedText = true;
    }

    /**
     * Example: analysis finishes at 3 s while the user types until 5 s. onPhotoAnalyzed sets
     * pendingTagReveal to false, and at 6 s this method sets mode 2, re-enables the button and
     * reveals the card. With no reveal pending, it only clears hasTypedText.
     */
    final void onTextPaused(CharSequence text) {
        hasTypedText = false;

        if (photoAnalysis != null && !pendingTagReveal) {
            mAnalyzePhotoButton.setButtonMode(2);
            mAnalyzePhotoButton.setClickable(true);

            pendingTagReveal = true;

            revealTagsLayout();
        }
    }

    static void logError(Throwable error) {
        Log.d("EPA", error.toString());
    }

    private void setupTagListener() {
        // Any change in tag count marks the post as changed. The remove button is shown only while
        // the tag view reports its delete button as enabled.
        mTags.setTagListener(new EditTag.TagListener() {
            @Override
            public void onTagCountUpdated(int count) {
                hasUnsavedChanges = true;
            }

            @Override
            public void onToggleDeleteButton(boolean isEnabled) {
                if (isEnabled)
                    mRemoveTagButton.setVisibility(View.VISIBLE);
                else
                    mRemoveTagButton.setVisibility(View.GONE);
            }
        });
    }

    void insertTagShortcut(String tags) {
        // Select the keyword just typed, from the last "magnify" to the end, and paste the tags over it
        String caption = mPostContent.getText().toString();
        mPostContent.setSelection(caption.toLowerCase().lastIndexOf("magnify"), caption.length());

        // The paste replaces the selected range and overwrites whatever the user had copied.
        // Example: in 'Sunset magnifyfood ', the selection runs from 7 to 19 and the paste leaves
        // 'Sunset ' followed by the tags; the paste fires the text watcher again.
        ClipboardUtils.copyText(this, tags);
        mPostContent.performAccessibilityAction(AccessibilityNodeInfo.ACTION_PASTE, null);

        AnalyticsHelper.logEvent("Tags Shortcut Used");
    }

    final void showCategoryPicker(boolean isPro, Signature signature, TagChainingSettings tagSettings) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        PickCategoryDialogView pickCategoryDialogView = new PickCategoryDialogView(this, isPro, new EditPostCategoryCallback(this, signature, tagSettings));
        builder.setView(pickCategoryDialogView);

        // The dialog is stored before it is shown because EditPostCategoryCallback dismisses it
        // through this field.
        categoryDialog = builder.create();
        categoryDialog.show();
    }

    private void showSaveChangesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.save_changes)
                .setMessage(R.string.save_changes_desc)
                .setPositiveButton(R.string.yes, this::saveChangesAndExit)
                .setNegativeButton(R.string.no, this::discardChanges).create().show();
    }

    final void saveChangesAndExit(DialogInterface dialog, int which) {
        hasUnsavedChanges = false;

        // Runs the same path as the done button: performClick reaches the RxView subscription, so
        // onDoneClicked's checks, saving and exit all apply.
        mDoneFab.performClick();
    }

    final void discardChanges(DialogInterface dialog, int which) {
        // Clearing the flag first makes onBackPressed finish the activity instead of showing the
        // save dialog again.
        hasUnsavedChanges = false;

        onBackPressed();
    }

    private void analyzePhoto(File image) {
        // startTime is captured here and passed through the callback so onPhotoAnalyzed can report
        // the duration; the order id from preferences goes with the request.
        long startTime = System.currentTimeMillis();

        AnalyticsHelper.logEvent("Started Photo Analysis");

        photoAnalyzer.analyzePhoto(image, userPrefs.getOrderId(), response -> onPhotoAnalyzed(startTime, response));
    }

    /**
     * A null response, an error status with code 1000, and any other non-success status each clear
     * photoAnalysis. Every case except code 1000 also resets the button to mode 0 and makes it
     * clickable again here.
     */
    final void onPhotoAnalyzed(long startTime, ApiResponse response) {
        if (response != null) {
            photoAnalysis = (AutoSuggestResponse) response;

            if (photoAnalysis.getStatus().equalsIgnoreCase("success")) {
                if (!photoAnalysis.getSuggestedTags().isEmpty()) {
                    long endTime = System.currentTimeMillis();
                    // Whole seconds, truncated: 2700 ms gives 2, which is logged as '2s'.
                    long timeTaken = (endTime - startTime) / 1000;

                    // While the user is typing, the card stays closed and the button keeps mode 1
                    // and stays unclickable until onTextPaused reveals the tags.
                    if (!hasTypedText) {
                        mAnalyzePhotoButton.setButtonMode(2);
                        mAnalyzePhotoButton.setClickable(true);

                        revealTagsLayout();
                    }
                    else
                        pendingTagReveal = false;

                    // The tag list is filled in both reveal cases, and hasUnsavedChanges is set
                    // directly here.
                    mTags.setTagList(photoAnalysis.getSuggestedTags());
                    hasUnsavedChanges = true;

                    HashMap<String, Object> eventMap = new HashMap<>();
                    eventMap.put("Tag Count", photoAnalysis.getSuggestedTags().size());
                    eventMap.put("Time Taken", timeTaken + "s");

                    AnalyticsHelper.logEvent("Photo Analyzed", eventMap);
                }
                else {
                    SnackbarHelper.showSnackbar(EditPostActivity.this, mCoordinatorLayout, getString(R.string.no_suggested_tags));
                    mAnalyzePhotoButton.setButtonMode(0);
                    mAnalyzePhotoButton.setClickable(true);

                    AnalyticsHelper.logEvent("No Tags Suggested");
                }
            }
            else if (photoAnalysis.getStatus().equalsIgnoreCase("error")
                    && photoAnalysis.getErrorCode() == 1000) {
                // The button is left in mode 1 and unclickable; the buy-pack dialog's dismiss
                // listener resets it.
                showBuyPackDialog();
                photoAnalysis = null;

                AnalyticsHelper.logEvent("Photo Pack Exhausted");
            }
            else {
                SnackbarHelper.showSnackbar(EditPostActivity.this, mCoordinatorLayout, getString(R.string.server_error_message));
                mAnalyzePhotoButton.setButtonMode(0);
                mAnalyzePhotoButton.setClickable(true);
                photoAnalysis = null;

                AnalyticsHelper.logEvent("Photo Analysis Failed");
            }
        }
        else {
            SnackbarHelper.showSnackbar(EditPostActivity.this, mCoordinatorLayout, getString(R.string.server_error_message));
            mAnalyzePhotoButton.setButtonMode(0);
            mAnalyzePhotoButton.setClickable(true);
            photoAnalysis = null;

            AnalyticsHelper.logEvent("Photo Analysis Failed");
        }
    }

    private void revealTagsLayout() {
        // The circle grows from the analyze button's centre, taken from its bounds in its parent,
        // to the farthest corner of the tags card. Example: a centre at (100, 50) on a 400×300
        // card gives dx = 300, dy = 250 and a final radius of about 390.5.
        int cx = (mAnalyzePhotoButton.getLeft() + mAnalyzePhotoButton.getRight()) / 2;
        int cy = (mAnalyzePhotoButton.getTop() + mAnalyzePhotoButton.getBottom()) / 2;
        int dx = Math.max(cx, mTagsLayout.getWidth() - cx);
        int dy = Math.max(cy, mTagsLayout.getHeight() - cy);

        float finalRadius = (float) Math.hypot(dx, dy);

        io.codetail.animation.SupportAnimator anim = io.codetail.animation.ViewAnimationUtils.createCircularReveal(mTagsLayout, cx, cy, 0, finalRadius);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(300);
        // The card is made visible before the animation starts, so the growing circle is drawn
        // from the first frame.
        mTagsLayout.setVisibility(View.VISIBLE);
        anim.start();

        // Set as soon as the animation starts, not when it ends, so back or an outside touch can
        // close the card mid-animation.
        tagsLayoutShown = true;
    }

    private void hideTagsLayout() {
        // Same centre and radius as the reveal, but the circle runs from full size down to 0.
        int cx = (mAnalyzePhotoButton.getLeft() + mAnalyzePhotoButton.getRight()) / 2;
        int cy = (mAnalyzePhotoButton.getTop() + mAnalyzePhotoButton.getBottom()) / 2;
        int dx = Math.max(cx, mTagsLayout.getWidth() - cx);
        int dy = Math.max(cy, mTagsLayout.getHeight() - cy);

        float finalRadius = (float) Math.hypot(dx, dy);

        io.codetail.animation.SupportAnimator anim = io.codetail.animation.ViewAnimationUtils.createCircularReveal(mTagsLayout, cx, cy, finalRadius, 0);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(300);
        anim.addListener(new io.codetail.animation.SupportAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                // INVISIBLE rather than GONE keeps the card laid out, so its width and height are
                // still there for the next reveal's radius.
                mTagsLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel() {

            }

            @Override
            public void onAnimationRepeat() {

            }
        });
        anim.start();

        // Cleared straight away, so a second back press during the 300 ms animation goes on to the
        // unsaved-changes check.
        tagsLayoutShown = false;
    }

    private void showDeleteTagsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.remove).setMessage(R.string.delete_selected_tags)
                .setPositiveButton(R.string.remove, this::deleteSelectedTags)
                .setNegativeButton(R.string.cancel, EditPostActivity::cancelTagsDelete).create().show();
    }

    final void deleteSelectedTags(DialogInterface dialog, int which) {
        mTags.removeSelectedTags();
    }

    static void cancelTagsDelete(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public void showBuyProDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(new BuyProDialogView(this, this::onProDialogConfirmed));
        buyProDialog = builder.create();
        buyProDialog.show();

        AnalyticsHelper.logEvent("Buy Pro Dialog Opened");
    }

    /**
     * Only dismisses the dialog and posts BuyProEvent; analysis starts again when a successful
     * ProActivationEvent arrives.
     */
    final void onProDialogConfirmed() {
        buyProDialog.dismiss();

        org.greenrobot.eventbus.EventBus.getDefault().post(new BuyProEvent(true));
    }

    private void showBuyPackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(new BuyPackDialogView(this, this::onPackPurchased));
        buyPackDialog = builder.create();
        buyPackDialog.setOnDismissListener(this::onBuyPackDismissed);
        buyPackDialog.show();

        AnalyticsHelper.logEvent("Buy Pack Dialog Opened");
    }

    final void onPackPurchased(Pack pack) {
        // dismiss() also fires onBuyPackDismissed, so the button returns to mode 0 and becomes
        // clickable even after a purchase; a successful PackActivationEvent then analyzes again.
        buyPackDialog.dismiss();

        org.greenrobot.eventbus.EventBus.getDefault().post(new BuyPackEvent(pack.getSku(), true));
    }

    final void onBuyPackDismissed(DialogInterface dialog) {
        mAnalyzePhotoButton.setButtonMode(0);
        mAnalyzePhotoButton.setClickable(true);
    }

    private void checkProStatus() {
        // Only a non-pro user creating a new post is checked. Example: with 0 stored posts the
        // screen stays open, and with 1 or more it opens LaunchActivity with show_buy_pro and
        // finishes. Edit mode is never redirected.
        boolean userIsPro = userPrefs.isPro();

        if (!isEditMode && !userIsPro) {
            long postsCount = postStorage.countPosts();

            if (postsCount >= 1) {
                Intent launchActivity = new Intent(this, LaunchActivity.class);
                launchActivity.putExtra("show_buy_pro", true);
                startActivity(launchActivity);

                finish();
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onProPurchasedEvent(ProPurchasedEvent event) {
        // Locks the button in mode 1 ahead of the activation event that starts analysis.
        mAnalyzePhotoButton.setButtonMode(1);
        mAnalyzePhotoButton.setClickable(false);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onProActivationEvent(ProActivationEvent proActivationEvent) {
        // The status is compared case-insensitively; on success, the image currently in imagePath
        // is analyzed again.
        if (proActivationEvent.getActivationStatus().equalsIgnoreCase("successful"))
            analyzePhoto(new File(imagePath));
        else
            SnackbarHelper.showSnackbar(this, mCoordinatorLayout, getString(R.string.server_error_message));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onPackActivationEvent(PackActivationEvent packActivationEvent) {
        if (packActivationEvent.getActivationStatus().equalsIgnoreCase("successful"))
            analyzePhoto(new File(imagePath));
        else
            SnackbarHelper.showSnackbar(this, mCoordinatorLayout, getString(R.string.server_error_message));
    }
}
