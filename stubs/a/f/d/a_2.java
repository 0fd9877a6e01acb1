// Stand-in for the Firebase app (R8-renamed FirebaseApp): the default app of the running
// application, with its options read from the app's string resources and its database component.
package a.f.d;

import android.content.Context;

public class a_2 {
    private static a_2 defaultApp;
    private final Context context;
    public final j f = new j();
    public final k g = new k();

    private a_2(Context context) {
        this.context = context;
        f.c = string(context, "firebase_database_url");
        f.g = string(context, "project_id");
        g.components.put(a.f.d.i.h.class, new a.f.d.i.h(this));
    }

    /** The default app of the running application, made from its resources on first use. */
    public static synchronized a_2 b() {
        Context app = currentApplication();
        if (defaultApp == null || app != null && defaultApp.context != app) {
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            defaultApp = new a_2(app);
        }
        return defaultApp;
    }

    /** Checks the app is usable: nothing here deletes an app, so it always is. */
    public void a() {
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
