/*
 * Stand-in for the support library's menu item helper under the name the screens call (no
 * registry serves it so). It hands on to the platform's MenuItem, whose action view is the
 * loading state.
 */
package android.support.v4.view;

import android.view.MenuItem;

public final class g {
    private g() {
    }

    /** Ends the item's loading state. */
    public static void a(MenuItem item) {
        item.collapseActionView();
    }

    /** Shows the item's loading state. */
    public static void b(MenuItem item) {
        item.expandActionView();
    }
}
