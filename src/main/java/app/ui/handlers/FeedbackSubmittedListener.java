package app.ui.handlers;

import android.widget.Toast;

import com.ralsalia.turkeydatingapp.MainActivity;
import com.ralsalia.turkeydatingapp.R;

/**
 * Callback that shows a long toast confirming feedback was sent; the result string is not used.
 */
public final class FeedbackSubmittedListener implements a.e.a.c_2.a_2.a_3 {
    public final MainActivity activity;

        @Override
        public final void a(String str) {
            Toast.makeText(this.activity.context, R.string.feedback_submitted, Toast.LENGTH_LONG).show();
        }

    public FeedbackSubmittedListener(MainActivity activity2) {
        this.activity = activity2;
    }
}
