/*
 * Turns a click into one of four outcomes chosen by the integer action given at construction: 0
 * closes the AboutActivity, 1 opens a fixed web page, 2 starts a plain-text email through a
 * chooser, and any other value opens the app's store listing. Each launch catches
 * ActivityNotFoundException and shows a short toast instead of crashing when no installed app
 * handles the intent.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ru.quavilio.mondic.activity.AboutActivity;
import ru.quavilio.mondic.russian_mongol_dictionary.R;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 falls to the store branch.
     */
    public final int action;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 1:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example"));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity.getApplicationContext(), R.string.err_activity_not_found, Toast.LENGTH_SHORT).show();
                }
                break;
            case 0:
                activity.finish();
                break;
            case 2:
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                // EXTRA_EMAIL expects a String array, so the single address from resources is
                // wrapped in a one-element array.
                intent2.putExtra("android.intent.extra.EMAIL", new String[]{activity.getString(R.string.email_address)});
                intent2.putExtra("android.intent.extra.SUBJECT", "\u041c\u043e\u043d\u0434\u0438\u043a");
                try {
                    // If no app can take the send intent, the toast below reports it.
                    activity.startActivity(Intent.createChooser(intent2, activity.getString(R.string.select_send_mail)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity.getApplicationContext(), R.string.err_activity_not_found, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                Intent intent4 = new Intent("android.intent.action.VIEW");
                // The market scheme needs an installed store app; if none handles it, the catch
                // retries the same intent with a web URL for the same package id, and the
                // missing-market toast appears only when both attempts fail.
                intent4.setData(Uri.parse("market://details?id=ru.quavilio.mondic.russian_mongol_dictionary"));
                try {
                    activity.startActivity(intent4);
                } catch (ActivityNotFoundException e) {
                    intent4.setData(Uri.parse("https://play.google.com/store/apps/details?id=ru.quavilio.mondic.russian_mongol_dictionary"));
                    try {
                        activity.startActivity(intent4);
                    } catch (ActivityNotFoundException e4) {
                        Toast.makeText(activity.getApplicationContext(), R.string.error_missing_market, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
