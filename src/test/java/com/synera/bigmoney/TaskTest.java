/*
 * Tests the MathQuiz, WatchAds and WatchVideo screens, which follow Spin's round pattern with a
 * countdown before the credit. MathQuiz needs a correct sum before a round starts. WatchAds starts
 * a round from its card. WatchVideo opens a link and counts its round without the collect step.
 * Waits of 11 and 21 seconds pass the 10 s impression and 20 s click times, and the *_pos fields
 * on the user select the click task and its link. Further tests cover breaks, position zero,
 * leaving mid-countdown, an unreachable backend and a raised watchvideo limit.
 */
package com.synera.bigmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.synera.bigmoney.models.ClickRequest;
import com.synera.bigmoney.views.MainActivity;
import com.synera.bigmoney.views.MathQuiz;
import com.synera.bigmoney.views.WatchAds;
import com.synera.bigmoney.views.WatchVideo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MathQuiz (task 3), WatchAds (task 5) and WatchVideo (task 6); each setting: impression 10 s, click 20 s. */
public class TaskTest extends AppTestCase {

    /**
     * Reads both shown numbers, types their sum plus offset and submits. Offset 0 gives the right
     * answer and 1 a wrong one; for example, 4 and 7 with offset 1 types 12.
     */
    private static void answer(Activity quiz, int offset) {
        int sum = Integer.parseInt(text(quiz, R.id.math1)) + Integer.parseInt(text(quiz, R.id.math2));
        ((EditText) quiz.findViewById(R.id.inputid)).setText(String.valueOf(sum + offset));
        click(quiz.findViewById(R.id.submitid));
    }

    @Test
    public void aMathQuizRoundPaysTheTaskPoint() throws Exception {
        JsonObject user = signIn("Max");
        Activity quiz = open(MathQuiz.class);
        assertEquals("10 / 10", text(quiz, R.id.tvquiznumber));

        answer(quiz, 0);
        click(dialog().findViewById(R.id.collectid));
        wait(11);

        assertEquals("9 / 10", text(quiz, R.id.tvquiznumber));
        // One quiz round pays 10 points.
        assertEquals("10", field(user, "point"));

        answer(quiz, 0);
        click(dialog().findViewById(R.id.collectid));
        wait(11);
        assertEquals("8 / 10", text(quiz, R.id.tvquiznumber));
    }

    @Test
    public void theMathQuizClickTaskPaysTheClickDollarAndEndsTheRound() throws Exception {
        JsonObject user = signIn("Mia");
        user.addProperty("mathquiz_one_pos", "1");
        Activity quiz = open(MathQuiz.class);

        answer(quiz, 0);
        click(dialog().findViewById(R.id.collectid));
        // The ad is tapped straight after collecting, so a single 21 s wait covers both the click
        // time and the payout.
        tapAd();
        wait(21);

        assertEquals("0.05", field(user, "dollar"));
        assertEquals("0", field(user, "mathquiz_one_pos"));
        // The bonus toast names the same 0.05 click dollar.
        assertTrue(toasted("Congratulation \n You Win $0.05 as Bonus"));
    }

    @Test
    public void aWrongOrEmptyAnswerPlaysNoRound() throws Exception {
        JsonObject user = signIn("Ned");
        Activity quiz = open(MathQuiz.class);

        answer(quiz, 1);
        assertTrue(toasted("Sorry ! Try again"));

        ((EditText) quiz.findViewById(R.id.inputid)).setText("");
        click(quiz.findViewById(R.id.submitid));
        // An empty answer is marked with a field error rather than the "try again" toast.
        assertNotNull(((EditText) quiz.findViewById(R.id.inputid)).getError());

        // Waiting past the impression time shows that neither try started a round: there are no
        // points and the counter is unchanged.
        wait(11);
        assertEquals("0", field(user, "point"));
        assertEquals("10 / 10", text(quiz, R.id.tvquiznumber));
    }

    @Test
    public void duringABreakTheScreenSaysHowLongAndOkGoesBack() throws Exception {
        JsonObject user = signIn("Ola");
        user.addProperty("mathquiz_one_pos", "1");
        ClickRequest click = new ClickRequest();
        // Task type 3 is the math quiz, as in the class comment.
        click.setTask_type("3");
        api().updateClickData(token(), click).execute();

        open(MathQuiz.class);
        AlertDialog wait = (AlertDialog) dialog();
        assertTrue(shadowOf(wait).getMessage().toString().startsWith("Please Wait till : "));
        click(wait.getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals(MainActivity.class, nextScreen());
    }

    @Test
    public void atPositionZeroThereIsNoMoreForNow() throws Exception {
        // At position 0 no click task is left, so a correct answer only shows a toast.
        signIn("Pia").addProperty("mathquiz_one_pos", "0");
        Activity quiz = open(MathQuiz.class);

        answer(quiz, 0);

        assertTrue(toasted("No More for Now"));
    }

    @Test
    public void backStopsTheCountdownAndReturnsToMainActivity() throws Exception {
        JsonObject user = signIn("Quin");
        Activity quiz = open(MathQuiz.class);
        answer(quiz, 0);
        click(dialog().findViewById(R.id.collectid));
        // Leaving 2 s into the 10 s countdown must cancel it, so even after 11 more seconds no
        // point is credited.
        wait(2);

        quiz.onBackPressed();
        wait(11);

        assertEquals(MainActivity.class, nextScreen());
        assertEquals("0", field(user, "point"));
    }

    @Test
    public void aWatchAdsRoundAndItsClickTaskPay() throws Exception {
        JsonObject user = signIn("Ray");
        Activity ads = open(WatchAds.class);

        click(ads.findViewById(R.id.cv_watchnow));
        click(dialog().findViewById(R.id.collectid));
        wait(11);
        assertEquals("9 / 10", text(ads, R.id.tv_watchcount));
        // One WatchAds round pays 15 points.
        assertEquals("15", field(user, "point"));
        click(ads.findViewById(R.id.cv_watchnow));
        click(dialog().findViewById(R.id.collectid));
        wait(11);
        assertEquals("8 / 10", text(ads, R.id.tv_watchcount));

        // WatchAds' click task is selected through watchvideo_one_pos, and the screen is reopened
        // so that it reads the new position.
        user.addProperty("watchvideo_one_pos", "1");
        ads = open(WatchAds.class);
        click(ads.findViewById(R.id.cv_watchnow));
        click(dialog().findViewById(R.id.collectid));
        tapAd();
        wait(21);
        assertEquals("0.05", field(user, "dollar"));
    }

    @Test
    public void aWatchVideoRoundVisitsTheLinkOfItsPosition() throws Exception {
        JsonObject user = signIn("Sue");
        Activity video = open(WatchVideo.class);

        click(video.findViewById(R.id.cv_watchnow));
        Intent visit = nextIntent();
        assertEquals(Intent.ACTION_VIEW, visit.getAction());
        // With the default limit the first link is /visit/10; links count down from the limit, one
        // per round.
        assertEquals(Uri.parse("https://example.com/visit/10"), visit.getData());
        wait(11);
        assertEquals("9 / 10", text(video, R.id.tv_watchcount));
        // One WatchVideo round pays 25 points.
        assertEquals("25", field(user, "point"));

        user.addProperty("watchvideo_two_pos", "1");
        video = open(WatchVideo.class);
        click(video.findViewById(R.id.cv_watchnow));
        // With watchvideo_two_pos at 1 the link is /visit/1. After 21 s that round pays the click
        // dollar and sets the position back to 0.
        assertEquals(Uri.parse("https://example.com/visit/1"), nextIntent().getData());
        wait(21);
        assertEquals("0.05", field(user, "dollar"));
        assertEquals("0", field(user, "watchvideo_two_pos"));
    }

    @Test
    public void withNoBackendTheTaskScreensCloseTheirLoadingDialog() throws Exception {
        signIn("Abe");
        // With the backend unreachable, each screen must still close the loading dialog it opened
        // while fetching.
        goOffline();

        open(MathQuiz.class);
        assertFalse(dialog().isShowing());
        open(WatchAds.class);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void watchVideoRoundsAboveTheTenthVisitTheirLinksOneAfterAnother() throws Exception {
        JsonObject data = data();
        data.getAsJsonObject("settings").addProperty("watchvideo_two_limit", "12");
        // The raised limit has to be loaded before signIn for the counter to read over 12.
        load(data);
        JsonObject user = signIn("Bea");
        Activity video = open(WatchVideo.class);

        click(video.findViewById(R.id.cv_watchnow));
        assertEquals(Uri.parse("https://example.com/visit/12"), nextIntent().getData());
        wait(11);
        click(video.findViewById(R.id.cv_watchnow));
        // The links go 12, then 11, one per round, counting down from the limit.
        assertEquals(Uri.parse("https://example.com/visit/11"), nextIntent().getData());
        wait(11);

        // Two rounds from 12 leave 10 / 12 and 2 × 25 = 50 points.
        assertEquals("10 / 12", text(video, R.id.tv_watchcount));
        assertEquals("50", field(user, "point"));
    }
}
