/*
 * Handles quiz screen buttons by action code: 0 closes the quiz, 1 either checks the current
 * answer or opens RecordsActivity, and any other value restarts the game with fresh health, score
 * and word list.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import ru.quavilio.mondic.activity.QuizActivity;
import ru.quavilio.mondic.activity.RecordsActivity;
import ru.quavilio.mondic.russian_mongol_dictionary.R;

public final class QuizClickListener implements View.OnClickListener {
    public final int action;
    public final QuizActivity activity;

    public QuizClickListener(QuizActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                // The next button's label doubles as state: while it reads the next string an
                // answer is checked and records are shown once health reaches 0; any other label
                // opens the records screen.
                if (activity.nextLabel.getText().equals(activity.getString(R.string.next))) {
                    activity.checkAnswer();
                    if (activity.player.getHealth() == 0) {
                        activity.showRecords();
                    }
                } else {
                    activity.startActivity(new Intent(activity, RecordsActivity.class));
                }
                break;
            default:
                QuizActivity quizActivity = activity;
                // Restart order: health 5 and score 0 are set, the vocabulary list is cleared
                // before loadWords refills it, and only then is nextWord called.
                quizActivity.player.setHealth(5);
                quizActivity.player.setScore(0);
                quizActivity.vocabularyList.clear();
                quizActivity.loadWords();
                quizActivity.nextWord();
                quizActivity.nextLabel.setText(R.string.next);
                // The answer view is faded out only when visible, so restarting with it already
                // hidden does not replay the hide animation.
                if (quizActivity.rightAnswerView.getVisibility() == View.VISIBLE) {
                    View textView = quizActivity.rightAnswerView;
                    textView.startAnimation(AnimationUtils.loadAnimation(quizActivity, R.anim.tv_hide_animation));
                    textView.setVisibility(View.INVISIBLE);
                }
                quizActivity.wordView.setVisibility(View.VISIBLE);
                quizActivity.translationLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
