/*
 * Tests the Spin screen, where a round goes spin, win dialog, collect, then a countdown before the
 * point is credited and the counter drops. The waits of 11 and 21 seconds lie just past the 10 s
 * impression and 20 s click times from the class comment, so each credit is due before the
 * assertions run. Setting spin_one_pos on the user selects the click task. A click recorded
 * through the API before the screen opens puts the user in a break.
 */
package com.synera.bigmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.JsonObject;
import com.synera.bigmoney.models.ClickRequest;
import com.synera.bigmoney.views.MainActivity;
import com.synera.bigmoney.views.Spin;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Spin, task 1 (spin_one): 20 points a spin, impression 10 s, click 20 s. */
public class SpinTest extends AppTestCase {

    @Test
    public void aSpinPaysTheTaskPointAndShowsTheNewPosition() throws Exception {
        JsonObject user = signIn("Tom");
        Activity spin = open(Spin.class);
        // The counter reads remaining over limit: 10 / 10 before any spin, then 9 / 10 and 8 / 10
        // after each collected round.
        assertEquals("10 / 10", text(spin, R.id.tv_spincount));

        click(spin.findViewById(R.id.btn_spin));
        // The wheel must have turned; any nonzero rotation passes.
        assertNotEquals(0f, spin.findViewById(R.id.iv_wheel).getRotation(), 0f);
        assertEquals("Congratulation \n You Win 20 point", text(dialog().findViewById(R.id.wincointext), R.id.wincointext));
        click(dialog().findViewById(R.id.collectid));
        wait(11);

        assertEquals("9 / 10", text(spin, R.id.tv_spincount));
        // One round pays the 20 points from the class comment.
        assertEquals("20", field(user, "point"));

        click(spin.findViewById(R.id.btn_spin));
        click(dialog().findViewById(R.id.collectid));
        wait(11);
        assertEquals("8 / 10", text(spin, R.id.tv_spincount));
    }

    @Test
    public void theClickTaskPaysTheClickDollarOnceTheAdIsTapped() throws Exception {
        JsonObject user = signIn("Uma");
        user.addProperty("spin_one_pos", "1");
        Activity spin = open(Spin.class);

        click(spin.findViewById(R.id.btn_spin));
        click(dialog().findViewById(R.id.collectid));
        wait(21);
        // Collecting alone pays no dollar, even after the full click time; the ad has to be
        // tapped.
        assertEquals("0.00", field(user, "dollar"));

        tapAd();
        wait(21);
        assertEquals("0.05", field(user, "dollar"));
        // Tapping the ad pays the 0.05 click dollar and sets the position back to 0.
        assertEquals("0", field(user, "spin_one_pos"));
    }

    @Test
    public void duringABreakTheScreenSaysHowLongAndOkGoesBack() throws Exception {
        JsonObject user = signIn("Vic");
        user.addProperty("spin_one_pos", "1");
        ClickRequest click = new ClickRequest();
        click.setTask_type("1");
        // Recording a task-1 click through the API before the screen opens starts the break that
        // Spin then reports.
        api().updateClickData(token(), click).execute();

        open(Spin.class);
        AlertDialog wait = (AlertDialog) dialog();
        assertTrue(shadowOf(wait).getMessage().toString().startsWith("Please Wait till : "));
        click(wait.getButton(DialogInterface.BUTTON_POSITIVE));

        // OK on the break dialog must start MainActivity.
        assertEquals(MainActivity.class, nextScreen());
    }
}
