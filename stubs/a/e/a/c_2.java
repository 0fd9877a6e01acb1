// Stand-in for the rating dialog under its renamed names: a thin shim that builds and shows the
// served com.codemybrainsout ratingdialog 2.0.0 from the options in a_2.
package a.e.a;

import android.content.Context;

import com.codemybrainsout.ratingdialog.RatingDialog;

import kotlin.Unit;

public class c_2 {
    private final RatingDialog dialog;

    public c_2(Context context, a_2 options) {
        dialog = new RatingDialog.Builder(context)
                .threshold((int) options.n)
                .session(options.m)
                .onRatingBarFormSubmit(feedback -> {
                    options.l.a(feedback);
                    return Unit.INSTANCE;
                })
                .build();
    }

    /** Shows the dialog when the session count says so (the served dialog counts the sessions). */
    public void show() {
        dialog.show();
    }

    /** The dialog's options. */
    public static class a_2 {
        public final Context context;
        /** Rating threshold: below it the feedback form opens. */
        public float n = 3.0f;
        /** The session at which the dialog shows. */
        public int m = 1;
        /** Called with the feedback text the user submits. */
        public a_3 l;

        public a_2(Context context) {
            this.context = context;
        }

        public interface a_3 {
            void a(String feedback);
        }
    }
}
