/*
 * Starts the launcher under Robolectric and checks that its four rows read Website 1 to Website 4
 * in order. It then checks that tapping a row starts the matching screen.
 */
package com.garvalix.stories2021;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void listsTheFourScreensByTitleAndOpensTheChosenOne() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = launcher.getListView();

        assertEquals(4, list.getCount());
        for (int i = 0; i < 4; i++)
            assertEquals("Website " + (i + 1), list.getItemAtPosition(i));

        // Position 2 is the third row, so the activity started must be SCREENS[2],
        // Website_1609812442_3138aeb95a.
        shadowOf(list).performItemClick(2);
        assertEquals(Website_1609812442_3138aeb95a.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
