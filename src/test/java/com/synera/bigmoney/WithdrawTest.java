/*
 * Tests withdrawals from the request through to the Transaction screen's lists. request picks the
 * first payment method row on Withdraw, fills in its dialog and submits it. transactions opens
 * Transaction and returns the rows of the list inside the given container, either fl_pending or
 * fl_paid. A request takes its amount off the dollar balance at once and shows as Pending, while a
 * withdraw with status 2 loaded from a data file shows as Paid.
 */
package com.synera.bigmoney;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.synera.bigmoney.views.Transaction;
import com.synera.bigmoney.views.Withdraw;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Payment methods: PayPal (at least 5 dollars) and Bkash (at least 2). */
public class WithdrawTest extends AppTestCase {

    private static void request(String accountNumber, String amount) {
        Activity withdraw = open(Withdraw.class);
        // Row 0 is PayPal, with a minimum of 5, as the first test's method name shows.
        click(rows(withdraw.findViewById(R.id.recyclerview)).get(0));
        ((EditText) dialog().findViewById(R.id.et_account_number)).setText(accountNumber);
        ((EditText) dialog().findViewById(R.id.et_amount)).setText(amount);
        click(dialog().findViewById(R.id.btn_submit));
    }

    private static List<View> transactions(int list) {
        Activity transaction = open(Transaction.class);
        // Each container holds its own recyclerview, so the lookup goes through the container
        // first.
        return rows(transaction.findViewById(list).findViewById(R.id.recyclerview));
    }

    @Test
    public void aRequestShowsAsPendingAndTakesItsAmountOffTheDollars() throws Exception {
        JsonObject user = signIn("Walt");
        user.addProperty("dollar", "10.00");

        request("walt@paypal.example", "6");

        assertTrue(toasted("Withdraw request submitted"));
        // 10.00 − 6 leaves 4.00, taken off as soon as the request is made, while it is still
        // pending.
        assertEquals("4.00", field(user, "dollar"));
        List<View> pending = transactions(R.id.fl_pending);
        assertEquals(1, pending.size());
        assertEquals("PayPal", text(pending.get(0), R.id.tv_methodname));
        // The amount is shown with two decimals.
        assertEquals("6.00", text(pending.get(0), R.id.tv_amount));
        assertEquals("Pending", text(pending.get(0), R.id.tv_status));
    }

    @Test
    public void anAmountUnderTheMinimumOrAnEmptyFieldIsRefused() throws Exception {
        JsonObject user = signIn("Xena");
        user.addProperty("dollar", "10.00");

        request("", "6");
        // An empty account number is marked with an error on the dialog's field.
        assertNotNull(((EditText) dialog().findViewById(R.id.et_account_number)).getError());

        request("xena@paypal.example", "3");
        // 3 is under PayPal's 5.00 minimum, and the message names both bounds.
        assertTrue(toasted("Amount must be at least 5.00 and at most your balance of 10.00"));
        assertEquals("10.00", field(user, "dollar"));
        // Neither refused try created a withdraw record.
        assertTrue(api().getWithdrawList(token()).execute().body().getData().isEmpty());
    }

    @Test
    public void aPaidRequestFromADataFileShowsUnderPaid() throws Exception {
        JsonObject data = data();
        JsonObject paid = new JsonObject();
        paid.addProperty("email", "yan@example.com");
        paid.addProperty("method_name", "Bkash");
        paid.addProperty("account_number", "01700000000");
        paid.addProperty("amount", "3.00");
        // Status "2" is the state that lists a withdraw under Paid.
        paid.addProperty("status", "2");
        data.getAsJsonArray("withdraws").add(paid);
        load(data);
        signIn("Yan");

        List<View> rows = transactions(R.id.fl_paid);

        assertEquals(1, rows.size());
        assertEquals("Bkash", text(rows.get(0), R.id.tv_methodname));
        assertEquals("Paid", text(rows.get(0), R.id.tv_status));
        RecyclerView pending = open(Transaction.class).findViewById(R.id.fl_pending).findViewById(R.id.recyclerview);
        // With no pending withdraws, the pending list gets no adapter at all rather than an empty
        // one.
        assertNull(pending.getAdapter());
    }

    @Test
    public void leavingTransactionBeforeTheListsArriveCancelsThem() throws Exception {
        signIn("Zak");

        // The backend answers each call holding its own lock, so it answers once the screen is gone.
        synchronized (backend) {
            Robolectric.buildActivity(Transaction.class).setup().pause().stop().destroy();
        }
        // settle lets the answers held back by the lock arrive after the screen is destroyed.
        AppHost.settle();

        // No toast means no late answer, whether a success or a failure, reached the destroyed
        // screen.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
