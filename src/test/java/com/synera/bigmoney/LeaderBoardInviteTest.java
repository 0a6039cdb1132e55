/*
 * Checks three screens against the user records that signIn returns: the leaderboard, the invite
 * screen and registration with a refer code. Each test sets values on the returned user object
 * before it opens the screen that should show them. The last test then reads the inviter's record
 * back through field.
 */
package com.synera.bigmoney;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.synera.bigmoney.views.Invite;
import com.synera.bigmoney.views.LeaderBoard;
import com.synera.bigmoney.views.Register;

import org.junit.Test;

import java.util.List;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LeaderBoardInviteTest extends AppTestCase {

    @Test
    public void theLeaderboardListsUsersHighestDollarsFirst() throws Exception {
        // Dollar values are strings, and the expected order is Ben (10.25), Ada (9.50), Cal
        // (2.00). That order holds only if the values are compared as numbers. Compared as text,
        // "9.50" and "2.00" would both sort above "10.25".
        signIn("Ada").addProperty("dollar", "9.50");
        signIn("Ben").addProperty("dollar", "10.25");
        signIn("Cal").addProperty("dollar", "2.00");

        List<View> rows = rows(open(LeaderBoard.class).findViewById(R.id.recyclerview));

        assertEquals(3, rows.size());
        String[] names = {"Ben", "Ada", "Cal"};
        for (int i = 0; i < names.length; i++) {
            // Positions are one-based, so row index 0 must show "1".
            assertEquals(String.valueOf(i + 1), text(rows.get(i), R.id.tv_position));
            assertEquals(names[i], text(rows.get(i), R.id.tv_name));
        }
        // Only the top row's amount is checked, together with the " $" suffix the row shows.
        assertEquals("10.25 $", text(rows.get(0), R.id.tv_dollar));
    }

    @Test
    public void inviteShowsTheUsersCodeAndSharesIt() throws Exception {
        String code = signIn("Dot").get("own_refer_id").getAsString();
        Activity invite = open(Invite.class);
        assertEquals(code, text(invite, R.id.tv_refer_code));

        invite.findViewById(R.id.btn_share).performClick();

        // The share button is expected to start a chooser, so the send intent sits inside the
        // chooser's EXTRA_INTENT and is unwrapped before its action and text are checked.
        Intent share = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the share text is fixed, so any wording may come before the code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(code));
    }

    @Test
    public void aFriendWhoRegistersWithTheCodeEarnsTheInviterTheReferBonus() throws Exception {
        JsonObject inviter = signIn("Eli");

        Activity register = open(Register.class);
        ((EditText) register.findViewById(R.id.et_name)).setText("Fin");
        ((EditText) register.findViewById(R.id.et_email)).setText("fin@example.com");
        ((EditText) register.findViewById(R.id.et_password)).setText("pw");
        ((EditText) register.findViewById(R.id.et_refer_id)).setText(inviter.get("own_refer_id").getAsString());
        click(register.findViewById(R.id.btn_register));
        // Registering goes through the backend, and follow opens whatever screen that starts
        // before the inviter's record is read.
        AppHost.follow();

        // The inviter starts at zero dollars, so 0.50 is the bonus for exactly one referral, and
        // total_refer counts that referral.
        assertEquals("0.50", field(inviter, "dollar"));
        assertEquals("1", field(inviter, "total_refer"));
    }
}
