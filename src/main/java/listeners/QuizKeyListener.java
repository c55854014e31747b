/*
 * Lets Enter in the quiz submit an answer: on key-down it checks the answer, shows records when
 * health reaches 0, and clears the input.
 */
package listeners;

import android.view.KeyEvent;
import android.view.View;

import ru.quavilio.mondic.activity.QuizActivity;

public final class QuizKeyListener implements View.OnKeyListener {
    public final QuizActivity activity;

    public QuizKeyListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        QuizActivity quizActivity = activity;
        quizActivity.getClass();
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            quizActivity.checkAnswer();
            if (quizActivity.player.getHealth() == 0) {
                quizActivity.showRecords();
            }
            quizActivity.translationInput.setText("");
        }
        // Enter is reported as consumed on both down and up, so the view does not handle it
        // further; other keys pass through.
        return keyCode == KeyEvent.KEYCODE_ENTER;
    }
}
