package com.elvazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvazo.model.SimpleContent;
import com.elvazo.service.DBService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MoreTest extends AppTestBase {
    private DBService db;

    @Before
    public void openBookmarks() {
        // The base class's @Before runs first, so the bookmark table already exists when this
        // reader opens it.
        db = new DBService(RuntimeEnvironment.getApplication());
    }

    private Activity more(String row, Class<? extends Activity> opens) {
        Activity main = launch();
        tap(main, "更多");
        Activity more = next(main, MoreActivity.class);
        tap(more, row);
        return next(more, opens);
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.listview);
    }

    @Test
    public void historyListsSearchesNewestFirstAndOpensTheWord() {
        Activity main = launch();
        tap(main, "拼音");
        Activity pinyin = next(main, PinyinActivity.class);
        tap(pinyin, "ma");
        Activity characters = next(pinyin, ListResultActivity.class);
        ListView view = characters.findViewById(R.id.listview_search);
        waitFor(() -> view.getAdapter().getCount() > 0);
        // Row 0 of the ma list is 妈, whose readings list shows 妈 mā and 妈妈 māma.
        view.performItemClick(null, 0, 0);
        Activity readings = next(characters, ListResultActivity.class);
        ListView entries = readings.findViewById(R.id.listview_search);
        waitFor(() -> rows(entries).equals("妈 mā|妈妈 māma"));
        // Row 1 opens 妈妈 māma, which becomes the first history entry.
        entries.performItemClick(null, 1, 1);
        waitFor(() -> db.getBookMarks(1).size() == 1);
        // Back on the character list, row 3 is 骂; its single entry opens the word directly and
        // saves it, making two history entries.
        view.performItemClick(null, 3, 3);
        next(characters, ListResultActivity.class);
        waitFor(() -> db.getBookMarks(1).size() == 2);
        Activity history = more("历史查询记录", BookmarkActivity.class);
        assertEquals("历史查询记录", text(history, R.id.title));
        // Newest first: 骂, saved after 妈妈, heads the list.
        assertEquals("骂 mà|妈妈 māma", rows(list(history)));
        list(history).performItemClick(null, 1, 1);
        assertEquals("妈妈", text(next(history, SearchResultActivity.class), R.id.title));

        // A word in the history that the dictionary no longer holds: its traditional form is empty.
        db.saveBookMark(new SimpleContent(99, "龍", "lóng", 1));
        // Restarting from the same intent builds a fresh list that includes the entry saved just
        // now.
        Activity again = start(history.getIntent());
        list(again).performItemClick(null, 0, 0);
        Activity missing = next(again, SearchResultActivity.class);
        // Tapping the traditional-form field opens the enlarge popup, which shows an empty string
        // for an id the dictionary lacks.
        missing.findViewById(R.id.textview_fanti2).performClick();
        PopupWindow popup = shadowOf(missing.getApplication()).getLatestPopupWindow();
        assertEquals("", ((TextView) popup.getContentView().findViewById(R.id.textview_show)).getText().toString());
    }

    @Test
    public void editModeDeletesARowAndClearEmptiesHistory() {
        db.saveBookMark(new SimpleContent(1, "妈", "mā", 1));
        db.saveBookMark(new SimpleContent(5, "马", "mǎ", 1));
        // The same word saved as kind 2, a collected word, must survive clearing the history.
        db.saveBookMark(new SimpleContent(5, "马", "mǎ", 2));
        Activity history = more("历史查询记录", BookmarkActivity.class);
        tap(history, "编辑");
        View row = list(history).getAdapter().getView(0, null, list(history));
        assertEquals(View.VISIBLE, row.findViewById(R.id.button_del).getVisibility());
        // Row 0 is 马, the newest; deleting it leaves 妈, whose row also shows the 删除 button text
        // while editing.
        row.findViewById(R.id.button_del).performClick();
        assertEquals("删除 妈 mā", rows(list(history)));
        assertTrue(find(history.getWindow().getDecorView(), "完成") != null);

        tap(history, "清空历史记录");
        assertEquals(View.VISIBLE, history.findViewById(R.id.textview_data).getVisibility());
        assertEquals(View.GONE, list(history).getVisibility());
        // Clearing removed only kind 1 entries; the kind 2 马 remains.
        assertEquals(1, db.getBookMarks(2).size());
    }

    @Test
    public void collectionListsCollectedWordsWithoutAClearButton() {
        Activity empty = more("生词收藏", BookmarkActivity.class);
        assertEquals("生词收藏", text(empty, R.id.title));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.textview_data).getVisibility());

        db.saveBookMark(new SimpleContent(7, "骂", "mà", 2));
        // A kind 1 entry must not show in the collection.
        db.saveBookMark(new SimpleContent(1, "妈", "mā", 1));
        Activity collection = more("生词收藏", BookmarkActivity.class);
        assertEquals("骂 mà", rows(list(collection)));
        // Only the history page shows the clear button.
        assertEquals(View.GONE, collection.findViewById(R.id.button_clear_data).getVisibility());
    }

    @Test
    public void aboutShowsTheAppAndDatabaseVersions() {
        Activity about = more("关于", AboutAppActivity.class);
        assertEquals("汉语源流词典  App当前版本：1.1.8", text(about, R.id.textview_app_version));
        // Only the start of the database version line is checked.
        assertTrue(text(about, R.id.textview_db_version).startsWith("数据库前版本:1.2.16"));
    }

    @Test
    public void helpFeedbackAndCopyrightShowTheirPages() {
        assertEquals("帮助", text(more("帮助", HelpActivity.class), R.id.title));
        assertEquals("意见反馈", text(more("意见反馈", FeedbackActivity.class), R.id.title));
        Activity copyright = more("版权声明", CopyrightActivity.class);
        assertEquals("版权声明", text(copyright, R.id.title));
        // Tapping the view labelled 返回 must finish the page.
        tap(copyright, "返回");
        assertTrue(copyright.isFinishing());
    }

    @Test
    public void classicTextsShowInRowsOfFourFourTwoAndThree() {
        ListView three = list(more("《三字经》", ThreeWordActivity.class));
        // Each row holds four three-character phrases, joined by spaces in rows().
        assertTrue(rows(three).startsWith("人之初 性本善 性相近 习相远|苟不教 性乃迁 教之道 贵以专|"));
        assertTrue(rows(three).endsWith("|勤有功 戏无益 戒之哉 宜勉力"));
        ListView thousand = list(more("《千字文》", ThousandWordActivity.class));
        // 63 rows of four-character phrases, the last holding only two.
        assertEquals(63, thousand.getAdapter().getCount());
        assertTrue(rows(thousand).startsWith("天地玄黄 宇宙洪荒 日月盈昃 辰宿列张|"));
        assertTrue(rows(thousand).endsWith("|谓语助者 焉哉乎也"));
        ListView names = list(more("《百家姓》", FamilyNamesActivity.class));
        assertTrue(rows(names).startsWith("赵 钱|孙 李|"));
        // Two-character surnames stay whole, two surnames to a row.
        assertTrue(rows(names).contains("|万俟 司马|"));
        ListView provinces = list(more("省级行政中心简表", ProvinceCityActivity.class));
        // 35 rows, each with the full name, abbreviation and seat of government.
        assertEquals(35, provinces.getAdapter().getCount());
        assertTrue(rows(provinces).contains("|北京市 京 北京|"));
    }

    @Test
    public void clearCacheToasts() {
        Activity main = launch();
        tap(main, "更多");
        tap(next(main, MoreActivity.class), "清空缓存");
        // The toast text is the row's own label.
        assertEquals("清空缓存", ShadowToast.getTextOfLatestToast());
    }
}
