/*
 * Checks that CalculatorActivity passes through the full Robolectric setup lifecycle, shows its
 * support action bar, and places exactly one view in the content frame.
 */
package com.zenmetix.rbxcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {
    @Test
    public void opensItsScreen() {
        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(activity.getSupportActionBar().isShowing());
        // A single child means one root layout was set as the content.
        assertEquals(1, content.getChildCount());
    }
}
