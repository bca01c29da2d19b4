/*
 * Tests the app's share target: each test builds the activity that answers an image ACTION_SEND
 * and checks what it shows. Pro users get tags from a local HTTP server and non-Pro users get the
 * buy-Pro layout. API error codes lead to a buy-pack layout or a server-error snackbar. Tests
 * share the server field and the magnify.api.url system property, which are set before share()
 * builds the activity and reset in tearDown.
 */
package com.zenrabex.magnify.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import com.zenrabex.magnify.R;
import com.zenrabex.magnify.apistub.ApiServer;
import com.zenrabex.magnify.data.AppPreferences;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import me.originqiu.library.EditTag;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoSuggestTest {
    private HttpServer server;

    @After
    public void tearDown() {
        // Only tests that started a server stop it; the property is cleared so a later test does
        // not reach a stopped server.
        if (server != null) server.stop(0);
        System.clearProperty("magnify.api.url");
    }

    /**
     * Puts the preferences in the Pro state, with an order id marked registered, before any
     * activity reads them.
     */
    private void proWithRegisteredOrder() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.enablePro();
        prefs.saveOrderId("GPA.1234");
        prefs.markOrderRegistered();
    }

    // A gallery app sharing a red 40x20 photo file through its content Uri (for a file Uri Glide also
    // opens a file descriptor, which Robolectric on Java 17 cannot close without --add-opens java.io).
    private Activity share() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        File photo = new File(ctx.getFilesDir(), "shared.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A media-style content Uri with no real row; the shadow content resolver answers it with
        // a stream over the saved PNG.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(ctx.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(photo);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri).setPackage(ctx.getPackageName());
        // Resolves the manifest's share target for this intent; get(0) assumes at least one
        // activity matches.
        String name = ctx.getPackageManager().queryIntentActivities(send, 0).get(0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), send).setup().get();
    }

    @Test
    public void proSharedPhotoGetsTagsThatDoneCopiesWithThePhoto() throws Exception {
        // Port 0 lets the system choose a free port, and ApiServer.url builds the address the app
        // is pointed at.
        server = ApiServer.start(0);
        System.setProperty("magnify.api.url", ApiServer.url(server));
        proWithRegisteredOrder();
        Activity activity = share();
        EditTag tags = activity.findViewById(R.id.tags);
        // The tags arrive from the server on another thread, so the test pumps the main looper
        // until some are shown.
        Home.await(() -> !tags.getTagList().isEmpty());
        assertEquals(Arrays.asList("red", "dark", "landscape"), tags.getTagList());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.suggestedTagsLayout).getVisibility());

        activity.findViewById(R.id.doneFab).performClick();
        Home.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.tags_copied_clipboard), ShadowToast.getTextOfLatestToast());
        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // Each tag becomes "#tag " in the first clip item, so three tags end with a trailing
        // space.
        assertEquals("#red #dark #landscape ", clip.getItemAt(0).getText().toString());
        // The second clip item carries the shared image Uri taken from the launch intent.
        assertEquals(activity.getIntent().getParcelableExtra(Intent.EXTRA_STREAM), clip.getItemAt(1).getUri());
    }

    @Test
    public void nonProGetsTheBuyProLayoutWhoseButtonOpensTheDialog() throws Exception {
        // Without Pro preferences the activity shows the buy-Pro layout.
        Activity activity = share();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buyProLayout).getVisibility());
        activity.findViewById(R.id.buyProButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void exhaustedPackShowsBuyPackAndOtherErrorsTheServerErrorSnackbar() throws Exception {
        // A one-element array lets the handler lambda read the answer the test swaps later, since
        // a lambda can only capture effectively final locals.
        String[] answer = {"{\"status\":\"error\",\"error_code\":1000}"};
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The status is always 200; the outcome is carried only by error_code in the body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("magnify.api.url", "http://127.0.0.1:" + server.getAddress().getPort());
        proWithRegisteredOrder();

        // Error code 1000 is expected to reveal the buy-pack layout.
        View buyPack = share().findViewById(R.id.buyPackLayout);
        Home.await(() -> buyPack.getVisibility() == View.VISIBLE);

        // A second share, now answered with code 500, expects the generic server-error snackbar
        // and the buy-pack layout left invisible.
        answer[0] = "{\"status\":\"error\",\"error_code\":500}";
        Activity activity = share();
        Home.await(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        TextView snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.server_error_message), snackbar.getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.buyPackLayout).getVisibility());
    }
}
