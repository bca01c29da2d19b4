/*
 * Tests photo analysis in EditPostActivity against local HTTP servers. A successful analysis fills
 * the tags panel, even over a stored post's tags. Error code 1000 opens the buy-pack dialog, and
 * other failures show the server-error snackbar. openAsPro stores the server in the field that the
 * After method stops, points the app at it and sets Pro with an order id before building the
 * activity.
 */
package com.zenrabex.magnify.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zenrabex.magnify.R;
import com.zenrabex.magnify.apistub.ApiServer;
import com.zenrabex.magnify.data.AppPreferences;
import com.zenrabex.magnify.data.RealmContentStore;
import com.zenrabex.magnify.model.Post;
import com.zenrabex.magnify.view.BuyPackDialogView;

import java.io.FileOutputStream;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PhotoAnalysisTest {
    private HttpServer server;

    @After
    public void stopServer() {
        // Stops only the last server openAsPro stored, so a test that opens two must stop the
        // first itself.
        server.stop(0);
    }

    @Test
    public void analyzeShowsTheServersTagsInTheTagsPanel() throws Exception {
        EditPostActivity edit = openAsPro(ApiServer.start(0));
        // 0xFFFF8800 is opaque orange in ARGB, and the tags expected below start with orange.
        SchedulePostTest.pickPhoto(edit, 0xFFFF8800);
        edit.findViewById(R.id.analyzePhotoButton).performClick();
        EditTag tags = edit.findViewById(R.id.tags);
        // The analysis answers off the main thread; await pumps the looper until tags appear.
        Home.await(() -> !tags.getTagList().isEmpty());
        assertEquals(Arrays.asList("orange", "bright", "landscape"), tags.getTagList());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tagsLayout).getVisibility());

        // a stored post's tags give way to the analysis of a newly picked photo
        Post stored = new RealmContentStore(edit).savePost(System.currentTimeMillis(), "/old.png", "", Arrays.asList("old"));
        EditPostActivity again = Robolectric.buildActivity(EditPostActivity.class,
                new Intent().putExtra("post", stored).putExtra("is_in_edit_mode", true)).setup().get();
        SchedulePostTest.pickPhoto(again, 0xFFFF8800);
        again.findViewById(R.id.analyzePhotoButton).performClick();
        EditTag againTags = again.findViewById(R.id.tags);
        // Waits for the "old" tag to go, since the stored tags show before the analysis replaces
        // them.
        Home.await(() -> !againTags.getTagList().contains("old"));
        assertEquals(Arrays.asList("orange", "bright", "landscape"), againTags.getTagList());
    }

    @Test
    public void code1000OpensBuyPackOtherErrorsShowTheServerError() throws Exception {
        HttpServer packsUsedUp = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        StringBuilder upload = new StringBuilder();
        packsUsedUp.createContext("/photos/analyze", exchange -> {
            // ISO-8859-1 turns each byte into one char, so the raw upload, binary parts included,
            // can be searched as text.
            upload.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            byte[] body = "{\"status\":\"error\",\"error_code\":1000}".getBytes(StandardCharsets.UTF_8);
            // The refusal comes as HTTP 200 with error_code 1000 in the JSON body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        packsUsedUp.start();
        EditPostActivity edit = openAsPro(packsUsedUp);
        SchedulePostTest.pickPhoto(edit, 0xFF2060C0);
        edit.findViewById(R.id.analyzePhotoButton).performClick();
        Home.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView() instanceof BuyPackDialogView);
        // The stored order id is expected in the upload.
        assertTrue(upload.toString().contains("GPA.1234-5678"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ShadowLooper.idleMainLooper();
        // Dismissing the dialog brings back the analyze icon.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.analyzeIcon).getVisibility());
        // Stops the first server here, since openAsPro below replaces the field that the After
        // method stops.
        server.stop(0);

        // the replacement refuses an upload that is no image
        EditPostActivity refused = openAsPro(ApiServer.start(0));
        String photo = SchedulePostTest.pickPhoto(refused, 0xFF2060C0);
        // Overwrites the picked photo file with plain text, so the upload is not an image.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("not an image".getBytes(StandardCharsets.UTF_8));
        }
        refused.findViewById(R.id.analyzePhotoButton).performClick();
        // The icon coming back marks the end of the failed request.
        Home.await(() -> refused.findViewById(R.id.analyzeIcon).getVisibility() == View.VISIBLE);
        assertEquals(refused.getString(R.string.server_error_message), SchedulePostTest.snackbar(refused));
    }

    private EditPostActivity openAsPro(HttpServer api) {
        server = api;
        System.setProperty("magnify.api.url", ApiServer.url(api));
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // Pro and the order id are saved before the activity is built.
        prefs.enablePro();
        prefs.saveOrderId("GPA.1234-5678");
        return Robolectric.buildActivity(EditPostActivity.class).setup().get();
    }
}
