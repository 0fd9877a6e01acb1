package ads;

import android.content.Context;

/**
 * Finds the scripted chat replies, string resources named prefix + index.
 */
public final class ReplyStrings {
    public static int getStringId(Context context, int index, String prefix) {
        return context.getResources().getIdentifier(prefix + index, "string", context.getPackageName());
    }
}
