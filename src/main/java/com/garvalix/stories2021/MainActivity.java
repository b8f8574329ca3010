/*
 * Shows the four screens' titles in a list and starts the screen whose row is tapped. A row's
 * position indexes both arrays, so each title stays paired with its screen only while the arrays
 * keep the same order.
 */
package com.garvalix.stories2021;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The launcher: lists the screens by title and opens the chosen one.
 */
public class MainActivity extends ListActivity {
    /**
     * Indexed by list position together with TITLES. Both arrays must keep the same length and
     * order, or a tap opens the wrong screen or indexes past the end.
     */
    private static final Class<?>[] SCREENS = {
            Website_1609811428_12b5abefbb.class,
            Website_1609812345_01581bd968.class,
            Website_1609812442_3138aeb95a.class,
            Website_1609813233_4972f6ecd5.class
    };
    private static final int[] TITLES = {
            R.string.Website_1609811428_12b5abefbb_activity_title,
            R.string.Website_1609812345_01581bd968_activity_title,
            R.string.Website_1609812442_3138aeb95a_activity_title,
            R.string.Website_1609813233_4972f6ecd5_activity_title
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] titles = new String[TITLES.length];
        for (int i = 0; i < TITLES.length; i++)
            titles[i] = getString(TITLES[i]);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        startActivity(new Intent(this, SCREENS[position]));
    }
}
