/*
 * A side menu made of a pull-to-refresh list of sections, a search field and a search-results
 * list. The constructor inflates the layout and attaches a SectionsAdapter and a
 * StickySectionsAdapter. Taps in both lists go to one MenuItemClickListener, which reports picks
 * to the OnMenuClickListener given to setOnMenuClicked. Typing calls search, which queries the
 * section table and shows the results with a close button; hideSearch, reached from the close
 * button and the title, hides them again. Pulling the list submits refreshTask to the shared
 * executor to reload sections.
 */
package com.belvilin.views;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;
import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.app.Category;

import java.util.concurrent.Future;

public class SlidingMenuView extends LinearLayout {
    public static final String TAG = SlidingMenuView.class.getSimpleName();
    /**
     * The refresh most recently submitted by SectionsRefreshListener, kept so the next pull can
     * cancel it.
     */
    public Future refreshFuture;
    TextView titleView;
    View closeButton;
    SectionsAdapter sectionsAdapter;
    StickySectionsAdapter searchAdapter;
    ListView sectionsList;
    ListView searchResults;
    OnMenuClickListener listener;
    EditText searchField;
    /**
     * Bound to the looper of the thread that constructs the view; SectionsLoader posts its list
     * update here.
     */
    Handler handler = new Handler();
    /**
     * The initial selection. MenuItemClickListener overwrites it when a section is picked.
     */
    String categoryId = Category.TODAYS_FEATURED.id;
    /**
     * Used as the parent id in the constructor's setSelection, so the first highlight needs a row
     * whose parent_id equals this exact string.
     */
    String mainCategoryIdKey = "main_category_id";
    private TextWatcher searchWatcher = new SearchTextWatcher(this);
    public Runnable refreshTask = new SectionsLoader(this);
    private com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener refreshListener = new SectionsRefreshListener(this);

    public SlidingMenuView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(LayoutIds.view_sliding_menu, this);

        titleView = (TextView) findViewById(ViewIds.category);

        sectionsList = (ListView) findViewById(ViewIds.list);
        searchField = (EditText) findViewById(ViewIds.search_query);

        // Clears only the underline flag; the AND with the inverted flag leaves every other paint
        // flag unchanged.
        searchField.setPaintFlags(searchField.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);

        searchResults = (ListView) findViewById(ViewIds.search);
        closeButton = findViewById(ViewIds.close);

        sectionsList.setEmptyView(new EmptyView(context));
        sectionsList.setAdapter(sectionsAdapter = new SectionsAdapter(context));
        ((com.handmark.pulltorefresh.library.PullToRefreshListView) sectionsList).setOnRefreshListener(refreshListener);

        searchResults.setAdapter(searchAdapter = new StickySectionsAdapter(context));
        // One listener serves both lists and tells rows apart by whether their id column is null.
        MenuItemClickListener menuItemClickListener = new MenuItemClickListener(this);
        sectionsList.setOnItemClickListener(menuItemClickListener);
        searchResults.setOnItemClickListener(menuItemClickListener);
        searchField.addTextChangedListener(searchWatcher);

        searchField.setOnFocusChangeListener(new SearchFocusListener(this));


        sectionsAdapter.getCount();

        closeButton.setOnClickListener(new CloseClickListener(this));

        titleView.setOnClickListener(new TitleClickListener(this));

        // Runs after the adapter is attached, so the notifyDataSetChanged inside setSelection
        // reaches the list.
        sectionsAdapter.setSelection(categoryId, mainCategoryIdKey);
    }

    final void hideSearch() {
        if (searchResults.getVisibility() == View.VISIBLE) {
            searchResults.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            if (searchField.length() > 0) {
                // The internal watcher is detached while the field is cleared so that clearing
                // does not trigger another search.
                searchField.removeTextChangedListener(searchWatcher);
                searchField.setText("");
                searchField.addTextChangedListener(searchWatcher);
            }
            closeButton.setVisibility(View.GONE);
        }
    }

    public final void search(final String s) {
        StickySectionsAdapter adapter = searchAdapter;
        // Only child sections match (parent_id is not null). They are ordered by parent name and
        // then label, so rows of one parent sit next to each other.
        final String sql = "select id as _id, id, label, parent_id,parent_name, start from section where parent_id is not null AND label like ? order by parent_name,label asc";
        // The text is wrapped in % wildcards and bound as an argument, so for example "art"
        // becomes %art% and matches any label containing it. A % or _ typed by the user still acts
        // as a LIKE wildcard.
        final String[] selectionArgs = {
                "%" + s + "%"
        };
        final SQLiteDatabase database = CardDatabaseHelper.getInstance().getReadableDatabase();
        final Cursor cursor = database.rawQuery(sql, selectionArgs);
        adapter.swapCursor(cursor);
        // false marks this list as search results; MenuItemClickListener sets it to true when it
        // lists one parent's children.
        adapter.highlightParent = false;
        if (searchResults.getVisibility() == View.GONE) {
            searchResults.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        }
        // An empty string still runs the query and shows the list before hideSearch hides it.
        if (s.length() == 0) {
            hideSearch();
        }
    }

    /**
     * Adds a watcher alongside the internal one. hideSearch only detaches the internal watcher, so
     * this one also sees the field being cleared.
     */
    public void setOnSearchKey(TextWatcher listener) {
        searchField.addTextChangedListener(listener);
    }
    public void setOnMenuClicked(OnMenuClickListener listener) {
        this.listener = listener;
    }
}
