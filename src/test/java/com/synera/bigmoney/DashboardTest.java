/*
 * Drives MainActivity and MainActivity2 through Robolectric against the backend set up in
 * AppTestCase. Each test signs a user in, sometimes edits that user's row, opens a screen, taps
 * views, and then checks the shown text, dialogs, toasts, the next started screen or the backend
 * row. The tests rely on the row that signIn returns being the backend's own record, so properties
 * set on it before open are what the screen loads. Offline tests stop the backend before the step
 * under test, so every call from then on fails.
 */
package com.synera.bigmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.synera.bigmoney.views.Invite;
import com.synera.bigmoney.views.LeaderBoard;
import com.synera.bigmoney.views.MainActivity;
import com.synera.bigmoney.views.MainActivity2;
import com.synera.bigmoney.views.MathQuiz;
import com.synera.bigmoney.views.Spin;
import com.synera.bigmoney.views.Transaction;
import com.synera.bigmoney.views.WatchAds;
import com.synera.bigmoney.views.WatchVideo;
import com.synera.bigmoney.views.Withdraw;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends AppTestCase {

    @Test
    public void theDashboardShowsTheUsersData() throws Exception {
        JsonObject user = signIn("Dana");
        // Values are set as strings and expected back verbatim, e.g. "3.50" keeps its trailing
        // zero on screen.
        user.addProperty("point", "1200");
        user.addProperty("dollar", "3.50");

        Activity main = open(MainActivity.class);

        assertEquals("Dana", text(main, R.id.nametextid));
        assertEquals("dana@example.com", text(main, R.id.emailtextid));
        assertEquals("dana@example.com", text(main, R.id.tv_email));
        assertEquals("1200", text(main, R.id.tv_point));
        assertEquals("3.50", text(main, R.id.tv_dollar));
    }

    @Test
    public void aBlockedUserIsWarnedAndOkClosesTheScreen() throws Exception {
        // A status of "2" makes the screen show a warning whose message contains "Blocked";
        // confirming it finishes the screen.
        signIn("Bo").addProperty("status", "2");

        Activity main = open(MainActivity.class);
        AlertDialog warning = (AlertDialog) dialog();
        assertTrue(shadowOf(warning).getMessage().toString().contains("Blocked"));
        click(warning.getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(main.isFinishing());
    }

    @Test
    public void theNoticeShowsAppUpdatesNotice() throws Exception {
        signIn("Nell");
        Activity main = open(MainActivity.class);

        click(main.findViewById(R.id.iv_notice));

        assertEquals("Welcome to Big Money! Complete the daily tasks to earn points and dollars.",
                shadowOf((AlertDialog) dialog()).getMessage().toString());
    }

    @Test
    public void pointsAreConvertedAfterAsking() throws Exception {
        JsonObject user = signIn("Cy");
        user.addProperty("point", "1500");
        Activity main = open(MainActivity.class);

        click(main.findViewById(R.id.tv_point));
        // Confirming converts all 1500 points: the shown points drop to 0 and 1.50 dollars appear,
        // i.e. 1000 points per dollar, and the backend row holds the same dollar value.
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals("0", text(main, R.id.tv_point));
        assertEquals("1.50", text(main, R.id.tv_dollar));
        assertEquals("1.50", field(user, "dollar"));
    }

    @Test
    public void with1000PointsOrFewerNothingIsConverted() throws Exception {
        JsonObject user = signIn("Di");
        // Exactly 1000 points is refused, so conversion needs more than 1000. Both backend fields
        // keep their starting values.
        user.addProperty("point", "1000");
        Activity main = open(MainActivity.class);

        click(main.findViewById(R.id.tv_point));

        assertTrue(toasted("You Need At least 1000 Point For Convert"));
        assertEquals("1000", field(user, "point"));
        assertEquals("0.00", field(user, "dollar"));
    }

    @Test
    public void theDailyBonusIsPaidWhenTheAdShows() throws Exception {
        JsonObject user = signIn("Eve");
        Activity main = open(MainActivity.class);

        click(main.findViewById(R.id.llperdaybonus));
        // The collect button sits inside the dialog that the daily bonus tile opens. One claim
        // pays 0.10 and stores today's date as yyyyMMdd.
        click(dialog().findViewById(R.id.collectid));

        assertEquals("0.10", field(user, "dollar"));
        // Compared as a string, so the backend must store the date in the same yyyyMMdd form the
        // test formats.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), field(user, "server_date"));
        assertTrue(toasted("Successful"));
    }

    @Test
    public void theDailyBonusIsRefusedOnADayAlreadyClaimed() throws Exception {
        JsonObject user = signIn("Fay");
        // Setting today's date before opening marks the bonus as already taken, so the tap is
        // refused and no dollars are paid.
        user.addProperty("server_date", new SimpleDateFormat("yyyyMMdd").format(new Date()));
        Activity main = open(MainActivity.class);

        click(main.findViewById(R.id.llperdaybonus));

        assertTrue(toasted("No more for Today..."));
        assertEquals("0.00", field(user, "dollar"));
    }

    @Test
    public void eachDrawerItemAndTileOpensItsScreen() throws Exception {
        signIn("Gus");
        MainActivity main = (MainActivity) open(MainActivity.class);
        NavigationView drawer = main.findViewById(R.id.nav_view);

        int[] items = {R.id.leaderboard, R.id.refderid, R.id.redeem, R.id.transaction};
        Class<?>[] screens = {LeaderBoard.class, Invite.class, Withdraw.class, Transaction.class};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction fires the drawer's selection handler without showing the
            // drawer. nextScreen then pops the one intent that item started, so each step checks
            // exactly one item.
            drawer.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i], nextScreen());
        }
        int[] tiles = {R.id.llpaymentrequest, R.id.llspinwin, R.id.llwatchads, R.id.llmathquiz, R.id.llworkvideo, R.id.iv_allitem};
        Class<?>[] tileScreens = {Withdraw.class, Spin.class, WatchAds.class, MathQuiz.class, WatchVideo.class, MainActivity2.class};
        for (int i = 0; i < tiles.length; i++) {
            // The started intent is recorded at once, so no settle is needed before nextScreen.
            main.findViewById(tiles[i]).performClick();
            assertEquals(tileScreens[i], nextScreen());
        }

        int[] links = {R.id.rating, R.id.telegram, R.id.youtube};
        // These links come from the backend's data; the offline test below shows the same items
        // start nothing when the backend is stopped.
        String[] uris = {"https://play.google.com/store/apps/details?id=com.synera.bigmoney", "https://t.me/example",
                "https://www.youtube.com/results?search_query=example"};
        for (int i = 0; i < links.length; i++) {
            drawer.getMenu().performIdentifierAction(links[i], 0);
            Intent link = nextIntent();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(Uri.parse(uris[i]), link.getData());
        }

        // Exit finishes the dashboard instead of starting a screen.
        drawer.getMenu().performIdentifierAction(R.id.exit, 0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainActivity2sTilesOpenTheirScreensAndBackReturns() throws Exception {
        signIn("Hal");
        Activity second = open(MainActivity2.class);

        int[] tiles = {R.id.llleaderboard, R.id.llinvitefriends, R.id.llredeem};
        Class<?>[] screens = {LeaderBoard.class, Invite.class, Withdraw.class};
        for (int i = 0; i < tiles.length; i++) {
            second.findViewById(tiles[i]).performClick();
            assertEquals(screens[i], nextScreen());
        }
        second.findViewById(R.id.lltelegram).performClick();
        assertEquals(Uri.parse("https://t.me/example"), nextIntent().getData());

        // Back from MainActivity2 starts MainActivity explicitly, which nextScreen can see.
        second.onBackPressed();
        assertEquals(MainActivity.class, nextScreen());
    }

    @Test
    public void withNoBackendTheDrawersLinksOpenNothing() throws Exception {
        signIn("Ike");
        // Going offline before open makes the link fetch fail, so tapping the two items has
        // nothing to open and no intent is recorded.
        goOffline();
        MainActivity main = (MainActivity) open(MainActivity.class);
        NavigationView drawer = main.findViewById(R.id.nav_view);

        drawer.getMenu().performIdentifierAction(R.id.telegram, 0);
        drawer.getMenu().performIdentifierAction(R.id.youtube, 0);

        assertNull(nextIntent());
    }

    @Test
    public void aFailedRefreshOfTheUsersDataIsToldOnResume() throws Exception {
        signIn("Jo");
        // Built with setup and settled while the backend is up, so the first load succeeds. Only
        // the refresh on the later resume runs offline.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.settle();
        goOffline();

        // Pausing and resuming triggers the refresh in onResume; its failure callback shows the
        // MDToast that lastToast reads.
        main.pause().resume();
        AppHost.settle();

        assertTrue(lastToast().startsWith("Something went wrong!"));
    }
}
