/*
 * Launches the app, checks that the first title read is "查询", prints the main window's visible
 * texts, then taps each of five section labels in turn and asserts that the screen reached shows
 * the matching title.
 */
package com.elvazo.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensSearchFirstAndShowsFiveSectionsEachOpeningItsScreen() {
        Activity main = launch();
        System.out.println("opens first: " + text(search, R.id.title));
        assertEquals("查询", text(search, R.id.title));
        // The regex drops the trailing " | " that shows leaves after the last text.
        System.out.println("main screen: " + shows(main.getWindow().getDecorView()).replaceAll(" \\| $", ""));
        String[] sections = {"查询", "拼音", "部首", "笔画", "更多"};
        Class<?>[] screens = {SearchActivity.class, PinyinActivity.class, BushouActivity.class,
                BihuaActivity.class, MoreActivity.class};
        // sections and screens pair up by index, so the two arrays must keep the same length and
        // order.
        for (int i = 0; i < sections.length; i++) {
            tap(main, sections[i]);
            Activity screen = next(main, screens[i].asSubclass(Activity.class));
            assertEquals(sections[i], text(screen, R.id.title));
        }
    }

    /**
     * Walks the view tree depth-first, joining each TextView's text with " | "; any other view
     * that is not a ViewGroup yields "".
     */
    private static String shows(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " | ";
        }
        String out = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out += shows(((ViewGroup) view).getChildAt(i));
        }
        return out;
    }
}
