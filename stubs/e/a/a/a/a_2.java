// Stand-in for glide-transformations' renamed RoundedCornersTransformation: hands on to the served
// jp.wasabeef one.
package e.a.a.a;

import android.content.Context;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class a_2 extends RoundedCornersTransformation {
    /** cornerType is the renamed code's enum value: the CornerType's ordinal plus one. */
    public a_2(Context context, int radius, int margin, int cornerType) {
        super(radius, margin, CornerType.values()[cornerType - 1]);
    }
}
