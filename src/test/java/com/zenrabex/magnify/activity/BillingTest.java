/*
 * Tests the Pro and pack purchase flows on the home activity by calling its onProductPurchased
 * callback with hand-built TransactionDetails, as the billing library would. The Pro case checks
 * preferences, the hidden Buy Pro entry, the started RepostService and the success dialog. The
 * pack case points the app at a local API server, records its request log and catches the
 * PackActivationEvent this class subscribes to.
 */
package com.zenrabex.magnify.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.view.View;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.sun.net.httpserver.HttpServer;
import com.zenrabex.magnify.R;
import com.zenrabex.magnify.apistub.ApiServer;
import com.zenrabex.magnify.data.AppPreferences;
import com.zenrabex.magnify.events.*;
import com.zenrabex.magnify.service.RepostService;
import com.zenrabex.magnify.util.ClipboardUtils;
import java.io.ByteArrayOutputStream;
import java.util.logging.*;
import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class BillingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(app);
    /**
     * Set by onPackActivation from the EventBus; null until an activation result is posted.
     */
    private String packActivation;

    @After
    public void close() {
        // Activities are destroyed before unregistering so they leave the EventBus too; unregister
        // runs even for tests that never registered this class.
        Home.closeAll();
        EventBus.getDefault().unregister(this);
    }

    // What billing hands onProductPurchased: the details parsed from the purchase data.
    private static TransactionDetails purchase(String sku, String orderId) {
        // Builds purchase JSON with orderId, productId and a token derived from the order id, so
        // GPA.1 gives token-GPA.1.
        return new TransactionDetails(new PurchaseInfo("{\"orderId\":\"" + orderId + "\",\"productId\":\"" + sku
                + "\",\"purchaseToken\":\"token-" + orderId + "\"}", "signature"));
    }

    @Subscribe
    public void onPackActivation(PackActivationEvent event) {
        packActivation = event.getActivationStatus();
    }

    @Test
    public void buyProUnpaidThenBillingReportsThePurchase() throws Exception {
        LaunchActivity home = Home.launch().get();
        Home.click(home.findViewById(R.id.fab));
        AlertDialog buyPro = Home.click(home.findViewById(R.id.buyPro));
        assertEquals("Access all tag categories|Create your own tag categories|Auto Suggest tags for your photos|"
                + "Schedule unlimited posts|Repost from Instagram|Add a signature to your tags",
                Home.texts(buyPro.findViewById(R.id.featureRecyclerView)));
        Home.click(buyPro.findViewById(R.id.buyButton));  // no billing service here: nothing is bought
        assertTrue(buyPro.isShowing());
        assertFalse(prefs.isPro());

        // Clears earlier starts so the next started service is the one the purchase triggers.
        shadowOf(app).clearStartedServices();
        home.onProductPurchased(ClipboardUtils.getProProductId(), purchase(ClipboardUtils.getProProductId(), "GPA.1"));
        ShadowLooper.idleMainLooper();
        // A Pro purchase is expected to turn on both Pro and repost.
        assertTrue(prefs.isPro() && prefs.isRepost());
        assertEquals(View.GONE, home.findViewById(R.id.buyPro).getVisibility());
        assertEquals(RepostService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(app.getString(R.string.pro_purchased_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void packPurchaseIsSentToTheApiWhichRefusesIt() throws Exception {
        HttpServer server = ApiServer.start(0);
        System.setProperty("magnify.api.url", ApiServer.url(server));
        Logger serverLog = Logger.getLogger("com.sun.net.httpserver");  // logs each request it answers
        ByteArrayOutputStream requests = new ByteArrayOutputStream();
        // The handler writes the formatted log records into requests, which are read after flush
        // to find the applied path.
        StreamHandler handler = new StreamHandler(requests, new SimpleFormatter());
        handler.setLevel(Level.ALL);
        serverLog.setLevel(Level.ALL);
        serverLog.addHandler(handler);
        try {
            prefs.enablePro();
            LaunchActivity home = Home.launch().get();
            assertFalse(prefs.isPro());  // billing, owning nothing, takes the stored flag back
            // Registers so onPackActivation catches the activation result of this purchase.
            EventBus.getDefault().register(this);
            String sku = ClipboardUtils.getPack500Id();
            EventBus.getDefault().post(new BuyPackEvent(sku, true));  // as the analysis screens ask for a pack
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            home.onProductPurchased(sku, purchase(sku, "GPA.2"));
            // The activation request goes to the server off the main thread; the stub refuses it
            // and the event reports failed.
            Home.await(() -> packActivation != null);
            assertEquals("failed", packActivation);
            handler.flush();
            assertTrue(requests.toString(), requests.toString().contains("POST /order/apply-pack"));
            // The same latest dialog means the refused pack opened no new dialog.
            assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            // Cleanup runs even when an assertion fails, so the logger handler, the property and
            // the server do not leak into other tests.
            serverLog.removeHandler(handler);
            System.clearProperty("magnify.api.url");
            server.stop(0);
        }
    }
}
