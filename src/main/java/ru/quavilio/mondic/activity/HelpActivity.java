/*
 * Shows the static help layout; its only behaviour is a toolbar back button wired to a
 * BackClickListener created with the code 5 and this activity.
 */
package ru.quavilio.mondic.activity;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.activity.ComponentActivity;

import listeners.BackClickListener;

import ru.quavilio.mondic.russian_mongol_dictionary.R;

public class HelpActivity extends ComponentActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        ImageButton btnBack = findViewById(R.id.btnToolbarBack);
        btnBack.setOnClickListener(new BackClickListener(5, this));
    }
}
