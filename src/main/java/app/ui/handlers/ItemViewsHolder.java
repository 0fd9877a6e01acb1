/*
 * Keeps a ProfileLoader and two views, fixed at construction, as state for an ItemRemovedListener;
 * none of the three is read within this class.
 */
package app.ui.handlers;

import android.view.View;

import com.mindorks.placeholderview.listeners.ItemRemovedListener;
import com.ralsalia.turkeydatingapp.MainActivity;

public class ItemViewsHolder implements ItemRemovedListener {
    public final MainActivity.ProfileLoader parent;
    public final View firstView;
    public final View secondView;

    public ItemViewsHolder(MainActivity.ProfileLoader profileLoader, View view, View view2) {
        this.parent = profileLoader;
        this.firstView = view;
        this.secondView = view2;
    }
}
