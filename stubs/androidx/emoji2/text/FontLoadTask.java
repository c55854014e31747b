// Stand-in for AndroidX's emoji font load: looks for a system emoji font provider
// and reports to the callback; then shuts its pool down.
package androidx.emoji2.text;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import java.util.concurrent.ThreadPoolExecutor;

import app.dictionary.DispatchHolder;
import app.ui.LoadCallback;

public final class FontLoadTask implements Runnable {
    private final DispatchHolder holder;
    private final LoadCallback callback;
    private final ThreadPoolExecutor executor;

    public FontLoadTask(DispatchHolder holder, LoadCallback callback, ThreadPoolExecutor executor) {
        this.holder = holder;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            Context context = (Context) holder.payload;
            for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
                if (info.providerInfo != null && (info.providerInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    // Passes on only the provider's package and loads no font, whereas AndroidX
                    // fetches the font and gives its callback a MetadataRepo.
                    callback.onLoaded(info.providerInfo.packageName);
                    return;
                }
            }
            callback.onFailed(new RuntimeException("EmojiCompat font provider not available on this device."));
        } catch (Throwable e) {
            callback.onFailed(e);
        } finally {
            executor.shutdown();
        }
    }
}
