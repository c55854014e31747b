/*
 * Shows a list handed over by another screen. The launching Intent supplies the toolbar title and
 * subtitle, plus a serializable list under the key "list". That list goes to an EntryAdapter
 * created with the tag "words" and is shown in a RecyclerView with a custom divider. The back
 * button gets a BackClickListener built with the code 4.
 */
package ru.quavilio.mondic.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import app.adapter.EntryAdapter;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.ComponentActivity;

import listeners.BackClickListener;

import java.util.ArrayList;
import java.util.List;

import ru.quavilio.mondic.russian_mongol_dictionary.R;

public class DetailActivity extends ComponentActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    @SuppressWarnings("unchecked")
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        ImageButton btnBack = findViewById(R.id.btnToolbarBack);
        TextView tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        TextView tvToolbarSubTitle = findViewById(R.id.tvToolbarSubTitle);

        Intent intent = getIntent();

        btnBack.setOnClickListener(new BackClickListener(4, this));
        tvToolbarTitle.setText(intent.getStringExtra("title"));
        tvToolbarSubTitle.setText(intent.getStringExtra("subtitle"));

        // API 33 deprecated the untyped getSerializableExtra, so newer releases use the typed
        // overload with ArrayList.class and older ones cast the result. The list is raw, which is
        // why unchecked warnings are suppressed.
        List list;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list = intent.getSerializableExtra("list", ArrayList.class);
        } else {
            list = (List) intent.getSerializableExtra("list");
        }
        EntryAdapter adapter = new EntryAdapter(list, "words");
        RecyclerView recyclerView = findViewById(R.id.rvDetails);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this);
        // If the divider drawable cannot be loaded, the decoration keeps its default drawable
        // instead of failing.
        final Drawable divider = getDrawable(R.drawable.list_divider);
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider);
        }
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
    }
}
