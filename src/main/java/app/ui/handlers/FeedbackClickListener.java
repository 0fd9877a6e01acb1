/*
 * Shows a rating dialog when tapped and thanks the user with a long toast once its feedback form
 * is submitted. Only the context is kept; the settings activity passed in is not stored.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.ralsalia.turkeydatingapp.AppSettingsActivity;
import com.ralsalia.turkeydatingapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FeedbackClickListener implements View.OnClickListener {
    public final Context context;

    public FeedbackClickListener(AppSettingsActivity appSettingsActivity, Context context2) {
        this.context = context2;
    }

    @Override
    public void onClick(View view) {
        Context context = this.context;
        RatingDialog.Builder ratingDialogBuilder = new RatingDialog.Builder(context);
        ratingDialogBuilder.threshold(3);
        // The submitted text is not used; returning Unit.INSTANCE satisfies the Kotlin function
        // type that the library expects.
        ratingDialogBuilder.onRatingBarFormSubmit(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String result) {
                Toast.makeText(FeedbackClickListener.this.context, R.string.feedback_submitted, Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            }
        });
        ratingDialogBuilder.build().show();
    }
}
