/*
 * Robolectric tests of the 查询 screen that the launcher opens at start and of the word page it
 * leads to. They check the first-start copy of the dictionary database and its stored version,
 * prefix matching of typed pinyin or characters, opening a row and saving it to history, the
 * fields and entry blocks of the word page, long-press copy, tap-to-enlarge and the collect star.
 * Queries and page loads run on worker threads, so helpers pump the main looper until the expected
 * text shows or a time-out passes.
 */
package com.elvazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvazo.service.DBService;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.ConfigHelper;
import util.PublicData;

public class SearchTest extends AppTestBase {

    private Activity openSearch() {
        launch();
        return search;
    }

    /**
     * Returns the version stored for the copied database, or -1 when none has been stored.
     */
    private int storedVersion(Activity activity) {
        return (Integer) ConfigHelper.getSharePref(activity, PublicData.SHARED_PRE_FILE_NAME, PublicData.USE_DB_VER_KEY, -1);
    }

    /** Types input and returns the rows the list shows once they are expected, or after the time-out. */
    private static String type(Activity search, String input, String expected) {
        ((EditText) search.findViewById(R.id.editText_search)).setText(input);
        ListView list = search.findViewById(R.id.listview_search);
        // Unlike waitFor, this gives up after three seconds without failing, so the caller's
        // assert reports the rows actually shown.
        long end = System.currentTimeMillis() + 3000;
        // There is no sleep here, so the loop keeps pumping the main looper while the worker query
        // finishes.
        while (!rows(list).equals(expected) && System.currentTimeMillis() < end) {
            idle();
        }
        return rows(list);
    }

    private Activity openWord(String input, String row) {
        Activity search = openSearch();
        ((EditText) search.findViewById(R.id.editText_search)).setText(input);
        ListView list = search.findViewById(R.id.listview_search);
        waitFor(() -> Arrays.asList(rows(list).split("\\|")).contains(row));
        // The index in rows() is the adapter position of that row.
        int position = Arrays.asList(rows(list).split("\\|")).indexOf(row);
        list.performItemClick(list.getChildAt(position), position, position);
        Activity result = next(search, SearchResultActivity.class);
        // The page fills its fields from a worker thread; an empty word field means it has not
        // done so yet.
        waitFor(() -> !text(result, R.id.textview_ciyu2).isEmpty());
        return result;
    }

    @Test
    public void firstStartCopiesTheDatabaseAndStoresItsVersion() {
        Activity search = openSearch();
        File db = search.getDatabasePath(PublicData.assetDB);
        // A nonzero length shows the asset was copied into the database directory.
        assertTrue(db.length() > 0);
        assertEquals(PublicData.currentDBVersion_int, storedVersion(search));
    }

    @Test
    public void anOlderStoredVersionCopiesAgainAndTheCurrentOneDoesNot() throws Exception {
        Activity search = openSearch();
        File db = search.getDatabasePath(PublicData.assetDB);
        long size = db.length();
        // Overwriting with one byte makes any later copy visible in the file size.
        Files.write(db.toPath(), new byte[] {1});
        start(search.getIntent());
        idle();
        // With the stored version equal to the current one, the restart leaves the one-byte file
        // alone.
        assertEquals("current version: no copy", 1, db.length());

        // An older stored version makes the next start copy the asset again, restoring the
        // original size and storing the current version.
        ConfigHelper.setSharePref(search, PublicData.SHARED_PRE_FILE_NAME, PublicData.USE_DB_VER_KEY, PublicData.currentDBVersion_int - 1);
        start(search.getIntent());
        // The copy runs under a progress dialog, whose closing marks its end.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(size, db.length());
        assertEquals(PublicData.currentDBVersion_int, storedVersion(search));
    }

    @Test
    public void aFailedCopyToasts() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // A directory at the database path makes opening it for writing fail, so the copy fails
        // and the screen toasts.
        assertTrue(app.getDatabasePath(PublicData.assetDB).mkdirs());
        launch();
        assertEquals("数据库初始化失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lettersMatchPinyinAndCharactersMatchWordsAsPrefixes() {
        Activity search = openSearch();
        // Toneless letters match pinyin: single characters come first, then longer words.
        String ma = "吗 ma|妈 mā|马 mǎ|骂 mà|麻 má|麻烦 máfan|妈妈 māma|马上 mǎshàng";
        assertEquals(ma, type(search, "ma", ma));
        String zhong = "中 zhòng|中 zhōng|中国 zhōngguó|中心 zhōngxīn|中文 zhōngwén";
        assertEquals(zhong, type(search, "中", zhong));
        // Characters mixed with letters match nothing.
        assertEquals("", type(search, "中a", ""));
        // A tap after the next query has ended, but before the list shows it, opens the row shown.
        assertEquals("中国 zhōngguó", type(search, "zhongguo", "中国 zhōngguó"));
        // Digits match nothing either.
        assertEquals("", type(search, "12", ""));
    }

    @Test
    public void tappingARowOpensTheWordAndSavesItToHistory() {
        Activity result = openWord("ma", "马 mǎ");
        assertEquals("马", text(result, R.id.title));
        DBService db = new DBService(result);
        // History is written on a worker thread, so its content is polled for.
        waitFor(() -> rows(db.getBookMarks(1)).equals("马 mǎ"));

        // A tap after the next query has ended, but before the list shows it, opens the row shown.
        assertEquals("中国 zhōngguó", type(search, "zhongguo", "中国 zhōngguó"));
        ((EditText) search.findViewById(R.id.editText_search)).setText("ma");
        // Spin until the main looper has a pending message, meaning the ma query has posted its
        // result but it has not been delivered yet.
        long end = System.currentTimeMillis() + 3000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        ((ListView) search.findViewById(R.id.listview_search)).performItemClick(null, 0, 0);
        assertEquals("the row shown before the new result", "中国", text(next(search, SearchResultActivity.class), R.id.title));
    }

    /**
     * Joins bookmark entries as 'word reading' with '|', matching the list rows so both compare as
     * strings.
     */
    private static String rows(java.util.List<com.elvazo.model.SimpleContent> list) {
        StringBuilder out = new StringBuilder();
        for (com.elvazo.model.SimpleContent c : list) {
            out.append(out.length() == 0 ? "" : "|").append(c.word).append(' ').append(c.cn_phoneticize);
        }
        return out.toString();
    }

    @Test
    public void detailShowsEveryFieldAndOneBlockPerEntry() {
        Activity result = openWord("ma", "马 mǎ");
        assertEquals("马", text(result, R.id.textview_ciyu2));
        // The traditional form is shown in parentheses.
        assertEquals("(馬)", text(result, R.id.textview_fanti2));
        assertEquals("cnng", text(result, R.id.textview_wubi2));
        assertEquals("mǎ", text(result, R.id.textview_pinyin2));
        assertEquals("3", text(result, R.id.textview_bihua2));
        assertEquals("马", text(result, R.id.textview_bushou2));
        assertTrue(text(result, R.id.textview_xizi2).startsWith("象形字"));
        TextView seal = result.findViewById(R.id.textview_xiaozhuanti2);
        assertEquals("马", seal.getText().toString());
        // Only that a typeface is set on the seal-script field is checked.
        assertTrue(seal.getTypeface() != null);
        LinearLayout content = result.findViewById(R.id.linearlayout_content);
        // 马 has one entry and so one block; 中 below has two readings and two blocks.
        assertEquals(1, content.getChildCount());
        // Senses are separated by a blank line.
        assertEquals("哺乳动物，颈上有鬃，尾生长毛，供人骑乘或拉车。\n\n姓。", text(result, R.id.textview_shiyi2));
        // An empty field hides its view instead of showing empty text.
        assertEquals(View.GONE, result.findViewById(R.id.textview_youzuo2).getVisibility());

        Activity zhong = openWord("中", "中 zhōng");
        assertEquals(2, ((LinearLayout) zhong.findViewById(R.id.linearlayout_content)).getChildCount());
    }

    @Test
    public void aWordHidesTheSingleCharacterAndEmptyFields() {
        Activity result = openWord("中", "中国 zhōngguó");
        assertEquals("(中國)", text(result, R.id.textview_fanti2));
        for (int id : new int[] {R.id.textview_wubi2, R.id.textview_xiaozhuanti2, R.id.textview_bihua2,
                R.id.textview_bushou2, R.id.textview_xizi1}) {
            assertEquals(View.GONE, result.findViewById(id).getVisibility());
        }
    }

    @Test
    public void longPressCopiesAndTapEnlarges() {
        Activity result = openWord("ma", "马 mǎ");
        // Long press copies the field's text to the clipboard and shows a toast.
        result.findViewById(R.id.textview_wubi2).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("cnng", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已经将内容复制到剪贴板！", ShadowToast.getTextOfLatestToast());
        result.findViewById(R.id.textview_shiyi2).performLongClick();
        // A long field is copied whole, checked here by its last sense.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("姓。"));

        result.findViewById(R.id.textview_ciyu2).performClick();
        // A tap shows the field in a popup; the next tap reuses that popup and shows the
        // traditional form without parentheses.
        PopupWindow popup = shadowOf(result.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("马", ((TextView) popup.getContentView().findViewById(R.id.textview_show)).getText().toString());
        result.findViewById(R.id.textview_fanti2).performClick();
        assertEquals("馬", ((TextView) popup.getContentView().findViewById(R.id.textview_show)).getText().toString());
    }

    @Test
    public void theStarCollectsAndUncollects() {
        Activity result = openWord("ma", "骂 mà");
        ImageButton star = result.findViewById(R.id.imagebutton_bookmark);
        DBService db = new DBService(result);
        // The outline star drawable marks a word not yet collected.
        assertEquals(R.drawable.share_pop_save2, shadowOf(star.getDrawable()).getCreatedFromResId());
        star.performClick();
        // Collecting saves the word as a kind 2 bookmark.
        assertEquals("骂 mà", rows(db.getBookMarks(2)));
        assertEquals(R.drawable.share_pop_saved2, shadowOf(star.getDrawable()).getCreatedFromResId());
        // A fresh page for the same word reads the stored state and shows the filled star.
        Activity again = start(result.getIntent());
        waitFor(() -> !text(again, R.id.textview_ciyu2).isEmpty());
        ImageButton shown = again.findViewById(R.id.imagebutton_bookmark);
        assertEquals(R.drawable.share_pop_saved2, shadowOf(shown.getDrawable()).getCreatedFromResId());
        shown.performClick();
        // A second tap removes the word from the collection.
        assertEquals("", rows(db.getBookMarks(2)));
    }
}
