/*
 * Builds the About screen: a toolbar back button, the current year with a language-dependent
 * suffix, a fixed version label, three tappable links, and a count of the stored dictionary words
 * and phrases. All four clickable views use AboutClickListener, each built with this activity and
 * its own integer from 0 to 3. The counts are read from SharedPreferences reached through the
 * DispatchHolder singleton.
 */
package ru.quavilio.mondic.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.ImageButton;
import android.widget.TextView;

import app.dictionary.DispatchHolder;

import androidx.activity.ComponentActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import listeners.AboutClickListener;

import ru.quavilio.mondic.russian_mongol_dictionary.R;

public class AboutActivity extends ComponentActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        ImageButton btnBack = findViewById(R.id.btnToolbarBack);
        btnBack.setOnClickListener(new AboutClickListener(this, DEFAULT_VALUE));

        // The year is formatted with the default locale, while the suffix decision below uses the
        // locale from the resource configuration, and the two can differ.
        String sYear = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
        Resources res = getResources();
        Configuration configuration = res.getConfiguration();
        Locale locale;
        // API 24 introduced a locale list, so its first entry is used there; older releases expose
        // only the single deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        if (locale.getLanguage().equals("ru")) sYear += " \u0433.";
        TextView tvYear = findViewById(R.id.tvYear);
        tvYear.setText(sYear);

        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText("1.0.9");

        TextView tvVote = findViewById(R.id.tv_vote);
        TextView tvBlog = findViewById(R.id.tv_blog);
        TextView tvEmail = findViewById(R.id.tv_email);

        tvBlog.setOnClickListener(new AboutClickListener(this, 1));
        tvEmail.setOnClickListener(new AboutClickListener(this, 2));
        tvVote.setOnClickListener(new AboutClickListener(this, 3));

        SpannableString ss = new SpannableString(getString(R.string.Text_to_vote));
        // The link span covers the whole vote text, from index 0 to its length.
        ss.setSpan(new URLSpan("https://play.google.com/store/apps/details?id=ru.quavilio.mondic.russian_mongol_dictionary"), 0, getString(R.string.Text_to_vote).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvVote.setText(ss);

        TextView text = findViewById(R.id.AboutDB);

        // The payload is cast to SharedPreferences, and a missing WORDS_COUNT or PHRASE_COUNT
        // shows as 0. Each label string is joined directly to its number, and a newline separates
        // the two lines.
        String description = getString(R.string.num_dictionary) + ((SharedPreferences) DispatchHolder.getInstance().payload).getInt("WORDS_COUNT", DEFAULT_VALUE) + "\n" + getString(R.string.num_phrases) + ((SharedPreferences) DispatchHolder.getInstance().payload).getInt("PHRASE_COUNT", DEFAULT_VALUE);
        text.setText(description);
    }
}
