/*
 * Exercises the search screen reached from MainActivity: the hot list, the search history, typed
 * queries with paging and the no-result toast, singer searches started from a home row, pull to
 * refresh and the network error layout. openHome builds MainActivity before each test, and
 * openSearch taps the home search bar and returns the newly started SearchRadiosActivity once its
 * hot list shows ten rows. A query is typed by setting the box text and entered with an Enter key
 * press; until polls a condition while running the main looper, because results arrive from API
 * calls. Results are read both from the adapter's item count and from the title views currently
 * shown in search_rec.
 */
package com.zalvoto.lsdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zalvoto.lsdd.activity.SearchRadiosActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** The first ten rings of the hot column 245729 in the catalogue. */
    private static final List<String> HOT = Arrays.asList("清晨的风", "夏日汽水", "晚安小星星", "来电请接听",
            "雨后的街", "远方的信", "起床啦", "老街的灯", "山间溪水", "甜甜的你");

    /**
     * Set anew by openHome before each test; openSearch and the singer tests start their screens
     * from it.
     */
    private MainActivity main;

    @Before
    public void openHome() {
        Host.start();
        // Written through the library's SharedPref before the activity is built, so MainActivity
        // reads it during setup.
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isFirstJoin", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("isSplash", true).putExtra("isShowHalfSplash", false);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Some row with a search button exists only after the home lists are filled.
        until(() -> main.findViewById(R.id.rings_item_search_layout) != null);
    }

    @Test
    public void searchFromHomeBar() {
        SearchRadiosActivity search = openSearch();
        // The hot list must match HOT in order, and the history starts empty in a fresh test.
        assertEquals(HOT, rows(search, R.id.hot_search_recyclerview));
        assertTrue(rows(search, R.id.his_search_recyclerview).isEmpty());

        type(search, "苏木");
        // The adapter holds four results, but only laid-out rows have title views, so the expected
        // list is cut to the number shown.
        until(() -> count(search) == 4 && !results(search).isEmpty());
        List<String> shown = results(search);
        assertEquals(Arrays.asList("晚安小星星", "雨后的街", "月光小夜曲", "夜色电台").subList(0, shown.size()), shown);
        assertEquals(View.GONE, search.findViewById(R.id.hot_and_his_layout).getVisibility());
        // Pressing Enter saves the current word to the history.
        enter(search);

        // Emptying the box hides the results list and shows the hot and history lists again.
        type(search, "");
        assertEquals(View.VISIBLE, search.findViewById(R.id.hot_and_his_layout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.search_rec).getVisibility());
        // Host.click taps the hot row with that text; the box takes the title and the search finds
        // exactly that one ring.
        Host.click(search.findViewById(R.id.hot_search_recyclerview), "起床啦");
        assertEquals("起床啦", box(search).getText().toString());
        until(() -> count(search) == 1 && results(search).equals(Arrays.asList("起床啦")));

        // A new search screen lists the history newest first: the hot title tapped last, then the
        // entered word.
        assertEquals(Arrays.asList("起床啦", "苏木"), rows(openSearch(), R.id.his_search_recyclerview));
    }

    @Test
    public void historyIsNewestFirstDistinctAtMostTenAndClears() {
        SearchRadiosActivity search = openSearch();
        // Eleven distinct words fill a ten-entry history, dropping w1; entering w9 again moves it
        // to the front instead of adding a copy, giving w9, w11, w10, w8 down to w2.
        for (String word : new String[]{"w1", "w2", "w3", "w4", "w5", "w6", "w7", "w8", "w9", "w10", "w11", "w9"}) {
            type(search, word);
            enter(search);
        }
        search = openSearch();
        List<String> his = rows(search, R.id.his_search_recyclerview);
        assertEquals(Arrays.asList("w9", "w11", "w10", "w8", "w7", "w6", "w5", "w4", "w3", "w2"), his);

        // a tap on history searches again without saving the word anew
        Host.click(search.findViewById(R.id.his_search_recyclerview), "w5");
        assertEquals("w5", box(search).getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_rec).getVisibility());
        // The tap fills the box and shows results, yet a new screen lists the same history as
        // before.
        assertEquals(his, rows(openSearch(), R.id.his_search_recyclerview));

        search = openSearch();
        // remove_all hides the history list at once, and a new screen also finds it empty.
        search.findViewById(R.id.remove_all).performClick();
        Host.idleFor(100);
        assertEquals(View.GONE, search.findViewById(R.id.his_search_recyclerview).getVisibility());
        assertTrue(rows(openSearch(), R.id.his_search_recyclerview).isEmpty());
    }

    @Test
    public void typingSearchesPagesAndToastsNoResult() {
        SearchRadiosActivity search = openSearch();
        RecyclerView list = list(search);
        // An array so the anonymous observer can increment it; it counts onChanged calls, one per
        // full data change.
        int[] changes = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        type(search, "小");
        until(() -> count(search) == 10 && !results(search).isEmpty());
        // the last row shown asks for page 1 (empty: the catalogue has fewer than 20 matches),
        // which is appended to page 0
        list.scrollToPosition(9);
        // Two changes are expected: the first page, then the empty second page appended to it,
        // which leaves the count at ten.
        until(() -> changes[0] >= 2);
        assertEquals(10, count(search));
        // The fourth text from the end of the list is the number label 10., so the last laid-out
        // row is the tenth.
        assertEquals("10.", Host.texts(list).get(Host.texts(list).size() - 4));
        assertNotEquals("搜索无结果", ShadowToast.getTextOfLatestToast());

        // A query with no matches empties the list and shows the no-result toast.
        type(search, "没有这首");
        until(() -> "搜索无结果".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(search));
    }

    @Test
    public void singerSearchFromHomeRow() {
        // The first home row that has a search button; its singer is read from the auther view.
        View row = parentRow(main.findViewById(R.id.rings_item_search_layout));
        String singer = ((TextView) row.findViewById(R.id.auther)).getText().toString();
        // Expanding the row makes its singer-search button shown.
        row.findViewById(R.id.click_layout).performClick();
        View singerSearch = row.findViewById(R.id.rings_item_search_layout);
        assertTrue(singerSearch.isShown());
        singerSearch.performClick();
        SearchRadiosActivity search = Host.next(main, SearchRadiosActivity.class).get();
        // The box is prefilled with the singer, the hot and history lists are hidden, each result
        // description begins with the singer, and the singer becomes the only history entry.
        assertEquals(singer, box(search).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.hot_and_his_layout).getVisibility());
        until(() -> !results(search).isEmpty());
        for (View dec : views(search.findViewById(R.id.search_rec), R.id.rings_item_dec)) {
            assertTrue(((TextView) dec).getText().toString().startsWith(singer));
        }
        assertEquals(Arrays.asList(singer), rows(openSearch(), R.id.his_search_recyclerview));
    }

    @Test
    public void singerSearchRefreshesTheSinger() {
        // A word is typed, without Enter, in an earlier search screen; the refresh below must
        // still search the singer, not that word.
        type(openSearch(), "起床啦");
        View row = parentRow(main.findViewById(R.id.rings_item_search_layout));
        String singer = ((TextView) row.findViewById(R.id.auther)).getText().toString();
        row.findViewById(R.id.click_layout).performClick();
        row.findViewById(R.id.rings_item_search_layout).performClick();
        SearchRadiosActivity search = Host.next(main, SearchRadiosActivity.class).get();
        until(() -> !results(search).isEmpty());
        int[] changes = {0};
        list(search).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // The pull starts a reload; the test waits for at least one adapter change with results
        // shown.
        Host.pullToRefresh(list(search));
        until(() -> changes[0] >= 1 && !results(search).isEmpty());
        for (View dec : views(search.findViewById(R.id.search_rec), R.id.rings_item_dec)) {
            assertTrue(((TextView) dec).getText().toString().startsWith(singer));
        }
    }

    @Test
    public void networkLossShowsErrorLayout() {
        SearchRadiosActivity search = openSearch();
        type(search, "苏木");
        until(() -> count(search) == 4);
        View err = search.findViewById(R.id.net_err_layout);
        View list = search.findViewById(R.id.search_rec);

        // Dropping the connection shows the error layout, hides the list and toasts; restoring it
        // reverses both without a new query.
        Host.connect(false);
        assertEquals(View.VISIBLE, err.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());

        Host.connect(true);
        assertEquals(View.GONE, err.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    /** Waits for an API answer, letting the main looper's clock run so that frames lay the lists out. */
    private static void until(BooleanSupplier condition) {
        // Each poll runs the looper 20 ms first, so frames lay out rows before the condition is
        // read.
        Host.waitUntil(() -> {
            Host.idleFor(20);
            return condition.getAsBoolean();
        });
    }

    /** Taps the home page's search bar and opens the screen it starts. */
    private SearchRadiosActivity openSearch() {
        // Each call starts a new SearchRadiosActivity, so its history shows what was saved, not
        // what an open screen holds.
        main.findViewById(R.id.search_layout).performClick();
        SearchRadiosActivity search = Host.next(main, SearchRadiosActivity.class).get();
        until(() -> rows(search, R.id.hot_search_recyclerview).size() == 10);
        return search;
    }

    /** Connectivity changes as Android broadcasts them (MainActivity's NetReceiver hears them). */
    private static EditText box(Activity search) {
        // The query box of the search screen.
        return search.findViewById(R.id.first_search);
    }

    private static void type(Activity search, String text) {
        // The 100 ms idle lets the work posted by the text change run before the test reads the
        // screen.
        box(search).setText(text);
        Host.idleFor(100);
    }

    private static void enter(Activity search) {
        // A down and an up event together make one full key press.
        box(search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box(search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static List<String> rows(Activity search, int listId) {
        // All texts under the given list, in view tree order.
        return Host.texts(search.findViewById(listId));
    }

    private static RecyclerView list(Activity search) {
        // search_rec is an XRecyclerContentLayout that wraps the RecyclerView holding the results.
        return ((XRecyclerContentLayout) search.findViewById(R.id.search_rec)).getRecyclerView();
    }

    private static int count(Activity search) {
        // The adapter count includes rows that have no views laid out yet.
        return list(search).getAdapter().getItemCount();
    }

    private static List<String> results(Activity search) {
        List<String> titles = new ArrayList<>();
        for (View title : views(search.findViewById(R.id.search_rec), R.id.rings_item_title)) {
            // Only titles whose view and all ancestors are visible count, so hidden rows are left
            // out.
            if (title.isShown()) {
                titles.add(((TextView) title).getText().toString());
            }
        }
        return titles;
    }

    /**
     * Collects depth-first, the root included, every view with the id.
     */
    private static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    private static View parentRow(View view) {
        // Walks up through parents until the row layout; a view outside any row would pass the
        // root and fail the cast.
        while (view.getId() != R.id.rings_item_layout) {
            view = (View) view.getParent();
        }
        return view;
    }
}
