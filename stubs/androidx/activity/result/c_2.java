// Stand-in for two library classes that share the short name c_2: Play services' Api (a name, the
// builder of its client and its key) and AndroidX's ContentInfoCompat below API 25 (the content URIs).
package androidx.activity.result;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.fragment.app.j0_2;

import telemetry.TelemetryClientBuilder;

public final class c_2 {
    public String name;
    public TelemetryClientBuilder builder;
    public j0_2 key;
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    public c_2(String name, TelemetryClientBuilder builder, j0_2 key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    public c_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
