/*
 * Robolectric tests for CalActivity's two modes. With a package named com.roblox.client installed,
 * the button reads Hack and a click stores the name, a timestamp and an ok flag. Without that
 * package, the button reads Calculator and a click shows a price dialog. The helpers install the
 * package, build the activity, type into the name and amount fields, click the button, and read
 * dialog text. Each test seeds or inspects preferences by key, because saved values decide what a
 * newly built activity shows.
 */
package com.zenmetix.rbxcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmetix.rbxcalc.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private CalActivity activity;

    /**
     * The package must be installed before setup, because the mode is already settled once setup
     * returns. Passing false leaves the package absent.
     */
    private void open(boolean clientInstalled) {
        if (clientInstalled) {
            PackageInfo client = new PackageInfo();
            client.packageName = "com.roblox.client";
            shadowOf(app.getPackageManager()).installPackage(client);
        }
        activity = Robolectric.buildActivity(CalActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Both fields are filled before the click, because the handler reads them only when the button
     * is pressed.
     */
    private void press(String name, String amount) {
        ((EditText) activity.findViewById(R.id.edt_name)).setText(name);
        ((EditText) activity.findViewById(R.id.kc)).setText(amount);
        activity.findViewById(R.id.hack).performClick();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString();
    }

    @Test
    public void calculatorModeWithoutClient() {
        // Seeding the saved name before the build shows that the name field is filled from
        // preferences, even in calculator mode.
        PreferenceUtils.putString(app, "hack", "player1");
        open(false);
        assertEquals("Calculator", text(R.id.hack));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_i).getVisibility());
        assertEquals("player1", text(R.id.edt_name));
    }

    @Test
    public void fullModeWithClient() {
        open(true);
        assertEquals("Hack", text(R.id.hack));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_i).getVisibility());
    }

    @Test
    public void offlineShowsRedNoticeAndButtonDoesNothing() {
        // A null active network makes ConnectionUlti.isOnline return false, and the network is set
        // this way before the activity is built.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        open(true);
        TextView status = activity.findViewById(R.id.tv_status);
        assertEquals("Please turn on the network connection", status.getText().toString());
        assertEquals(app.getColor(R.color.red), status.getCurrentTextColor());
        press("player1", "500");
        // Having no dialog and no ok flag proves that the click did nothing while offline.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(PreferenceUtils.getBoolean(app, "ok"));
    }

    @Test
    public void fullModeSavesThenRateOpensMarketAndReopenShowsHacking() {
        open(true);
        press("player1", "500");
        assertEquals("Hacking", text(R.id.tv_status));
        assertTrue(PreferenceUtils.getBoolean(app, "ok"));
        assertEquals("player1", PreferenceUtils.getString(app, "hack"));
        // time stores the wall-clock milliseconds at the save, so any positive value proves it was
        // written over the default of 0.
        assertTrue(PreferenceUtils.getLong(app, "time") > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please wait for results after 24 hours", message(dialog));
        dialog.findViewById(R.id.btnRate).performClick();
        assertFalse(dialog.isShowing());
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.zenmetix.rbxcalc", market.getDataString());

        // A second click while ok is set shows the wait dialog again. Cancel dismisses it without
        // starting any activity.
        activity.findViewById(R.id.hack).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnrateCancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Building a new activity reads the saved state back, so the Hacking status and the amount
        // 500 reappear.
        open(true);
        assertEquals("Hacking", text(R.id.tv_status));
        assertEquals("500", text(R.id.kc));
    }

    @Test
    public void fullModeWithoutNameSavesNothing() {
        open(true);
        press("", "500");
        assertEquals("Enter Username", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceUtils.getBoolean(app, "ok"));
        assertEquals(0, PreferenceUtils.getLong(app, "time"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void calculatorShowsPrice() {
        open(false);
        press("", "400");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The amount 400 maps to 4.99 USD. The expected text keeps the two spaces before the
        // amount exactly as the activity formats it.
        assertEquals("USD need buy  400 :4.99 USD", message(dialog));
        assertEquals(View.GONE, dialog.findViewById(R.id.btnRate).getVisibility());
        dialog.findViewById(R.id.btnrateCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void calculatorWithoutAmountIsWrong() {
        open(false);
        press("", "");
        assertEquals("Wrong", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void expiredAfter32HoursEitherButtonClears() {
        // Each pass reseeds all three keys, because the previous button click cleared them.
        for (int button : new int[] {R.id.btnOk, R.id.btnhuy}) {
            PreferenceUtils.putBoolean(app, "ok", true);
            PreferenceUtils.putString(app, "hack", "player1");
            // This timestamp is 33 hours ago, beyond the 32 hours the test name gives as the
            // limit, so the error dialog is already showing once setup returns.
            PreferenceUtils.putLong(app, "time", System.currentTimeMillis() - 33 * 60 * 60 * 1000L);
            open(true);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Error. There are too many connections to the server. Please retry!",
                    ((TextView) dialog.findViewById(R.id.hacktv)).getText().toString());
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertFalse(PreferenceUtils.getBoolean(app, "ok"));
            assertEquals("", PreferenceUtils.getString(app, "hack"));
        }
    }
}
