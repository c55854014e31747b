/*
 * Plays the quiz screen under Robolectric and checks lives, points, the revealed answer, the
 * records kept after a game over and the restart. Helpers read the shown question from the
 * activity's own fields, so each answer is built from the model and each step also checks that
 * wordView shows that question's word. A game starts with 5 lives, a right answer adds one point
 * and pressing Next without an answer costs one life.
 */
package ru.quavilio.mondic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.quavilio.mondic.activity.QuizActivity;
import ru.quavilio.mondic.activity.RecordsActivity;
import ru.quavilio.mondic.model.Vocabulary;
import ru.quavilio.mondic.russian_mongol_dictionary.R;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    // A quiz whose assets hold no dictionary.
    public static class QuizWithoutDictionary extends QuizActivity {
        @Override
        public AssetManager getAssets() {
            // The system Resources hold only framework assets, so QuizActivity finds no dictionary
            // when it looks for one.
            return Resources.getSystem().getAssets();
        }
    }

    /**
     * Also asserts that wordView shows the word at currentIndex, so every helper call checks that
     * the screen and the list agree.
     */
    private static Vocabulary shown(QuizActivity quiz) {
        Vocabulary question = (Vocabulary) quiz.vocabularyList.get(quiz.currentIndex);
        assertEquals(question.word(), quiz.wordView.getText().toString());
        return question;
    }

    private static void answerRight(QuizActivity quiz) {
        // Turns ё into е and upper-cases the translation, so each right answer also checks that
        // the quiz ignores case and that letter. Enter on the field submits the answer.
        quiz.translationInput.setText(shown(quiz).translation().replace('ё', 'е').toUpperCase());
        quiz.translationInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static void answerWrongUntilTheEnd(QuizActivity quiz) {
        // Each Next press without an answer costs one life (5 becomes 4 in rightAndWrongAnswers),
        // so the loop stops at health 0.
        while (quiz.player.getHealth() > 0) {
            MainScreenTest.click(quiz, R.id.btnNext);
        }
    }

    @Test
    public void rightAndWrongAnswers() {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        assertEquals("5", quiz.livesView.getText().toString());
        assertEquals("0", quiz.pointsView.getText().toString());

        answerRight(quiz);
        assertEquals("1", quiz.pointsView.getText().toString());
        // A right answer leaves the correction hidden.
        assertEquals(View.INVISIBLE, quiz.rightAnswerView.getVisibility());

        Vocabulary asked = shown(quiz);
        // Next with no answer counts as wrong: a life is lost and the asked pair is shown as "word
        // - translation".
        MainScreenTest.click(quiz, R.id.btnNext);
        assertEquals("4", quiz.livesView.getText().toString());
        assertEquals(View.VISIBLE, quiz.rightAnswerView.getVisibility());
        assertEquals(asked.word() + " - " + asked.translation(), quiz.rightAnswerView.getText().toString());

        // An ordinary key still types into the field as lowercase text.
        quiz.translationInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertEquals("a", quiz.translationInput.getText().toString());
        // Thirty more right answers add one point each, taking points from 1 to 31.
        for (int i = 0; i < 30; i++) {
            answerRight(quiz);
        }
        assertEquals("31", quiz.pointsView.getText().toString());
    }

    @Test
    public void aMissingDictionaryClosesTheQuiz() {
        QuizActivity quiz = Robolectric.buildActivity(QuizWithoutDictionary.class).setup().get();
        // The missing dictionary makes the activity finish at once and show error_init_quiz as a
        // toast.
        assertTrue(quiz.isFinishing());
        assertEquals(quiz.getString(R.string.error_init_quiz), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGameOverGoesIntoTheRecords() {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        answerRight(quiz);
        answerWrongUntilTheEnd(quiz);
        assertEquals("0", quiz.livesView.getText().toString());
        assertEquals(quiz.getString(R.string.records), quiz.nextLabel.getText().toString());
        assertEquals(View.INVISIBLE, quiz.wordView.getVisibility());
        // The first game's single right answer is stored as the best score under FIRST_RECORD in
        // the Records preferences.
        assertEquals(1, quiz.getSharedPreferences("Records", Context.MODE_PRIVATE).getInt("FIRST_RECORD", 0));

        MainScreenTest.click(quiz, R.id.btnRestart);
        answerRight(quiz);
        answerRight(quiz);
        answerWrongUntilTheEnd(quiz);
        // After a game over, Next is labelled Records and starts RecordsActivity. That intent is
        // replayed into a real RecordsActivity below.
        MainScreenTest.click(quiz, R.id.btnNext);
        Intent intent = shadowOf(quiz).getNextStartedActivity();
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class, intent).setup().get();
        // The second game's 2 ranks above the first game's 1, and the unused third place shows 0.
        assertEquals("2", ((TextView) records.findViewById(R.id.tvFirstScore)).getText().toString());
        assertEquals("1", ((TextView) records.findViewById(R.id.tvSecondScore)).getText().toString());
        assertEquals("0", ((TextView) records.findViewById(R.id.tvThirdScore)).getText().toString());
    }

    @Test
    public void restartAsksAWordOfTheNewGame() {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        answerWrongUntilTheEnd(quiz);
        MainScreenTest.click(quiz, R.id.btnRestart);
        assertEquals("5", quiz.livesView.getText().toString());
        assertEquals(quiz.getString(R.string.next), quiz.nextLabel.getText().toString());
        assertEquals(View.VISIBLE, quiz.wordView.getVisibility());
        // The restart shows a fresh game: 5 lives, the Next label, a visible word and a list of 24
        // words.
        assertEquals(24, quiz.vocabularyList.size());
        shown(quiz);
        answerRight(quiz);
        assertEquals("1", quiz.pointsView.getText().toString());
    }
}
