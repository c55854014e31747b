/*
 * Runs a translation quiz. Words are loaded from the dictionary JSON returned by JsonAssets into a
 * list of Vocabulary pairs, and one is picked at random and shown while the player types its
 * translation. checkAnswer adds a point or removes a life, reveals the correct pair on a miss, and
 * moves on; the answered word is removed from the pool, and the pool is reloaded once it is
 * exhausted. showRecords hides the question views and merges the score into a top-three table in
 * the Records SharedPreferences, which RecordsActivity reads back.
 */
package ru.quavilio.mondic.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.dictionary.JsonAssets;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Random;

import listeners.QuizClickListener;
import listeners.QuizKeyListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.quavilio.mondic.model.Player;
import ru.quavilio.mondic.model.Vocabulary;
import ru.quavilio.mondic.russian_mongol_dictionary.R;

public class QuizActivity extends ComponentActivity {

    /**
     * Keys for the three best scores, best first; RecordsActivity reads this same array, so order
     * and names must stay consistent.
     */
    public static final String[] RECORD_KEYS = {"FIRST_RECORD", "SECOND_RECORD", "THIRD_RECORD"};

    /**
     * Index in vocabularyList of the word on screen. It starts at 0 and is reassigned in nextWord.
     */
    public int currentIndex;

    public Player player;

    public EditText translationInput;

    public TextView wordView;
    public TextView livesView;
    public TextView pointsView;
    public TextView rightAnswerView;
    public TextView nextLabel;
    public LinearLayout translationLayout;

    public ArrayList vocabularyList;
    public final int[] recordScores = new int[3];

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz);

        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ImageButton btnBack = findViewById(R.id.btnToolbarBack);
        btnBack.setOnClickListener(new QuizClickListener(this, 0));

        wordView = findViewById(R.id.tvWord);
        translationLayout = findViewById(R.id.translation);
        translationInput = findViewById(R.id.etTranslation);
        livesView = findViewById(R.id.tvLives);
        pointsView = findViewById(R.id.tvPoints);
        rightAnswerView = findViewById(R.id.tvRightAnswer);
        TextView tvNext = findViewById(R.id.tvNext);
        nextLabel = tvNext;

        View btnNext = findViewById(R.id.btnNext);
        View btnRestart = findViewById(R.id.btnRestart);
        btnNext.setOnClickListener(new QuizClickListener(this, 1));
        btnRestart.setOnClickListener(new QuizClickListener(this, 2));

        vocabularyList = new ArrayList<>();
        player = new Player();

        // nextWord runs right after loading, and because currentIndex is still 0, the first loaded
        // entry is removed before the first word is drawn.
        loadWords();
        nextWord();

        translationInput.setOnKeyListener(new QuizKeyListener(this));
    }

    /**
     * Appends one Vocabulary per element of the words array, taking the word from m and the
     * translation from r. An empty result or any JSON error shows a toast and finishes the
     * activity, and entries added before a JSON error stay in the list.
     */
    public final void loadWords() {
        try {
            String result = JsonAssets.loadDictionaryJson(this);
            if (TextUtils.isEmpty(result)) {
                Toast.makeText(getApplicationContext(), R.string.error_init_quiz, Toast.LENGTH_LONG).show();
                finish();
            } else {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray jsonArray = jsonObject.getJSONArray("words");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    vocabularyList.add(new Vocabulary(
                        item.getString("m"),
                        item.getString("r")
                    ));
                }
            }
        } catch (JSONException e) {
            Toast.makeText(getApplicationContext(), R.string.error_init_quiz, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    public final void checkAnswer() {
        // Input is lowercased and trimmed, and ё becomes е on both sides, but the stored
        // translation is not lowercased or trimmed. For example, input "Ёлка" becomes "ёлка" and
        // then "елка", which matches a stored "ёлка".
        String userTranslation = translationInput.getText().toString().toLowerCase().trim().replace('ё', 'е');
        String correctTranslation = ((Vocabulary) vocabularyList.get(currentIndex)).translation().replace('ё', 'е');
        if (userTranslation.equals(correctTranslation)) {
            player.setScore(player.getScore() + 1);
            Animation tvHide = AnimationUtils.loadAnimation(this, R.anim.tv_hide_animation);
            rightAnswerView.startAnimation(tvHide);
            rightAnswerView.setVisibility(View.INVISIBLE);
        } else {
            player.setHealth(player.getHealth() - 1);
            String answer = ((Vocabulary) vocabularyList.get(currentIndex)).word() + " - " + ((Vocabulary) vocabularyList.get(currentIndex)).translation();
            rightAnswerView.setText(answer);
            rightAnswerView.setVisibility(View.VISIBLE);
            Animation tvShow = AnimationUtils.loadAnimation(this, R.anim.tv_show_animation);
            rightAnswerView.startAnimation(tvShow);
        }
        nextWord();
    }

    /**
     * Returns at once when the activity is finishing, as it is after loadWords failed. Otherwise
     * the current word is dropped, the list is refilled from JSON once empty, and a new index is
     * drawn uniformly from 0 to size minus 1; with three words left, nextInt(3) yields 0, 1 or 2.
     * The lives and points labels and the input field are then refreshed.
     */
    public final void nextWord() {
        if (isFinishing()) {
            return;
        }
        vocabularyList.remove(currentIndex);
        if (vocabularyList.isEmpty()) {
            loadWords();
        }
        Random rnd = new Random();
        currentIndex = rnd.nextInt(vocabularyList.toArray().length);
        wordView.setText(((Vocabulary) vocabularyList.get(currentIndex)).word());
        livesView.setText(String.valueOf(player.getHealth()));
        pointsView.setText(String.valueOf(player.getScore()));
        translationInput.getText().clear();
    }

    /**
     * Switches the screen to the records state, hiding the question views and forcing the lives
     * label to 0.
     */
    public final void showRecords() {
        nextLabel.setText(R.string.records);
        livesView.setText("0");
        rightAnswerView.setVisibility(View.INVISIBLE);
        wordView.setVisibility(View.INVISIBLE);
        translationLayout.setVisibility(View.INVISIBLE);
        SharedPreferences recordPreference = getSharedPreferences("Records", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = recordPreference.edit();
        // Inserts the score into the descending top three. Slots are checked in order, and at the
        // first record the score strictly beats, the lower slots shift down one place and the
        // score takes that slot. With records 10, 7, 3 and a score of 8, slot 0 fails and slot 1
        // passes, so THIRD becomes 7 and SECOND becomes 8, giving 10, 8, 7. A tie never displaces
        // a record, and a score of 0 is never stored.
        for (int i = 0; i < 3; i++) {
            recordScores[i] = recordPreference.getInt(RECORD_KEYS[i], 0);
            if (player.getScore() > recordScores[i]) {
                for (int j = 2; j > i; j--) {
                    // Reads come from the preferences, not the editor, so each shifted value is
                    // the old one even though higher slots are rewritten in the same batch.
                    editor.putInt(RECORD_KEYS[j], recordPreference.getInt(RECORD_KEYS[j - 1], 0));
                }
                editor.putInt(RECORD_KEYS[i], player.getScore());
                break;
            }
        }
        // apply writes the batch asynchronously; when no slot was beaten, the editor holds no
        // changes.
        editor.apply();
    }
}
