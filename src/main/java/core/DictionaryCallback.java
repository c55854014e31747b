package core;

import app.adapter.EntryAdapter;

import ru.quavilio.mondic.activity.MainActivity;
import ru.quavilio.mondic.model.Data;

// Takes the loaded dictionary on the main thread and shows its words.
public final class DictionaryCallback {
    public final MainActivity activity;

    public DictionaryCallback(MainActivity activity) {
        this.activity = activity;
    }

    public final void onLoaded(Data data) {
        MainActivity.data = data;
        // Until this runs wordAdapter is null, and SearchWatcher skips filtering.
        activity.wordAdapter = new EntryAdapter(data.words(), "words");
        activity.recyclerView.setAdapter(activity.wordAdapter);
    }
}
