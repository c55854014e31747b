// Stand-in for AndroidX's EmojiCompat MetadataRepoLoader (short name l_2).
package androidx.emoji2.text;

import app.ui.LoadCallback;

public interface l_2 {
    void d(LoadCallback callback);
}
