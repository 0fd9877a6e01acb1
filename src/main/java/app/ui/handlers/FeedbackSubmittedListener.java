/*
 * Kotlin callback that ignores the submitted feedback text and shows a long confirmation toast on
 * the stored MainActivity's context.
 */
package app.ui.handlers;

import android.widget.Toast;

import com.ralsalia.turkeydatingapp.MainActivity;
import com.ralsalia.turkeydatingapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedbackSubmittedListener implements Function1<String, Unit> {
    public final MainActivity activity;

        @Override
        public final Unit invoke(String str) {
            // Function1 must return a value, hence Unit.INSTANCE.
            Toast.makeText(this.activity.context, R.string.feedback_submitted, Toast.LENGTH_LONG).show();
            return Unit.INSTANCE;
        }

    public FeedbackSubmittedListener(MainActivity activity2) {
        this.activity = activity2;
    }
}
