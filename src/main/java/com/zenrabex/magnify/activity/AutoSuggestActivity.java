/*
 * Shows an image shared into the app and, for pro users, uploads it for suggested tags that the
 * user can prune and then copy with the image to the clipboard. Control runs from onCreate through
 * loadPhoto to either startAnalysis or the buy-pro layout. Analysis is a chain of callbacks:
 * compressAndAnalyze saves the image, uploadPhoto sends it with the stored order id, and
 * onAnalysisResult shows tags or the buy-pack layout. Billing results reach the IBillingHandler
 * methods: a pro purchase registers the order through verifyProPurchase and onProVerified, a pack
 * is applied through requestSuggestedTags and onPackVerified, and each ends by calling
 * startAnalysis on photoUri.
 */
package com.zenrabex.magnify.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.zenrabex.magnify.R;
import com.zenrabex.magnify.callbacks.ApiRepository;
import com.zenrabex.magnify.model.AutoSuggestQuota;
import com.zenrabex.magnify.model.Pack;
import com.zenrabex.magnify.data.AppPreferences;
import com.zenrabex.magnify.api.ApiResponse;
import com.zenrabex.magnify.api.AutoSuggestResponse;
import com.zenrabex.magnify.api.RegisterOrderResponse;
import com.zenrabex.magnify.service.RepostService;
import com.zenrabex.magnify.util.AnalyticsHelper;
import com.zenrabex.magnify.util.ClipboardUtils;
import com.zenrabex.magnify.util.ImageSaver;
import com.zenrabex.magnify.util.RemoteTagConfig;
import com.zenrabex.magnify.util.SnackbarHelper;
import com.zenrabex.magnify.view.BuyPackDialogView;
import com.zenrabex.magnify.view.BuyProDialogView;
import com.zenrabex.magnify.view.MontserratTextView;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.originqiu.library.EditTag;

/**
 * The activity is its own billing handler, so purchase results from billingProcessor come back to
 * the callbacks below.
 */
public class AutoSuggestActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    @BindView(R.id.selectedImage)
    ImageView mSelectedImage;

    @BindView(R.id.doneFab)
    FloatingActionButton mDoneFab;

    @BindView(R.id.suggestedTagsLayout)
    RelativeLayout mSuggestedTagsLayout;

    @BindView(R.id.deleteButton)
    ImageView mDeleteButton;

    @BindView(R.id.loaderLayout)
    RelativeLayout mLoaderLayout;

    @BindView(R.id.textSwitcher)
    TextSwitcher mTextSwitcher;

    @BindView(R.id.tags)
    EditTag mSuggestedTags;

    @BindView(R.id.buyProLayout)
    RelativeLayout mBuyProLayout;

    @BindView(R.id.buyProButton)
    Button mBuyProButton;

    @BindView(R.id.buyPackLayout)
    RelativeLayout mBuyPackLayout;

    @BindView(R.id.buyPackButton)
    Button mBuyPackButton;

    /**
     * Set only when onCreate finds a shared image; later callbacks such as onProVerified,
     * onPackVerified and the clipboard steps read it from here rather than getting it passed
     * along.
     */
    private Uri photoUri;
    /**
     * Kept so the confirm callback can dismiss the dialog it came from; each showBuyProDialog call
     * replaces it.
     */
    private AlertDialog buyProDialog;
    /**
     * Kept so onPackPurchased can dismiss the dialog it came from; each showBuyPackDialog call
     * replaces it.
     */
    private AlertDialog buyPackDialog;
    private AppPreferences userPrefs;
    private BillingProcessor billingProcessor;
    private ApiRepository apiClient;
    /**
     * Checked once in onCreate; when false, confirming a pro or pack purchase does nothing.
     */
    private boolean billingAvailable;

    /**
     * The helpers are built before the intent is read, because loadPhoto may call
     * verifyProPurchase, which needs billingProcessor, apiClient and userPrefs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_suggest);
        ButterKnife.bind(this);
        apiClient = new ApiRepository();
        billingProcessor = new BillingProcessor(this, getString(R.string.license_key), this);
        billingAvailable = BillingProcessor.isIabServiceAvailable(this);
        userPrefs = new AppPreferences(this);

        //Load image
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (action.equals(Intent.ACTION_SEND) && type != null) {
            if (type.startsWith("image/")) {
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);

                if (imageUri != null) {
                    loadPhoto(imageUri);
                    // Set after loadPhoto returns; the code inside loadPhoto uses its parameter,
                    // while callbacks such as onProVerified read this field.
                    this.photoUri = imageUri;
                    AnalyticsHelper.logEvent("Photo Opened For Analysis");
                }
            }
        }
    }

    /**
     * Releases the billing connection of the BillingProcessor created in onCreate.
     */
    @Override
    public void onDestroy() {
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        super.onDestroy();
    }

    /**
     * Purchase flows started by billingProcessor.purchase return here; the processor takes the
     * result when it recognises the request, and other results fall through to the default
     * handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    /**
     * Called by the billing library after a purchase. The pro product turns pro on locally and
     * then registers the order with the server; any other product id is treated as a pack and
     * applied to the stored order. Either way a Charged event is logged with purchaseID, which is
     * the order id or, when that is null or empty, the purchase token.
     */
    @Override
    public void onProductPurchased(String chargedID, TransactionDetails details) {
        String purchaseID = (details.orderId != null && !details.orderId.isEmpty()) ? details.orderId : details.purchaseToken;
        if(chargedID.equals(ClipboardUtils.getProProductId())) {
            activatePro();
            verifyProPurchase();
        } else {
            // The charged product id is sent as the pack id, together with this purchase's order
            // id and purchase token.
            requestSuggestedTags(details.orderId, chargedID, details.purchaseToken);
        }

        HashMap<String, Object> chargedDetails = new HashMap<>();
        chargedDetails.put("Amount", ClipboardUtils.getAmount(purchaseID));
        chargedDetails.put("Charged ID", purchaseID);
        AnalyticsHelper.logEvent("Charged", chargedDetails);
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    @Override
    public void onBillingInitialized() {

    }

    /**
     * Shows the image and wires up the UI, then picks a path: pro with a registered order analyses
     * at once, pro without one first registers the order, and non-pro hides the loader and shows
     * the buy-pro layout.
     */
    private void loadPhoto(Uri imageUri) {
        Glide.with(this).load(imageUri).into(mSelectedImage);
        setupTextSwitcher();
        bindClickListeners();
        setupTagListener();

        if (userPrefs.isPro()) {
            if (userPrefs.isOrderRegistered())
                startAnalysis(imageUri);
            else
                verifyProPurchase();
        } else {
            mLoaderLayout.setVisibility(View.INVISIBLE);
            mBuyProLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the upload and, regardless of its progress, swaps the status text from analyzing to
     * suggesting after 2000 ms.
     */
    private void startAnalysis(Uri imageUri) {
        mTextSwitcher.setText(getString(R.string.analyzing));
        compressAndAnalyze(imageUri);

        // Switch the status text after two seconds
        new Handler().postDelayed(this::showSuggestingText, 2000);
    }

    /**
     * Shows the delete button only while the tag view asks for it; count updates are ignored.
     */
    private void setupTagListener() {
        mSuggestedTags.setTagListener(new EditTag.TagListener() {
            @Override
            public void onTagCountUpdated(int count) {

            }

            @Override
            public void onToggleDeleteButton(boolean showButton) {
                if (showButton) {
                    mDeleteButton.setVisibility(View.VISIBLE);
                } else {
                    mDeleteButton.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Must run before any setText on mTextSwitcher, because the factory creates the child views
     * that setText fills; loadPhoto calls it before startAnalysis or verifyProPurchase set text.
     */
    private void setupTextSwitcher() {
        mTextSwitcher.setFactory(this::createStatusView);
        mTextSwitcher.setInAnimation(this, R.anim.text_in);
        mTextSwitcher.setOutAnimation(this, R.anim.text_out);
    }

    /**
     * Factory for the switcher's child views: centred text in the teal colour.
     */
    final View createStatusView() {
        MontserratTextView statusView = new MontserratTextView(this);
        statusView.setGravity(Gravity.CENTER);
        statusView.setTextColor(ContextCompat.getColor(this, R.color.colorTeal));
        return statusView;
    }

    final void showSuggestingText() {
        mTextSwitcher.setText(getString(R.string.suggesting_tags));
    }

    /**
     * Each button ignores further clicks for 500 ms after one is handled, so a quick double tap
     * cannot open two dialogs or start two purchases.
     */
    private void bindClickListeners() {
        RxView.clicks(mDoneFab)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::onDoneClicked);

        RxView.clicks(mDeleteButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::onDeleteClicked);

        RxView.clicks(mBuyProButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::onBuyProClicked);

        RxView.clicks(mBuyPackButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::onBuyPackClicked);
    }

    /**
     * With no tags left, asks before going on with only the image; otherwise hands the tag list to
     * RemoteTagConfig.loadTags, whose callback string goes to openInstagram.
     */
    final void onDoneClicked(Void aVoid) {
        if(mSuggestedTags.getTagList().isEmpty()) {
            confirmProceedWithoutTags();
        } else {
            RemoteTagConfig.loadTags(mSuggestedTags.getTagList(), this::openInstagram);
        }
    }

    /**
     * Copies the given string and the photo to the clipboard, tells the user, and closes the
     * activity.
     */
    final void openInstagram(String searchIdentifier) {
        ClipboardUtils.copyText(this, searchIdentifier);
        ClipboardUtils.copyImage(this, photoUri);
        Toast.makeText(this, getString(R.string.tags_copied_clipboard), Toast.LENGTH_LONG).show();
        AnalyticsHelper.logEvent("Opened Instagram with Suggestions");
        finish();
    }

    final void onDeleteClicked(Void aVoid) {
        confirmDeleteTags();
    }

    final void onBuyProClicked(Void aVoid) {
        showBuyProDialog();
    }

    private void onBuyPackClicked(Void aVoid) {
        showBuyPackDialog();
    }

    /**
     * Sets pro status locally before the server has registered the order, calls toggleRepost and
     * starts RepostService.
     */
    private void activatePro() {
        userPrefs.enablePro();
        userPrefs.toggleRepost();

        Intent serviceIntent = new Intent(this, RepostService.class);
        startService(serviceIntent);
    }

    /**
     * Looks up the stored transaction for the pro product; with none it does nothing and the
     * current layout stays. Otherwise it shows the loader with a wait message and registers the
     * order id, or the purchase token when the order id is null or empty, with the server.
     */
    private void verifyProPurchase() {
        TransactionDetails proDetails = billingProcessor.getPurchaseTransactionDetails(ClipboardUtils.getProProductId());
        if (proDetails != null) {
            String orderID = (proDetails.orderId != null && !proDetails.orderId.isEmpty()) ? proDetails.orderId : proDetails.purchaseToken;
            mBuyProLayout.setVisibility(View.INVISIBLE);
            mLoaderLayout.setVisibility(View.VISIBLE);
            mTextSwitcher.setText(getString(R.string.please_wait));

            apiClient.registerOrder(orderID, apiResponse -> onProVerified(orderID, apiResponse));
        }
    }

    /**
     * On a success status (checked case-insensitively) it saves the call quota, stores the order
     * id and marks it registered, so the next loadPhoto analyses directly, then analyses the
     * current photo. A null response or any other status shows a server error snackbar and leaves
     * the loader up.
     */
    final void onProVerified(String orderID, ApiResponse apiResponse) {
        if (apiResponse != null) {
            // registerOrder's callback must deliver a RegisterOrderResponse here, or this cast
            // throws ClassCastException.
            RegisterOrderResponse orderResponse = (RegisterOrderResponse) apiResponse;
            if (orderResponse.getStatus().equalsIgnoreCase("success")) {
                AutoSuggestQuota suggestionQuota = new AutoSuggestQuota(orderResponse.getAvailableCalls(), orderResponse.getUsedCalls());
                userPrefs.saveCallQuota(suggestionQuota);
                userPrefs.saveOrderId(orderID);
                userPrefs.markOrderRegistered();
                startAnalysis(photoUri);
            } else {
                SnackbarHelper.showSnackbar(this, mLoaderLayout, getString(R.string.server_error_message));
            }
        } else {
            SnackbarHelper.showSnackbar(this, mLoaderLayout, getString(R.string.server_error_message));
        }
    }

    /**
     * The start time is taken before saving, so the reported duration covers saving, upload and
     * analysis; the File from ImageSaver continues to uploadPhoto.
     */
    private void compressAndAnalyze(final Uri uri) {
        final long analysisStart = System.currentTimeMillis();
        AnalyticsHelper.logEvent("Started Photo Analysis");
        ImageSaver.saveImageFromUri(this, uri, photo -> uploadPhoto(analysisStart, uri, photo));
    }

    /**
     * Sends the file with the order id stored by onProVerified; the result goes to
     * onAnalysisResult with the original start time and uri.
     */
    final void uploadPhoto(final long analysisStart, final Uri uri, File photo) {
        apiClient.analyzePhoto(photo, userPrefs.getOrderId(), apiResponse -> onAnalysisResult(analysisStart, uri, apiResponse));
    }

    /**
     * Handles the outcomes: success with tags shows them; success with an empty list copies only
     * the image and closes; error code 1000 shows the buy-pack layout; any other error code,
     * unknown status or null response shows a server error snackbar.
     */
    final void onAnalysisResult(long analysisStart, Uri uri, ApiResponse apiResponse) {
        if (apiResponse != null) {
            AutoSuggestResponse suggestResponse = (AutoSuggestResponse) apiResponse;
            if (suggestResponse.getStatus().equalsIgnoreCase("success")) {
                if (!suggestResponse.getSuggestedTags().isEmpty()) {
                    long analysisStop = System.currentTimeMillis();
                    // Integer division truncates, so a 3750 ms analysis is logged as 3s.
                    long seconds = (analysisStop - analysisStart) / 1000;

                    // The loader fades out with text_out while the tag list fades in.
                    hideLoader();
                    mSuggestedTags.setTagList(suggestResponse.getSuggestedTags());
                    showSuggestedTags();

                    HashMap<String, Object> analysisDetails = new HashMap<>();
                    analysisDetails.put("Tag Count", suggestResponse.getSuggestedTags().size());
                    analysisDetails.put("Time Taken", seconds + "s");
                    AnalyticsHelper.logEvent("Photo Analyzed", analysisDetails);
                } else {
                    ClipboardUtils.copyImage(this, uri);
                    Toast.makeText(this, getString(R.string.no_suggested_tags), Toast.LENGTH_LONG).show();
                    AnalyticsHelper.logEvent("No Tags Suggested");
                    finish();
                }
            } else if (suggestResponse.getStatus().equalsIgnoreCase("error")) {
                // Error 1000 is the only code that offers a pack purchase; it hides the loader and
                // shows the buy-pack layout.
                if (suggestResponse.getErrorCode() == 1000) {
                    showBuyPackLayout();
                    AnalyticsHelper.logEvent("Photo Pack Exhausted");
                } else {
                    SnackbarHelper.showSnackbar(this, mLoaderLayout, getString(R.string.server_error_message));
                    AnalyticsHelper.logEvent("Photo Analysis Failed");
                }
            } else {
                SnackbarHelper.showSnackbar(this, mLoaderLayout, getString(R.string.server_error_message));
                AnalyticsHelper.logEvent("Photo Analysis Failed");
            }
        } else {
            SnackbarHelper.showSnackbar(this, mLoaderLayout, getString(R.string.server_error_message));
            AnalyticsHelper.logEvent("Photo Analysis Failed");
        }
    }

    /**
     * Applies a bought pack to the stored pro order by sending the stored order id, the pack
     * purchase's order id, this app's package name, the pack id and the purchase token; the result
     * goes to onPackVerified.
     */
    private void requestSuggestedTags(String orderID, String packID, String purchaseID) {
        apiClient.applyPack(userPrefs.getOrderId(), orderID, getPackageName(), packID, purchaseID, this::onPackVerified);
    }

    /**
     * On success it swaps the buy-pack layout for the loader and reruns analysis on photoUri;
     * otherwise it shows the server error snackbar and the buy-pack layout stays visible.
     */
    final void onPackVerified(ApiResponse apiResponse) {
        if (apiResponse != null) {
            if (apiResponse.getStatus().equalsIgnoreCase("success")) {
                mBuyPackLayout.setVisibility(View.INVISIBLE);
                mLoaderLayout.setVisibility(View.VISIBLE);
                startAnalysis(photoUri);
            } else {
                SnackbarHelper.showSnackbar(this, mLoaderLayout, getString(R.string.server_error_message));
            }
        } else {
            SnackbarHelper.showSnackbar(this, mLoaderLayout, getString(R.string.server_error_message));
        }
    }

    /**
     * Swaps the loader for the buy-pack layout, the state that onPackVerified later reverses.
     */
    private void showBuyPackLayout() {
        mLoaderLayout.setVisibility(View.INVISIBLE);
        mBuyPackLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Plays text_out on the whole loader and sets it GONE only when the animation ends, so the
     * loader stays in the layout while it fades.
     */
    private void hideLoader() {
        Animation textAnimationOut = AnimationUtils.loadAnimation(this, R.anim.text_out);
        textAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLoaderLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLoaderLayout.startAnimation(textAnimationOut);
    }

    /**
     * The tag layout becomes visible as the fade-in starts, so it does not appear at full opacity
     * before the animation.
     */
    private void showSuggestedTags() {
        Animation tagsAnimationIn = AnimationUtils.loadAnimation(this, R.anim.element_fade_in);
        tagsAnimationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mSuggestedTagsLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mSuggestedTagsLayout.startAnimation(tagsAnimationIn);
    }

    /**
     * Asks before removing the selected tags; cancel only dismisses the dialog.
     */
    private void confirmDeleteTags() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.remove);
        builder.setMessage(R.string.delete_selected_tags);
        builder.setPositiveButton(R.string.remove, this::onRemoveConfirmed);
        builder.setNegativeButton(R.string.cancel, AutoSuggestActivity::dismissRemoveDialog);
        builder.create().show();
    }

    final void onRemoveConfirmed(DialogInterface dialogInterface, int i) {
        mSuggestedTags.removeSelectedTags();
    }

    static void dismissRemoveDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Confirming copies only the image to the clipboard and closes the activity without any tags.
     */
    private void confirmProceedWithoutTags() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.proceed);
        builder.setMessage(R.string.proceed_without_tags);
        builder.setPositiveButton(R.string.proceed, this::onProceedConfirmed);
        builder.setNegativeButton(R.string.cancel, AutoSuggestActivity::dismissProceedDialog);
        builder.create().show();
    }

    final void onProceedConfirmed(DialogInterface dialogInterface, int i) {
        ClipboardUtils.copyImage(this, photoUri);
        finish();
    }

    static void dismissProceedDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    static void dismissProPurchasedDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    static void dismissPackPurchasedDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Builds a new BuyPackDialogView each time; the chosen Pack comes back through
     * onPackPurchased, which dismisses the stored dialog.
     */
    private void showBuyPackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(new BuyPackDialogView(this, this::onPackPurchased));
        buyPackDialog = builder.create();
        buyPackDialog.show();
        AnalyticsHelper.logEvent("Buy Pack Dialog Opened");
    }

    /**
     * Starts the billing flow for the pack's SKU; the result reaches onActivityResult and then
     * onProductPurchased. When billing is unavailable the dialog stays open and nothing happens.
     */
    final void onPackPurchased(Pack purchasedPack) {
        if (billingAvailable) {
            //Responsible for handling Pack purchase
            buyPackDialog.dismiss();
            billingProcessor.purchase(this, purchasedPack.getSku());
        }
    }

    /**
     * Builds a new BuyProDialogView each time; confirming calls onBuyProConfirmed, which dismisses
     * the stored dialog.
     */
    public void showBuyProDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(new BuyProDialogView(this, this::onBuyProConfirmed));
        buyProDialog = builder.create();
        buyProDialog.show();
        AnalyticsHelper.logEvent("Buy Pro Dialog Opened");
    }

    /**
     * Starts the billing flow for the pro product; when billing is unavailable nothing happens and
     * the dialog stays open.
     */
    final void onBuyProConfirmed() {
        if (billingAvailable) {
            //Responsible for handling Pro purchase
            buyProDialog.dismiss();
            billingProcessor.purchase(this, ClipboardUtils.getProProductId());
            AnalyticsHelper.logEvent("Buy Pro Clicked");
        }
    }
}
