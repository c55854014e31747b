// Stand-in for AndroidX's EmojiCompat.MetadataRepoLoader.
package androidx.emoji2.text;

import app.ui.LoadCallback;

public interface MetadataRepoLoader {
    void load(LoadCallback callback);
}
