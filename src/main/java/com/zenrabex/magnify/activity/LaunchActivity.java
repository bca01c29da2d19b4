/*
 * Serves as the main screen. It builds the tag pager and tag of the day from remote config, runs
 * in-app billing for a pro unlock and for consumable packs, and walks the user through
 * accessibility, overlay and storage permission prompts. A purchase flows from the billing
 * callback through ApiRepository server calls, whose replies update AppPreferences and, when
 * notifyOnPurchase is set, post activation events. EventBus links it to other screens: it reacts
 * to buy, copy-mode and selected-tag events and posts requests for the selected tags. The isPro
 * field is read from preferences at creation and decides whether tag editing, scheduling and
 * several settings options open or lead to the buy dialog.
 */
package com.zenrabex.magnify.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.gordonwong.materialsheetfab.MaterialSheetFab;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.zenrabex.magnify.R;
import com.zenrabex.magnify.adapter.TagPagerAdapter;
import com.zenrabex.magnify.api.ApiResponse;
import com.zenrabex.magnify.api.RegisterOrderResponse;
import com.zenrabex.magnify.callbacks.ApiRepository;
import com.zenrabex.magnify.data.AppPreferences;
import com.zenrabex.magnify.data.RealmContentStore;
import com.zenrabex.magnify.events.BuyPackEvent;
import com.zenrabex.magnify.events.BuyProEvent;
import com.zenrabex.magnify.events.GetSelectedTagsEvent;
import com.zenrabex.magnify.events.ProPurchasedEvent;
import com.zenrabex.magnify.events.PackActivationEvent;
import com.zenrabex.magnify.events.ClearSelectedTagsEvent;
import com.zenrabex.magnify.events.ProActivationEvent;
import com.zenrabex.magnify.events.SelectedTagsAvailableEvent;
import com.zenrabex.magnify.events.ToggleCopyTagsModeEvent;
import com.zenrabex.magnify.model.AutoSuggestQuota;
import com.zenrabex.magnify.model.Category;
import com.zenrabex.magnify.model.Pack;
import com.zenrabex.magnify.model.Signature;
import com.zenrabex.magnify.model.TagChainingSettings;
import com.zenrabex.magnify.service.RepostService;
import com.zenrabex.magnify.util.AnalyticsHelper;
import com.zenrabex.magnify.util.ClipboardUtils;
import com.zenrabex.magnify.util.DateUtil;
import com.zenrabex.magnify.util.RemoteTagConfig;
import com.zenrabex.magnify.util.SnackbarHelper;
import com.zenrabex.magnify.view.BuyPackDialogView;
import com.zenrabex.magnify.view.BuyProDialogView;
import com.zenrabex.magnify.view.MontserratGradientTextView;
import com.zenrabex.magnify.view.SettingsDialogView;
import com.zenrabex.magnify.view.SheetFloatingActionButton;
import com.zenrabex.magnify.view.SignatureDialogView;
import com.zenrabex.magnify.view.TagChainingDialogView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class LaunchActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * Copy of prefs.isPro() taken in onCreate and set to true only by onProPurchased; license
     * replies and history restores change the stored preference but not this field.
     */
    private boolean isPro = false;
    /**
     * True while the copy FAB stands in for the sheet FAB; onBackPressed reads it to leave that
     * mode before finishing the activity.
     */
    private boolean copyTagsMode = false;
    /**
     * Set from the latest BuyProEvent or BuyPackEvent; purchases started from this screen's own
     * dialogs leave it at its previous value, and while it is true, purchase and activation
     * outcomes are posted back as events.
     */
    private boolean notifyOnPurchase;

    @BindView(R.id.tagOfTheDay) MontserratGradientTextView mTagOfTheDay;
    @BindView(R.id.viewPager) ViewPager mViewPager;
    @BindView(R.id.inkPagerIndicator) InkPageIndicator mInkPageIndicator;
    @BindView(R.id.fabSheet) View mFabSheet;
    @BindView(R.id.overlay) View mOverlay;
    @BindView(R.id.fab) SheetFloatingActionButton mFab;
    @BindView(R.id.fabCopy) FloatingActionButton mFabCopy;
    @BindView(R.id.addTags) LinearLayout mAddTags;
    @BindView(R.id.schedulePost) LinearLayout mSchedulePost;
    @BindView(R.id.settings) LinearLayout mSettings;
    @BindView(R.id.buyPro) LinearLayout mBuyPro;

    @BindView(R.id.coordinatorLayout) CoordinatorLayout mCoordinatorLayout;

    private AppPreferences prefs;
    /**
     * The dialogs are kept in fields because their views' listeners, which fire after create(),
     * need them to dismiss the dialog.
     */
    private AlertDialog settingsDialog;
    private AlertDialog signatureDialog;
    private AlertDialog tagChainingDialog;
    private AlertDialog buyProDialog;
    private AlertDialog buyPackDialog;

    private MaterialSheetFab materialSheet;

    private BillingProcessor billingProcessor;
    /**
     * Checked before starting a purchase from the buy-pro and buy-pack dialogs; when false, those
     * confirm buttons do nothing.
     */
    private boolean billingAvailable;

    private FirebaseRemoteConfig remoteConfig;

    private ApiRepository apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        // Must follow setContentView so the @BindView fields are looked up in the inflated layout.
        ButterKnife.bind(this);

        // EventBus throws if a subscriber is registered twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        apiClient = new ApiRepository();

        // This activity is the billing handler, so onBillingInitialized and the purchase callbacks
        // arrive here once the service is connected.
        billingProcessor = new BillingProcessor(this, getString(R.string.license_key), this);
        billingAvailable = BillingProcessor.isIabServiceAvailable(this);

        prefs = new AppPreferences(this);
        isPro = prefs.isPro();

        // Has to run before the config reads below. Those reads see defaults or earlier activated
        // values, because the fetch started here finishes later.
        setupRemoteConfig();

        String tagOfTheDay = DateUtil.getDayEntry(remoteConfig.getString("tags_of_the_day"));
        mTagOfTheDay.setText(tagOfTheDay);

        mViewPager.setAdapter(new TagPagerAdapter(getSupportFragmentManager(), loadCategories(), isPro));
        mInkPageIndicator.setViewPager(mViewPager);

        materialSheet = new MaterialSheetFab<>(mFab, mFabSheet, mOverlay,
                ContextCompat.getColor(this, R.color.colorWhite),
                ContextCompat.getColor(this, R.color.colorTeal));

        // Onboarding opens first, then a requested buy dialog, then the click listeners and the
        // permission chain.
        showOnboardingIfNeeded();

        showBuyProIfRequested();

        setupClickListeners();

        // Starts the permission chain: accessibility, then overlay, then storage for pro users
        // only.
        checkAccessibilityService();

        startRepostIfPro();
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open sheet, then leaves copy mode and tells the pages to clear
        // their selection, and only otherwise finishes the activity.
        if (materialSheet.isSheetVisible()) {
            materialSheet.hideSheet();
        } else if (copyTagsMode) {
            setCopyTagsMode(false);
            EventBus.getDefault().post(new ClearSelectedTagsEvent());
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // BillingProcessor returns true for results from its own purchase flow and handles them
        // itself; any other result goes to the default handling.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            // 1783 is the request code passed by requestStoragePermissions.
            case 1783:
                // Only the first result, which is the read permission in the requested order, is
                // checked; a denial shows an information dialog and does not ask again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.permission_required)
                            .setMessage(R.string.storage_permission_required)
                            .setPositiveButton(R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss());
                    AlertDialog permissionDialog = builder.create();
                    permissionDialog.show();
                }
                break;
            default:
                break;
        }
    }


    static void dismissPermissionDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }


    @Override
    public void onDestroy() {
        if (billingProcessor != null) {
            billingProcessor.release();
        }

        // Undoes the registration made in onCreate, so the bus no longer delivers events to this
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }


    /**
     * Called on a finished purchase. The pro product is unlocked on the device at once, logged as
     * a Charged event, and then registered and validated with the server. Any other product is
     * treated as a pack: it is sent to the server for verification and consumed only after the
     * server confirms it.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails transactionDetails) {
        String orderId;
        HashMap<String, Object> params;

        if (productId.equals(ClipboardUtils.getProProductId())) {
            onProPurchased();
            showProPurchasedDialog();

            // The order id is preferred; when it is null or empty, the purchase token serves as
            // the identifier instead.
            if (transactionDetails.orderId != null && !transactionDetails.orderId.isEmpty()) {
                orderId = transactionDetails.orderId;
            } else {
                orderId = transactionDetails.purchaseToken;
            }

            params = new HashMap<>();
            params.put("Amount", ClipboardUtils.getAmount(orderId));
            params.put("Charged ID", orderId);
            AnalyticsHelper.logEvent("Charged", params);

            // Only a purchase requested through BuyProEvent with its notify flag set is announced
            // to other screens.
            if (notifyOnPurchase) {
                EventBus.getDefault().post(new ProPurchasedEvent());
            }

            recordStoredPurchase();
        } else {
            if (!transactionDetails.orderId.isEmpty()) {
                orderId = transactionDetails.orderId;
            } else {
                orderId = transactionDetails.purchaseToken;
            }

            params = new HashMap<>();
            params.put("Amount", ClipboardUtils.getAmount(orderId));
            params.put("Charged ID", orderId);
            AnalyticsHelper.logEvent("Charged", params);

            // Packs are not unlocked here; the outcome comes from onPackVerified.
            submitPackPurchase(orderId, productId, transactionDetails.purchaseToken);
        }
    }


    @Override
    public void onBillingError(int i, Throwable throwable) {

    }


    /**
     * Runs after the purchase history is restored. It sets or clears the stored pro flag depending
     * on whether the pro product is among the owned products. The isPro field and the UI stay as
     * they are.
     */
    @Override
    public void onPurchaseHistoryRestored() {
        boolean isPro = false;
        for (String product : billingProcessor.listOwnedProducts()) {
            if (product.equals(ClipboardUtils.getProProductId())) {
                prefs.enablePro();
                isPro = true;
                break;
            }
        }
        if (!isPro) {
            prefs.disablePro();
        }
    }


    /**
     * Once billing is ready, owned purchases are reloaded; for a pro user, the stored order is
     * sent to the server again each time billing initializes.
     */
    @Override
    public void onBillingInitialized() {
        billingProcessor.loadOwnedPurchasesFromGoogle();
        if (isPro) {
            recordStoredPurchase();
        }
    }


    /**
     * Looks up the stored pro transaction and does nothing if there is none. Otherwise it sends
     * two separate requests: registerOrder, whose reply saves the quota and order id, and
     * validatePurchase, whose reply sets or clears the pro flag. onPackVerified calls this again
     * after a pack succeeds.
     */
    private void recordStoredPurchase() {
        TransactionDetails transactionDetails = billingProcessor.getPurchaseTransactionDetails(ClipboardUtils.getProProductId());
        if (transactionDetails != null) {
            String orderId;

            if (transactionDetails.orderId != null && !transactionDetails.orderId.isEmpty()) {
                orderId = transactionDetails.orderId;
            } else {
                orderId = transactionDetails.purchaseToken;
            }

            apiClient.registerOrder(orderId, response -> handleSubscriptionResponse(orderId, response));

            submitPurchaseToServer(transactionDetails);
        }
    }


    /**
     * Handles the registerOrder reply, which is cast to RegisterOrderResponse. A success status
     * with both call counts saves the quota, the order id and the registered mark. A success with
     * either count null saves nothing and posts nothing. A failure status or a null response posts
     * a failed activation when notifyOnPurchase is set.
     */
    final void handleSubscriptionResponse(String orderId, ApiResponse response) {
        if (response != null) {
            RegisterOrderResponse registerOrderResponse = (RegisterOrderResponse) response;
            if (registerOrderResponse.getStatus().equalsIgnoreCase("success")) {
                if (registerOrderResponse.getAvailableCalls() != null && registerOrderResponse.getUsedCalls() != null) {
                    AutoSuggestQuota autoSuggestQuota =
                            new AutoSuggestQuota(registerOrderResponse.getAvailableCalls(), registerOrderResponse.getUsedCalls());
                    prefs.saveCallQuota(autoSuggestQuota);

                    prefs.saveOrderId(orderId);
                    prefs.markOrderRegistered();

                    if (notifyOnPurchase) {
                        EventBus.getDefault().post(new ProActivationEvent("successful"));
                    }
                }
            } else {
                if (notifyOnPurchase) {
                    EventBus.getDefault().post(new ProActivationEvent("failed"));
                }
            }
        } else {
            if (notifyOnPurchase) {
                EventBus.getDefault().post(new ProActivationEvent("failed"));
            }
        }
    }


    private void submitPurchaseToServer(TransactionDetails transactionDetails) {
        if (transactionDetails != null) {
            apiClient.validatePurchase(getPackageName(), transactionDetails.productId, transactionDetails.purchaseToken,
                    this::applyLicenseResponse);
        }
    }


    /**
     * A null response leaves the stored flag as it is; any status other than success, compared
     * without regard to case, clears pro.
     */
    final void applyLicenseResponse(ApiResponse response) {
        if (response != null) {
            if (response.getStatus().equalsIgnoreCase("success")) {
                prefs.enablePro();
            } else {
                prefs.disablePro();
            }
        }
    }


    /**
     * The server request carries the pro order id that handleSubscriptionResponse stored,
     * alongside the pack's own order id, SKU and token.
     */
    private void submitPackPurchase(String orderId, String packSKU, String purchaseToken) {
        apiClient.applyPack(prefs.getOrderId(), orderId, getPackageName(), packSKU, purchaseToken,
                response -> onPackVerified(packSKU, response));
    }


    /**
     * On success, the pack is announced, the pro order is registered again, a dialog is shown, and
     * the pack is consumed on a new thread rather than the UI thread, which lets the same SKU be
     * bought again. On failure nothing is consumed.
     */
    final void onPackVerified(String packSKU, ApiResponse response) {
        if (response != null) {
            if (response.getStatus().equalsIgnoreCase("success")) {
                if (notifyOnPurchase) {
                    EventBus.getDefault().post(new PackActivationEvent("successful"));
                }

                recordStoredPurchase();

                showPackPurchasedDialog();

                new Thread(() -> consumePurchase(packSKU)).start();
            } else {
                if (notifyOnPurchase) {
                    EventBus.getDefault().post(new PackActivationEvent("failed"));
                }
            }
        } else {
            if (notifyOnPurchase) {
                EventBus.getDefault().post(new PackActivationEvent("failed"));
            }
        }
    }


    final void consumePurchase(String productId) {
        billingProcessor.consumePurchase(productId);
    }


    private void setupClickListeners() {
        // throttleFirst passes the first click and drops any others within 500 ms, so a double tap
        // opens only one dialog or screen.
        com.jakewharton.rxbinding.view.RxView.clicks(mBuyPro).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(this::onBuyProClicked);

        com.jakewharton.rxbinding.view.RxView.clicks(mAddTags).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(this::onAddTagsClicked);

        com.jakewharton.rxbinding.view.RxView.clicks(mSchedulePost).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(this::onSchedulePostClicked);

        com.jakewharton.rxbinding.view.RxView.clicks(mSettings).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(this::onSettingsClicked);

        com.jakewharton.rxbinding.view.RxView.clicks(mFabCopy).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(this::onCopyTagsClicked);
    }


    final void onBuyProClicked(Void voidArg) {
        // The sheet is hidden before the dialog opens, so the dialog does not appear over the open
        // menu.
        materialSheet.hideSheet();
        showBuyProDialog();
    }


    final void onAddTagsClicked(Void voidArg) {
        // Tag editing is pro only; free users get the buy dialog instead.
        if (isPro) {
            startActivity(new Intent(LaunchActivity.this, EditTagsActivity.class));
            AnalyticsHelper.logEvent("Add Tags Opened");
        } else {
            showBuyProDialog();
        }

        materialSheet.hideSheet();
    }


    /**
     * Pro users can always schedule, and free users only while no post is stored. In both cases
     * the scheduling notice comes first until onOpenScheduledPost marks it shown.
     */
    final void onSchedulePostClicked(Void voidArg) {
        if (isPro) {
            if (prefs.isSchedulingNoticeShown()) {
                startActivity(new Intent(LaunchActivity.this, EditPostActivity.class));
                AnalyticsHelper.logEvent("Schedule Post Opened");
            } else {
                showSchedulingNotice();
            }
        } else {
            // A count of 0 lets a free user create one post; 1 or more sends them to the buy
            // dialog.
            if (new RealmContentStore(this).countPosts() < 1) {
                if (prefs.isSchedulingNoticeShown()) {
                    startActivity(new Intent(LaunchActivity.this, EditPostActivity.class));
                    AnalyticsHelper.logEvent("Schedule Post Opened");
                } else {
                    showSchedulingNotice();
                }
            } else {
                showBuyProDialog();
            }
        }

        materialSheet.hideSheet();
    }


    final void onSettingsClicked(Void voidArg) {
        showSettingsDialog();
        materialSheet.hideSheet();
    }


    /**
     * Does not copy anything directly. It asks the tag pages for their selection, using the saved
     * picking strategy and tag limit, and the answer comes back as a SelectedTagsAvailableEvent.
     */
    final void onCopyTagsClicked(Void voidArg) {
        TagChainingSettings tagChainingSettings = prefs.getTagSettings();
        EventBus.getDefault().post(new GetSelectedTagsEvent(tagChainingSettings.getPickingStrategy(), tagChainingSettings.getTagLimit()));
    }


    /**
     * When accessibility is on, this moves straight to the overlay check. When it is off, the
     * overlay check is reached only through the dialog's single button.
     */
    private void checkAccessibilityService() {
        if (ClipboardUtils.isAccessibilityEnabled(this)) {
            Log.d("LA", "Accessibility Settings ON");
            checkOverlayPermission();
        } else {
            Log.d("LA", "Accessibility Settings OFF");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.permission_required)
                    .setMessage(R.string.accessibility_permission)
                    .setPositiveButton(R.string.turn_on, this::onOpenAccessibilitySettings);
            AlertDialog accessibilityPermissionDialog = builder.create();
            accessibilityPermissionDialog.show();
            AnalyticsHelper.logEvent("Accessibility Service Turned Off");
        }
    }


    /**
     * checkOverlayPermission runs right after the settings screen is started, without waiting for
     * the user to come back.
     */
    final void onOpenAccessibilitySettings(DialogInterface dialogInterface, int i) {
        startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        dialogInterface.dismiss();
        checkOverlayPermission();
    }


    private void checkOverlayPermission() {
        // The runtime overlay check applies only from Android M. Older versions, and devices where
        // overlay is already granted, go straight to the storage step, which only pro users reach.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.permission_required)
                    .setMessage(R.string.draw_overlay_permission)
                    .setPositiveButton(R.string.allow, this::onOpenOverlaySettings);
            AlertDialog overlayPermissionDialog = builder.create();
            overlayPermissionDialog.show();
        } else {
            if (isPro) {
                requestStoragePermissions();
            }
        }
    }


    /**
     * Storage is requested right after the overlay settings screen is launched, before the user
     * has made a choice there.
     */
    final void onOpenOverlaySettings(DialogInterface dialogInterface, int i) {
        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        dialogInterface.dismiss();
        if (isPro) {
            requestStoragePermissions();
        }
    }


    private void requestStoragePermissions() {
        // If either permission is missing, both are requested together; the answer arrives in
        // onRequestPermissionsResult under code 1783.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    1783);
        }
    }


    /**
     * Defaults from the XML resource apply until a fetch is activated. Activation happens in
     * onRemoteConfigFetched, so newly fetched values are seen only by later reads, such as
     * refreshViewPager or the next launch.
     */
    private void setupRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();

        remoteConfig.setConfigSettings(remoteConfigSettings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        remoteConfig.fetch().addOnCompleteListener(this::onRemoteConfigFetched);
    }


    final void onRemoteConfigFetched(Task task) {
        // Only a successful fetch is activated; after a failed one, the current values stay in
        // use.
        if (task.isSuccessful()) {
            remoteConfig.activateFetched();
            Log.d("LA", "New Remote Configs fetched!");
        }
    }


    /**
     * Builds the pager's categories from remote config. tag_category_key_list holds
     * comma-separated keys, and each key names another config value holding one Category as JSON.
     * For example, "a,b" gives two lookups, a then b, in list order. Only the whole list is
     * trimmed, so spaces around a comma stay part of the key.
     */
    private ArrayList<Category> loadCategories() {
        ArrayList<Category> categories = new ArrayList<>();

        String categoryKeyList = remoteConfig.getString("tag_category_key_list");
        String[] categoryKeys = categoryKeyList.trim().split(",");

        Gson gson = new Gson();
        if (categoryKeys.length > 0) {
            for (String categoryKey : categoryKeys) {
                String categoryJson = remoteConfig.getString(categoryKey);
                categories.add(gson.fromJson(categoryJson, Category.class));
            }
        }

        return categories;
    }


    /**
     * Reads the stored flag. At launch, a pro user gets the buy entry hidden and RepostService
     * started.
     */
    private void startRepostIfPro() {
        if (prefs.isPro()) {
            mBuyPro.setVisibility(View.GONE);
            startService(new Intent(this, RepostService.class));
        }
    }


    /**
     * A new adapter rebuilds every page with the current isPro and any newly activated config; the
     * indicator has to be attached again to follow the new adapter.
     */
    private void refreshViewPager() {
        mViewPager.setAdapter(new TagPagerAdapter(getSupportFragmentManager(), loadCategories(), isPro));
        mInkPageIndicator.setViewPager(mViewPager);
    }


    private void showProPurchasedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.pro_purchased_title)
                .setMessage(R.string.pro_purchased_message)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss());
        AlertDialog proPurchasedDialog = builder.create();
        proPurchasedDialog.show();
    }


    static void dismissProPurchasedDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }


    /**
     * Unlocks pro on the device before any server reply: it updates the stored flag and the field,
     * hides the buy entry, toggles repost, starts the service and rebuilds the pages so they get
     * the new pro flag.
     */
    private void onProPurchased() {
        prefs.enablePro();
        isPro = true;
        mBuyPro.setVisibility(View.GONE);
        prefs.toggleRepost();
        startService(new Intent(this, RepostService.class));
        refreshViewPager();
    }


    /**
     * Lets another screen start the pro purchase; the event's notify flag decides whether outcome
     * events are posted back to it.
     */
    @Subscribe
    public void onBuyProEvent(BuyProEvent buyProEvent) {
        notifyOnPurchase = buyProEvent.isNotifySource();
        billingProcessor.purchase(this, ClipboardUtils.getProProductId());
        AnalyticsHelper.logEvent("Buy Pro Clicked");
    }


    @Subscribe
    public void onBuyPackEvent(BuyPackEvent buyPackEvent) {
        notifyOnPurchase = buyPackEvent.isNotifySource();
        billingProcessor.purchase(this, buyPackEvent.getPackSku());
    }


    @Subscribe
    public void onSelectedTagsAvailableEvent(SelectedTagsAvailableEvent selectedTagsAvailableEvent) {
        setCopyTagsMode(false);
        RemoteTagConfig.loadTags(selectedTagsAvailableEvent.getSelectedTags(), this::copyTagsToClipboard);
    }


    final void copyTagsToClipboard(String tags) {
        ClipboardUtils.copyText(LaunchActivity.this, tags);
        SnackbarHelper.showSnackbar(LaunchActivity.this, mCoordinatorLayout,
                getString(R.string.tags_copied_toast));
    }


    /**
     * The dialog is stored in settingsDialog so that onSettingsOptionSelected can dismiss it; the
     * view receives the pro flag and the stored call quota.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(
                new SettingsDialogView(this, isPro, prefs.getCallQuota(), this::onSettingsOptionSelected));

        settingsDialog = builder.create();
        settingsDialog.show();
    }


    /**
     * Maps option indices from SettingsDialogView. Pro-only options send free users to the buy
     * dialog. Options that open a system screen, the disclaimer or a purchase close settings
     * first, while the signature and tag-chaining dialogs open on top of it. Any other index is
     * ignored.
     */
    final void onSettingsOptionSelected(int settingOptionIndex) {
        switch (settingOptionIndex) {
            case 0:
                if (isPro) {
                    prefs.toggleRepost();
                } else {
                    settingsDialog.dismiss();
                    showBuyProDialog();
                }
                break;
            case 1:
                if (isPro) {
                    showSignatureDialog();
                } else {
                    settingsDialog.dismiss();
                    showBuyProDialog();
                }
                break;
            case 2:
                settingsDialog.dismiss();
                ClipboardUtils.openAccessibilitySettings(this);
                break;
            case 4:
                settingsDialog.dismiss();
                ClipboardUtils.openOverlaySettings(this);
                break;
            case 5:
                settingsDialog.dismiss();
                showDisclaimerDialog();
                break;
            case 6:
                showTagChainingDialog();
                break;
            case 7:
                settingsDialog.dismiss();
                // Packs are offered only to pro users; free users get the pro dialog instead.
                if (isPro) {
                    showBuyPackDialog();
                } else {
                    showBuyProDialog();
                }
                break;
        }
    }


    private void showDisclaimerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.disclaimer)
                .setMessage(R.string.disclaimer_info)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss());
        AlertDialog disclaimerDialog = builder.create();
        disclaimerDialog.show();
    }


    static void dismissDisclaimerDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }


    private void showOnboardingIfNeeded() {
        // The first-launch mark is written as soon as onboarding starts, so onboarding appears
        // once even if the user leaves it early.
        if (prefs.isFirstLaunch()) {
            startActivity(new Intent(LaunchActivity.this, OnboardingActivity.class));
            prefs.markFirstLaunchDone();
        }
    }


    private void showBuyProIfRequested() {
        // Another screen can open this one with the show_buy_pro extra; the dialog is then posted
        // to run 500 ms later instead of being shown during onCreate.
        if (getIntent() != null) {
            boolean buyProIntent = getIntent().getBooleanExtra("show_buy_pro", false);
            if (buyProIntent) {
                new Handler().postDelayed(LaunchActivity.this::showBuyProDialog, 500);
            }
        }
    }


    private void showSignatureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The listener reads signatureDialog when it fires, which is after create() below has
        // assigned it; the same holds for the tag-chaining dialog.
        builder.setView(new SignatureDialogView(this, prefs.getSignSettings(), new SignatureDialogView.SignatureListener() {
            @Override
            public void onCancel() {
                signatureDialog.dismiss();
            }

            @Override
            public void onApply(Signature signature) {
                signatureDialog.dismiss();
                prefs.saveSignSettings(signature);
            }
        }));

        signatureDialog = builder.create();
        signatureDialog.show();
    }


    private void showTagChainingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(new TagChainingDialogView(this, prefs.getTagSettings(), new TagChainingDialogView.TagChainingListener() {
            @Override
            public void onCancel() {
                tagChainingDialog.dismiss();
            }

            @Override
            public void onApply(TagChainingSettings tagChainingSettings) {
                tagChainingDialog.dismiss();
                prefs.saveTagSettings(tagChainingSettings);
            }
        }));

        tagChainingDialog = builder.create();
        tagChainingDialog.show();
        AnalyticsHelper.logEvent("Tag Chaining Settings Opened");
    }


    private void showBuyPackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(new BuyPackDialogView(this, this::purchasePack));

        buyPackDialog = builder.create();
        buyPackDialog.show();
    }


    final void purchasePack(Pack pack) {
        // When billing is unavailable, the choice is ignored and the dialog stays open.
        if (billingAvailable) {
            buyPackDialog.dismiss();
            billingProcessor.purchase(this, pack.getSku());
        }
    }


    private void setCopyTagsMode(boolean copyTagsMode) {
        this.copyTagsMode = copyTagsMode;
        // Copy mode swaps the two FABs: the copy FAB shows and the sheet FAB hides, and the
        // reverse happens on exit.
        if (copyTagsMode) {
            mFabCopy.setVisibility(View.VISIBLE);
            mFab.hide();
        } else {
            mFabCopy.setVisibility(View.GONE);
            mFab.show();
        }
    }


    @Subscribe
    public void onToggleCopyTagsModeEvent(ToggleCopyTagsModeEvent copyTagsModeEvent) {
        setCopyTagsMode(copyTagsModeEvent.isCopyTagsMode());
    }


    private void showSchedulingNotice() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.scheduling)
                .setMessage(R.string.scheduling_notice)
                .setPositiveButton(R.string.ok, this::onOpenScheduledPost);
        AlertDialog noticeDialog = builder.create();
        noticeDialog.show();
    }


    /**
     * The notice is marked shown only when OK is tapped, so a notice closed any other way appears
     * again next time.
     */
    final void onOpenScheduledPost(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        prefs.markSchedulingNoticeShown();
        startActivity(new Intent(LaunchActivity.this, EditPostActivity.class));
        AnalyticsHelper.logEvent("Schedule Post Opened");
    }


    private void showPackPurchasedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.pack_purchased_title)
                .setMessage(R.string.pack_purchased_message)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss());
        AlertDialog packPurchasedDialog = builder.create();
        packPurchasedDialog.show();
    }


    static void dismissPackPurchasedDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }


    /**
     * Opened from the menu, from locked features, from settings and through the show_buy_pro
     * extra.
     */
    public void showBuyProDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(new BuyProDialogView(this, this::onBuyProConfirmed));
        buyProDialog = builder.create();
        buyProDialog.show();
        AnalyticsHelper.logEvent("Buy Pro Dialog Opened");
    }


    final void onBuyProConfirmed() {
        // Same billingAvailable rule as purchasePack: when billing is unavailable, the dialog
        // stays open and nothing is bought.
        if (billingAvailable) {
            buyProDialog.dismiss();
            billingProcessor.purchase(this, ClipboardUtils.getProProductId());
            AnalyticsHelper.logEvent("Buy Pro Clicked");
        }
    }
}
