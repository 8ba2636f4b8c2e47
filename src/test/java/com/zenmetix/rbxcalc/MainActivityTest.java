/*
 * Robolectric tests for MainActivity's username check. A click with a name saves it under hack and
 * shows the progress view. Only after main-looper time passes does the progress view hide and a
 * dialog appear. OK in that dialog starts CalActivity and finishes MainActivity, cancel only
 * dismisses it, and an empty name is refused. Destroying the activity before the delay runs leaves
 * no dialog.
 */
package com.zenmetix.rbxcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zenmetix.rbxcalc.utils.PreferenceUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each test instance gets a freshly created, started and resumed activity. The controller is
     * kept so a test can drive later lifecycle steps.
     */
    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private Dialog check(String name) {
        ((EditText) activity.findViewById(R.id.edt)).setText(name);
        activity.findViewById(R.id.btncheck).performClick();
        assertEquals(name, PreferenceUtils.getString(activity, "hack"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pro).getVisibility());
        // The dialog is still absent at this point, which shows it waits on a delayed task rather
        // than appearing on the click.
        assertNull(ShadowDialog.getLatestDialog());
        // Robolectric's paused main looper runs delayed tasks only when advanced. Four virtual
        // seconds runs every task posted with a delay up to that length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pro).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void emptyNameIsRefused() {
        // With nothing typed, the click must be refused before anything is saved or progress is
        // shown.
        activity.findViewById(R.id.btncheck).performClick();
        assertEquals("Enter Username", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pro).getVisibility());
        assertEquals("", PreferenceUtils.getString(activity, "hack"));
    }

    @Test
    public void okOpensCalActivity() {
        Dialog dialog = check("player1");
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(CalActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelOnlyDismisses() {
        Dialog dialog = check("player1");
        dialog.findViewById(R.id.btnhuy).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leavingBeforeTheCheckEndsShowsNoDialog() {
        ((EditText) activity.findViewById(R.id.edt)).setText("player1");
        activity.findViewById(R.id.btncheck).performClick();
        // Tearing the activity down before the looper advances checks that the pending task shows
        // no dialog once the activity is destroyed.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
