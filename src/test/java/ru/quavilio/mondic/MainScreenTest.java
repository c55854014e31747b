/*
 * Robolectric tests that drive the main screen through real clicks and text input. They check the
 * rows shown, toolbar visibility, focus, toasts and the intents started. Each test begins from
 * Start.startMain and expects the 25-word test dictionary to be listed already. rows reads the
 * visible list, click settles the main looper after a tap, and choose opens the drawer, taps an
 * item and fetches what it started.
 */
package ru.quavilio.mondic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ru.quavilio.mondic.activity.AboutActivity;
import ru.quavilio.mondic.activity.DetailActivity;
import ru.quavilio.mondic.activity.HelpActivity;
import ru.quavilio.mondic.activity.MainActivity;
import ru.quavilio.mondic.activity.QuizActivity;
import ru.quavilio.mondic.russian_mongol_dictionary.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Takes the list's first child as the row container and reads each row's tvRussian text in
     * child order.
     */
    static List<String> rows(View list) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) list).getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvRussian)).getText().toString());
        }
        return texts;
    }

    /**
     * Idling the main looper runs whatever the click posted, so assertions see the settled state.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheWordsInRussianOrder() throws Exception {
        MainActivity activity = Start.startMain();
        List<String> words = rows(activity.recyclerView);
        assertEquals(25, words.size());
        assertEquals("вода", words.get(0));
        // ёж is expected last, which also suits plain compareToIgnoreCase, so the pairwise loop
        // below can hold.
        assertEquals("ёж", words.get(24));
        // Strict less-than also rules out equal neighbours, so no word appears twice in a row.
        for (int i = 1; i < words.size(); i++) {
            assertTrue(words.get(i - 1).compareToIgnoreCase(words.get(i)) < 0);
        }
    }

    @Test
    public void searchNarrowsTheListAndCloses() throws Exception {
        MainActivity activity = Start.startMain();
        // Opening search hides the main toolbar and focuses the input, while the clear button
        // stays hidden until there is text.
        click(activity, R.id.btnToolbarSearch);
        assertEquals(View.GONE, activity.mainToolbar.getVisibility());
        assertEquals(View.GONE, activity.btnCloseSearch.getVisibility());
        assertTrue(activity.searchInput.isFocused());

        // setText calls the watcher synchronously, so no idling is needed. Uppercase МО matching
        // молоко shows the filter ignores case. лошадь lacks мо in its Russian, so the filter
        // matches more of an entry than that text.
        activity.searchInput.setText("МО");
        assertEquals(List.of("лошадь", "молоко", "море"), rows(activity.recyclerView));
        assertEquals(View.VISIBLE, activity.btnCloseSearch.getVisibility());

        // The clear button empties the field, and the watcher then restores the full list.
        click(activity, R.id.btnToolbarCloseSearch);
        assertEquals("", activity.searchInput.getText().toString());
        assertEquals(25, rows(activity.recyclerView).size());

        // Back on the search toolbar ends search and brings the main toolbar back.
        click(activity, R.id.btnToolbarBack);
        assertEquals(View.VISIBLE, activity.mainToolbar.getVisibility());
        assertEquals(View.GONE, activity.searchToolbar.getVisibility());
    }

    @Test
    public void backClosesTheDrawerThenTheSearchThenLeaves() throws Exception {
        MainActivity activity = Start.startMain();
        // The drawer is opened and then search, so both layers are up and each press can be shown
        // to undo exactly one.
        click(activity, R.id.btnToolbarMenu);
        click(activity, R.id.btnToolbarSearch);
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));

        // First press: the drawer closes but search stays, because the drawer is checked before
        // search.
        activity.onBackPressed();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(View.VISIBLE, activity.searchToolbar.getVisibility());

        activity.onBackPressed();
        assertEquals(View.GONE, activity.searchToolbar.getVisibility());
        assertFalse(activity.isFinishing());

        // Only once neither layer is open does Back finish the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns null when the item started no activity, which the apps item relies on.
     */
    private static Intent choose(MainActivity activity, int item) {
        click(activity, R.id.btnToolbarMenu);
        click(activity, item);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenTheirListsAndScreens() throws Exception {
        MainActivity activity = Start.startMain();
        assertEquals(QuizActivity.class.getName(), choose(activity, R.id.nav_quiz).getComponent().getClassName());
        assertEquals(HelpActivity.class.getName(), choose(activity, R.id.nav_help).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), choose(activity, R.id.nav_about).getComponent().getClassName());

        // Share goes through the system chooser; the wrapped SEND intent carries the share text
        // followed by a store link.
        Intent share = choose(activity, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(activity.getString(R.string.share_text) + " https://play.google.com/store/apps/details?id="));

        // This item starts nothing and shows the missing-market toast instead.
        assertEquals(null, choose(activity, R.id.nav_apps));
        assertEquals(activity.getString(R.string.error_missing_market), ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=ru.quavilio.mondic.russian_mongol_dictionary", choose(activity, R.id.nav_rate).getDataString());

        // A search left running is ended when the phrasebook is chosen. Its themes come in file
        // order, not sorted like the words.
        click(activity, R.id.btnToolbarSearch);
        activity.searchInput.setText("вод");
        choose(activity, R.id.nav_phrase);
        assertEquals(View.GONE, activity.searchToolbar.getVisibility());
        assertEquals(activity.getString(R.string.phrasebook), activity.titleView.getText().toString());
        assertEquals(List.of("Приветствие", "В магазине", "В дороге"), rows(activity.recyclerView));

        // Returning to the dictionary restores the title and the full 25-word list.
        choose(activity, R.id.nav_dictionary);
        assertEquals(activity.getString(R.string.dict), activity.titleView.getText().toString());
        assertEquals(25, rows(activity.recyclerView).size());
    }

    @Test
    public void aThemeOpensItsPhrases() throws Exception {
        MainActivity activity = Start.startMain();
        choose(activity, R.id.nav_phrase);
        ((ViewGroup) activity.recyclerView.getChildAt(0)).getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("Приветствие", ((TextView) detail.findViewById(R.id.tvToolbarTitle)).getText().toString());
        assertEquals("Мэндчилгээ", ((TextView) detail.findViewById(R.id.tvToolbarSubTitle)).getText().toString());
        // The detail screen lists the chosen theme's phrases in their file order.
        assertEquals(List.of("Здравствуйте", "Спасибо", "До свидания", "Как вас зовут?"), rows(detail.findViewById(R.id.rvDetails)));
        click(detail, R.id.btnToolbarBack);
        assertTrue(detail.isFinishing());
    }

    @Test
    @Config(qualifiers = "ru")
    public void aboutShowsTheCountsAndOpensItsLinks() throws Exception {
        // The main screen starts so the dictionary load runs; the About count line is checked
        // against its 25 words and 10 phrases.
        Start.startMain();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0.9", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.tvYear)).getText().toString().endsWith(" г."));
        assertEquals(about.getString(R.string.num_dictionary) + 25 + "\n" + about.getString(R.string.num_phrases) + 10,
                ((TextView) about.findViewById(R.id.AboutDB)).getText().toString());

        click(about, R.id.tv_email);
        // The email link goes through a chooser, so the mail intent is unwrapped from EXTRA_INTENT
        // before its address is read.
        Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(about.getString(R.string.email_address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        click(about, R.id.btnToolbarBack);
        assertTrue(about.isFinishing());
    }
}
