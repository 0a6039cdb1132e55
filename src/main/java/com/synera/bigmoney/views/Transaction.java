/*
 * Hosts PendingFragment in fl_pending and PaidFragment in fl_paid under a toolbar titled
 * Transactions with an up arrow. Both the up arrow and Back open MainActivity and finish this
 * screen.
 */
package com.synera.bigmoney.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.synera.bigmoney.R;
import com.synera.bigmoney.fragment.PaidFragment;
import com.synera.bigmoney.fragment.PendingFragment;

/**
 * The user's withdraw requests: pending ones above, paid ones below.
 */
public class Transaction extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Transactions");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // Fragments are added only on first creation. After a recreation the fragment manager
        // restores both itself, and adding them again would stack duplicates in each container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_pending, new PendingFragment())
                    .add(R.id.fl_paid, new PaidFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity afresh instead of popping the back stack, so Back reaches the
        // dashboard however this screen was entered.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
