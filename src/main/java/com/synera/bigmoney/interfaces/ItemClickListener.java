package com.synera.bigmoney.interfaces;

import android.view.View;

/**
 * Interface for handling item click events.
 */
public interface ItemClickListener {

    /**
     * Callback method to be invoked when an item is clicked.
     *
     * @param view     The view that was clicked.
     * @param position The position of the clicked item.
     */
    void onItemClick(View view, int position);
}
