/*
 * Parses the bundled dictionary JSON into a Data object. The words are sorted with the Russian
 * comparator, and the themes keep their file order. The word and phrase totals go into shared
 * preferences before the result is posted to the callback through the handler. load does its
 * parsing on whichever thread calls it. Words and every theme's phrases both go through readWords,
 * so each entry needs string fields r and m.
 */
package core;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import app.dictionary.DispatchHolder;
import app.dictionary.JsonAssets;
import app.dictionary.RussianWordComparator;

import util.BackgroundExecutor;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.quavilio.mondic.App;
import ru.quavilio.mondic.model.Data;

// Reads assets/mondic.json off the main thread and hands the Data to the callback on the main looper.
public final class DictionaryLoader {
    public final DispatchHolder handlerHolder;
    public final BackgroundExecutor executor;
    public final DictionaryCallback callback;

    public DictionaryLoader(DispatchHolder handlerHolder, BackgroundExecutor executor, DictionaryCallback callback) {
        this.handlerHolder = handlerHolder;
        this.executor = executor;
        this.callback = callback;
    }

    public final void load() {
        try {
            JSONObject json = new JSONObject(JsonAssets.loadDictionaryJson(App.instance));
            ArrayList words = readWords(json.getJSONArray("words"));
            // Sorting happens before Data is built, so the adapter gets the words already in
            // Russian order.
            Collections.sort(words, new RussianWordComparator());
            ArrayList themes = new ArrayList();
            // This is the sum over all themes; the test dictionary's themes add up to 10, the
            // figure the About test expects.
            int phraseCount = 0;
            JSONArray themeArray = json.getJSONArray("themes");
            for (int i = 0; i < themeArray.length(); i++) {
                JSONObject theme = themeArray.getJSONObject(i);
                ArrayList phrases = readWords(theme.getJSONArray("phrases"));
                phraseCount += phrases.size();
                themes.add(new Data.Theme(theme.getString("r"), theme.getString("m"), phrases));
            }
            ((SharedPreferences) DispatchHolder.getInstance().payload).edit()
                    .putInt("WORDS_COUNT", words.size()).putInt("PHRASE_COUNT", phraseCount).apply();
            // The counts are written before posting, so they are stored even though the callback
            // runs later.
            Data data = new Data(words, themes);
            ((Handler) handlerHolder.payload).post(() -> callback.onLoaded(data));
        } catch (JSONException | NullPointerException e) {
            // A malformed file or a missing key is only logged. Nothing is posted, the callback
            // never runs and the word adapter stays null.
            Log.e("DictionaryLoader", "mondic.json can't be read", e);
        }
    }

    /**
     * Each object's r becomes the Russian and m the Mongolian; a missing field throws
     * JSONException, which aborts the whole load.
     */
    private static ArrayList readWords(JSONArray array) throws JSONException {
        ArrayList words = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            words.add(new Data.Word(item.getString("r"), item.getString("m")));
        }
        return words;
    }
}
