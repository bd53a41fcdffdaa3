/*
 * Callback of NavigationController; old is the index that was selected before the change.
 */
package com.belnovia.housekeeper.widget.pagerbottomtabstrip.listener;

/**
 * Told when a bottom tab is selected, or tapped again while selected.
 */
public interface OnTabItemSelectedListener {

    void onSelected(int index, int old);

    void onRepeat(int index);
}
