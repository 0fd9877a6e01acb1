// Stand-in for the Firebase app (FirebaseApp): the default app of the running application, with its
// options read from the app's string resources and its database component.
package com.google.firebase;

import android.content.Context;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.database.FirebaseDatabaseComponent;

public class FirebaseApp {
    private static FirebaseApp defaultApp;
    private final Context context;
    public final FirebaseOptions options = new FirebaseOptions();
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    private FirebaseApp(Context context) {
        this.context = context;
        options.databaseUrl = string(context, "firebase_database_url");
        options.projectId = string(context, "project_id");
        componentRuntime.components.put(FirebaseDatabaseComponent.class, new FirebaseDatabaseComponent(this));
    }

    /** The default app of the running application, made from its resources on first use. */
    public static synchronized FirebaseApp getInstance() {
        Context app = currentApplication();
        // Here the app is made on demand and replaced when the application changes; Firebase's
        // getInstance only returns an app already created by initializeApp and throws otherwise.
        if (defaultApp == null || app != null && defaultApp.context != app) {
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            defaultApp = new FirebaseApp(app);
        }
        return defaultApp;
    }

    /** Checks the app is usable: nothing here deletes an app, so it always is. */
    public void checkNotDeleted() {
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
