/*
 * Robolectric tests for RepostService, using a local HTTP server in place of the post page. Before
 * each test, the server is set up to serve a page with og:image and og:description tags plus a
 * small JPEG. The service is started, repost is switched on, overlays are allowed, and every
 * clipboard change is recorded in clips. Copying a post link makes the service ask to share it;
 * accepting fetches the page, saves the image under the external cache as a provider URI and
 * copies the author credit. A page that cannot be fetched is logged instead.
 */
package com.zenrabex.magnify.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;
import com.zenrabex.magnify.R;
import com.zenrabex.magnify.activity.Home;
import com.zenrabex.magnify.data.AppPreferences;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class RepostTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    /**
     * Every primary clip in the order it was set, including the links the test copies itself.
     */
    private final List<ClipData> clips = new ArrayList<>();
    private HttpServer server;
    private String base;

    @Before
    public void startServiceAndServer() throws Exception {
        // A blank 40x30 JPEG, encoded on the JVM with ImageIO, to be served as the og:image.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The credit is taken from the og:description, whose "@name" becomes "Photo by @name".
        String page = "<html><head><meta property=\"og:image\" content=\"" + base + "/photo.jpg\">"
                + "<meta property=\"og:description\" content=\"12 likes - @name on Instagram: sunset\"></head></html>";
        serve("/p/", "text/html", page.getBytes(StandardCharsets.UTF_8));
        serve("/photo.jpg", "image/jpeg", jpeg.toByteArray());
        server.start();

        // The service is created and started before any copy, so it is listening when the tests
        // change the clipboard.
        Robolectric.buildService(RepostService.class).create().startCommand(0, 1);
        // Repost starts off, so this one toggle turns it on for every test.
        new AppPreferences(app).toggleRepost();
        // The share dialog is drawn over other apps, so overlay permission is granted up front.
        ShadowSettings.setCanDrawOverlays(true);
        clipboard.addPrimaryClipChangedListener(() -> clips.add(clipboard.getPrimaryClip()));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    // A copied post link, then Share: the page's og:image is saved and shared with its author's credit.
    @Test
    public void sharedLinkSavesImageAndCopiesCredit() throws Exception {
        // A link to the local server whose from= query holds an Instagram post address.
        copy(base + "/p/abc/?from=https://www.instagram.com/p/abc/");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.share_post), shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // At least three clips are expected: the copied link, the saved image's URI and the credit
        // text.
        Home.await(() -> clips.size() >= 3);

        // The image URI is the second-to-last clip, just before the credit.
        Uri saved = clips.get(clips.size() - 2).getItemAt(0).getUri();
        assertEquals("com.zenrabex.magnify.provider", saved.getAuthority());
        // The URI's last segment names the saved file in the external cache directory, and the
        // file must not be empty.
        File file = new File(app.getExternalCacheDir(), saved.getLastPathSegment());
        assertTrue(file.length() > 0);
        assertEquals("Photo by @name", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A second toggle turns repost off, so copying another link shows no new dialog.
        new AppPreferences(app).toggleRepost();
        int shown = ShadowDialog.getShownDialogs().size();
        copy(base + "/p/def/?from=https://www.instagram.com/p/def/");
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    // A page that cannot be fetched is reported through the listener's onStatusChanged(true, false).
    @Test
    public void failedFetchIsReported() throws Exception {
        // A socket is bound and closed again, leaving a port with nothing listening on it.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        copy("http://127.0.0.1:" + closedPort + "/p/x/?from=https://www.instagram.com/p/x/");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The failure is logged under the tag "LA" as a network error, not a file error.
        Home.await(() -> ShadowLog.getLogsForTag("LA").stream()
                .anyMatch(l -> l.msg.equals("Network Error :true File Error: false")));
        // Only the copied link reached the clipboard; no image and no credit were copied.
        assertEquals(1, clips.size());
    }

    /**
     * The looper is idled so the service's clipboard listener runs before the caller asserts.
     */
    private void copy(String text) {
        clipboard.setPrimaryClip(ClipData.newPlainText("link", text));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Every request is answered with 200 and the exact body length. HttpServer matches contexts by
     * path prefix, so "/p/" serves any /p/... link.
     */
    private void serve(String path, String type, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().add("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }
}
