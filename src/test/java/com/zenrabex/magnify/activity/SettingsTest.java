/*
 * Robolectric tests for the settings list that the home screen opens from its FAB sheet. With Pro,
 * they switch repost on, set tag chaining and the signature through their dialogs, and open the
 * Auto Suggest pack list. Without Pro, the repost, signature and usage rows open the Buy Pro
 * feature list instead, and the disclaimer row shows its message. The Home helper launches the
 * screen, clicks views and returns the dialog each click opens, and collects row texts; close lets
 * Home shut every screen after each test.
 */
package com.zenrabex.magnify.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.*;
import com.zenrabex.magnify.R;
import com.zenrabex.magnify.data.AppPreferences;
import com.zenrabex.magnify.model.AutoSuggestQuota;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

/**
 * The h1200dp qualifier gives a screen tall enough for all nine settings rows to be created as
 * children, so rows can be reached by index.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(app);

    @After
    public void close() {
        Home.closeAll();
    }

    private static RecyclerView openSettings(LaunchActivity home) throws InterruptedException {
        Thread.sleep(500);  // the sheet's items drop taps within 500 ms of the last
        Home.click(home.findViewById(R.id.fab));
        return Home.click(home.findViewById(R.id.settings)).findViewById(R.id.settingsRecyclerView);
    }

    @Test
    public void proSettingsToggleRepostAndSaveTagChainingAndSignature() throws Exception {
        prefs.enablePro();
        // A quota of 120 with 30 used is shown as 25%, since 30 / 120 = 0.25.
        prefs.saveCallQuota(new AutoSuggestQuota(120, 30));
        LaunchActivity home = Home.launch().get();
        RecyclerView settings = openSettings(home);
        // Home.texts joins the heading and progress texts of the rows with "|" in row order.
        assertEquals("Automatic repost|Tag chaining|Signature|25%|Auto Suggest usage|Rate Magnify|About|Help|Disclaimer",
                Home.texts(settings, R.id.settingsHeading, R.id.progress));
        // Clicking the first row switches repost on, both in preferences and on the row's switch.
        Home.click(settings.getChildAt(0));
        assertTrue(prefs.isRepost());
        assertTrue(((CompoundButton) settings.getChildAt(0).findViewById(R.id.jellyToggleSwitch)).isChecked());

        AlertDialog chaining = Home.click(settings.getChildAt(1));
        ((NumberPicker) chaining.findViewById(R.id.tagLimitWheelView)).setValue(2);
        chaining.findViewById(R.id.optionTwo).performClick();
        Home.click(chaining.findViewById(R.id.applyButton));
        assertEquals("3 1", prefs.getTagSettings().getTagLimit() + " " + prefs.getTagSettings().getPickingStrategy());

        AlertDialog signature = Home.click(settings.getChildAt(2));
        ((EditText) signature.findViewById(R.id.signatureContent)).setText("by me");
        // Clicking insertWithTags leaves isAddWithTags false once the signature is applied.
        signature.findViewById(R.id.insertWithTags).performClick();
        Home.click(signature.findViewById(R.id.applyButton));
        assertEquals("by me false", prefs.getSignSettings().getSignature() + " " + prefs.getSignSettings().isAddWithTags());
        assertFalse(signature.isShowing());

        // The usage row (the 25% one) hides the settings list and opens the pack list in its
        // place.
        AlertDialog packs = Home.click(settings.getChildAt(3));
        assertFalse(settings.isShown());
        RecyclerView packList = packs.findViewById(R.id.packRecyclerView);
        assertEquals("100 Auto Suggests|500 Auto Suggests|1000 Auto Suggests|5000 Auto Suggests", Home.texts(packList));
        Home.click(packList.getChildAt(1));  // no billing service here: nothing is bought
        assertTrue(packs.isShowing());
    }

    @Test
    public void nonProSettingsSendRepostSignatureAndUsageToBuyProAndShowTheDisclaimer() throws Exception {
        LaunchActivity home = Home.launch().get();
        // Rows 0, 2 and 3 are repost, signature and usage. Each click hides the settings list, so
        // it is reopened on every pass.
        for (int row : new int[]{0, 2, 3}) {
            RecyclerView settings = openSettings(home);
            assertTrue(Home.texts(settings).contains("0%|Auto Suggest usage"));
            AlertDialog next = Home.click(settings.getChildAt(row));
            assertFalse(settings.isShown());
            assertTrue(Home.texts(next.findViewById(R.id.featureRecyclerView)).startsWith("Access all tag categories"));
        }
        // The repost row only sent the user to Buy Pro, so repost stays off.
        assertFalse(prefs.isRepost());
        // Row 7 is the disclaimer, which shows the disclaimer_info text as a dialog message.
        AlertDialog disclaimer = Home.click(openSettings(home).getChildAt(7));
        assertEquals(app.getString(R.string.disclaimer_info), shadowOf(disclaimer).getMessage());
    }
}
