package app.ui.handlers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ralsalia.turkeydatingapp.AppSettingsActivity;
import com.ralsalia.turkeydatingapp.R;

/**
 * Opens the feedback dialog; on submit it shows the same toast as FeedbackSubmittedListener.
 */
public class FeedbackClickListener implements View.OnClickListener {
    public final Context context;

    public FeedbackClickListener(AppSettingsActivity appSettingsActivity, Context context2) {
        this.context = context2;
    }

    @Override
    public void onClick(View view) {
        Context context = this.context;
        a.e.a.c_2.a_2 feedbackOptions = new a.e.a.c_2.a_2(context);
        a.e.a.c_2.a_2 options = feedbackOptions;
        options.n = 3.0f;
        options.l = new a.e.a.c_2.a_2.a_3() {
            @Override
            public void a(String result) {
                Toast.makeText(FeedbackClickListener.this.context, R.string.feedback_submitted, Toast.LENGTH_LONG).show();
            }
        };
        // The options are filled in before the dialog is constructed from them.
        new a.e.a.c_2(context, feedbackOptions).show();
    }
}
