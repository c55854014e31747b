/*
 * Hosts the dictionary's main screen: a navigation drawer, a main toolbar that can be swapped for
 * a search toolbar, and a RecyclerView for entries. onCreate registers a back-press callback and
 * wires the four toolbar buttons to MainClickListener instances, each built with this activity and
 * a code from 0 to 3. It then starts loading the dictionary on the shared App executor through
 * MainTask and DictionaryLoader, with a DictionaryCallback holding this activity. resetSearch and
 * prepareNavigation return the screen from search mode to the normal toolbar.
 */
package ru.quavilio.mondic.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.adapter.EntryAdapter;
import app.navigation.NavigationItemListener;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import core.DictionaryCallback;
import core.DictionaryLoader;
import core.MainTask;

import androidx.activity.ComponentActivity;

import listeners.MainBackCallback;
import listeners.MainClickListener;
import listeners.SearchWatcher;
import listeners.SoftKeyboardFocusListener;

import ru.quavilio.mondic.App;
import ru.quavilio.mondic.model.Data;
import ru.quavilio.mondic.russian_mongol_dictionary.R;

import util.BackgroundExecutor;

public class MainActivity extends ComponentActivity implements NavigationItemListener {

    public static Data data = null;
    public View mainToolbar;
    public View searchToolbar;
    public TextView titleView;
    public EditText searchInput;
    public DrawerLayout drawerLayout;
    public RecyclerView recyclerView;
    public ImageButton btnCloseSearch;
    public EntryAdapter wordAdapter;
    /**
     * Both helpers are created with the activity itself during construction, so they exist before
     * onCreate runs; the callback starts enabled.
     */
    public final MainBackCallback backPressedCallback = new MainBackCallback(this, true, 1);
    public final SearchWatcher searchWatcher = new SearchWatcher(this, 2);

    /**
     * Leaves search mode. The text is cleared while the watcher is still attached, so the watcher
     * sees the change to an empty query. Only then is it removed, so later edits are no longer
     * reported; removing a watcher that was never added does nothing.
     */
    public final void resetSearch() {
        searchInput.setText("");
        searchInput.clearFocus();
        searchInput.removeTextChangedListener(searchWatcher);

        mainToolbar.setVisibility(View.VISIBLE);
        searchToolbar.setVisibility(View.GONE);
    }

    /**
     * Resets search only while the search toolbar is visible and otherwise leaves the toolbar
     * state untouched.
     */
    public final void prepareNavigation() {
        if (searchToolbar.getVisibility() == View.VISIBLE) {
            resetSearch();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // up the no-action-bar theme.
        setTheme(R.style.Theme_App_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // register the back-press handler
        getOnBackPressedDispatcher().addCallback(backPressedCallback);

        mainToolbar = findViewById(R.id.toolbarMain);
        searchToolbar = findViewById(R.id.toolbarSearch);
        titleView = findViewById(R.id.tvToolbarTitle);
        searchInput = findViewById(R.id.etToolbarSearch);

        ImageButton btnMenu = findViewById(R.id.btnToolbarMenu);
        ImageButton btnSearch = findViewById(R.id.btnToolbarSearch);
        btnCloseSearch = findViewById(R.id.btnToolbarCloseSearch);
        ImageButton btnBack = findViewById(R.id.btnToolbarBack);

        btnCloseSearch.setOnClickListener(new MainClickListener(this, 0));
        btnMenu.setOnClickListener(new MainClickListener(this, 1));
        btnSearch.setOnClickListener(new MainClickListener(this, 2));
        btnBack.setOnClickListener(new MainClickListener(this, 3));

        searchInput.setOnFocusChangeListener(new SoftKeyboardFocusListener());

        drawerLayout = findViewById(R.id.drawer_layout);
        // No adapter is attached here, so the list shows nothing until one is set.
        recyclerView = findViewById(R.id.rvMain);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this);
        final Drawable divider = getDrawable(R.drawable.list_divider);
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider);
        }
        recyclerView.addItemDecoration(dividerItemDecoration);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // load the dictionary data on the background executor
        BackgroundExecutor executor = App.executor;
        // The loader gets the shared storage holder, the same executor and a callback bound to
        // this activity. The task is submitted straight to the executor's pool, so onCreate
        // returns without waiting for loading.
        DictionaryLoader loader = new DictionaryLoader(App.storage, executor, new DictionaryCallback(this));
        MainTask task = new MainTask(14, loader);
        executor.pool.execute(task);

    }
}
