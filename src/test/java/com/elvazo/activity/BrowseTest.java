/*
 * Robolectric tests that browse from the launcher's 拼音, 部首 and 笔画 sections: tap a section, tap a
 * grid cell, then follow ListResultActivity lists down to a SearchResultActivity word page. Lists
 * are compared by their shown rows joined with '|'. History is read back as DBService bookmarks of
 * kind 1. Each browse relaunches the app, so every path starts from the launcher and the 查询 screen
 * it opens first.
 */
package com.elvazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.elvazo.model.SimpleContent;
import com.elvazo.service.DBService;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BrowseTest extends AppTestBase {

    /** Taps a section of the launcher, then a cell of its grid, and returns the list it opens. */
    private Activity browse(String section, String cell) {
        Activity main = launch();
        tap(main, section);
        Activity grid = next(main, gridClass(section));
        tap(grid, cell);
        return next(grid, ListResultActivity.class);
    }

    private static Class<? extends Activity> gridClass(String section) {
        // Any section label other than 拼音 or 部首 expects BihuaActivity.
        return section.equals("拼音") ? PinyinActivity.class : section.equals("部首") ? BushouActivity.class : BihuaActivity.class;
    }

    private static String shown(Activity list) {
        ListView view = list.findViewById(R.id.listview_search);
        // The list fills from a worker thread, so the main looper runs until at least one row is
        // bound; an empty result fails after the ten-second time-out.
        waitFor(() -> view.getAdapter().getCount() > 0);
        return rows(view);
    }

    /** Taps the row that shows row, returning the screen it opens. */
    private Activity pick(Activity list, String row, Class<? extends Activity> opens) {
        ListView view = list.findViewById(R.id.listview_search);
        // A row is found by its exact shown text, such as '马 mǎ', and its index in rows() is its
        // adapter position.
        int position = Arrays.asList(shown(list).split("\\|")).indexOf(row);
        assertTrue(row, position >= 0);
        // With a null view the list still calls its item click listener for that position, as a
        // tap on the row would.
        view.performItemClick(null, position, position);
        return next(list, opens);
    }

    private static String history() {
        String out = "";
        // Entries are joined as 'word reading' with '|', in the same form as the list rows.
        for (SimpleContent c : new DBService(RuntimeEnvironment.getApplication()).getBookMarks(1)) {
            out += (out.isEmpty() ? "" : "|") + c.word + " " + c.cn_phoneticize;
        }
        return out;
    }

    @Test
    public void pinyinListsCharactersThenReadingsThenTheWord() {
        Activity characters = browse("拼音", "ma");
        assertEquals("拼音查询：ma", text(characters, R.id.title));
        assertEquals("妈 mā|麻 má|马 mǎ|骂 mà|吗 ma", shown(characters));
        Activity readings = pick(characters, "马 mǎ", ListResultActivity.class);
        assertEquals("马 mǎ|马上 mǎshàng", shown(readings));
        Activity word = pick(readings, "马上 mǎshàng", SearchResultActivity.class);
        assertEquals("马上", text(word, R.id.title));
        // The word is saved to history on a worker thread, so the check polls instead of asserting
        // once.
        waitFor(() -> history().equals("马上 mǎshàng"));
    }

    @Test
    public void radicalListsItsCharactersThenTheirEntries() {
        Activity characters = browse("部首", "女");
        assertEquals("部首查询：女", text(characters, R.id.title));
        assertEquals("好|妈", shown(characters));
        Activity entries = pick(characters, "好", ListResultActivity.class);
        assertEquals("好 hào|好 hǎo", shown(entries));
        assertEquals("好", text(pick(entries, "好 hào", SearchResultActivity.class), R.id.title));
    }

    @Test
    public void strokeCountListsItsCharactersAndASingleEntryOpensDirectlyIntoHistory() {
        Activity six = browse("笔画", "6");
        assertEquals("笔画查询：6画", text(six, R.id.title));
        assertEquals("好|吗|妈|字", shown(six));
        assertEquals("妈 mā|妈妈 māma", shown(pick(six, "妈", ListResultActivity.class)));

        Activity more = browse("笔画", "32画以上");
        assertEquals("笔画查询：32画以上", text(more, R.id.title));
        assertEquals("龘", shown(more));
        Activity entries = pick(more, "龘", ListResultActivity.class);
        // A character with a single entry makes the entry list finish itself and start the word
        // page directly.
        waitFor(() -> entries.isFinishing());
        assertEquals("龘", text(next(entries, SearchResultActivity.class), R.id.title));
        waitFor(() -> history().equals("龘 dá"));
    }
}
