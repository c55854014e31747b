/*
 * Displays the three best quiz scores that QuizActivity stores in the Records SharedPreferences,
 * from first to third. The toolbar back button is wired to a BackClickListener built with the code
 * 6.
 */
package ru.quavilio.mondic.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import listeners.BackClickListener;

import java.util.Locale;

import ru.quavilio.mondic.russian_mongol_dictionary.R;

public class RecordsActivity extends ComponentActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records);

        ImageButton btnBack = findViewById(R.id.btnToolbarBack);
        btnBack.setOnClickListener(new BackClickListener(6, this));

        final TextView[] recordTextViews = new TextView[]{
                findViewById(R.id.tvFirstScore),
                findViewById(R.id.tvSecondScore),
                findViewById(R.id.tvThirdScore)
        };

        SharedPreferences recordPreference = getSharedPreferences("Records", Context.MODE_PRIVATE);
        // Slots that were never written read as 0. Each score is formatted with the default
        // locale, so the digits follow the device's number formatting.
        for (int i = 0; i < 3; i++) {
            recordTextViews[i].setText(String.format(Locale.getDefault(), "%d",
                    Integer.valueOf(recordPreference.getInt(QuizActivity.RECORD_KEYS[i], 0))));
        }
    }
}
