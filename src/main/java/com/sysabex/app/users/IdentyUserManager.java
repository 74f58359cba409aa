package com.sysabex.app.users;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the SDK's users in the app's preferences, each name with its own uid.
 */
public final class IdentyUserManager {
    private static IdentyUserManager instance;
    private final SharedPreferences users;

    private IdentyUserManager(Context context) {
        users = context.getSharedPreferences("identy_users", Context.MODE_PRIVATE);
    }

    public static synchronized IdentyUserManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new IdentyUserManager(activity.getApplicationContext());
        }
        return instance;
    }

    /**
     * Name of the default user.
     */
    public static String getdefUser() {
        return "default";
    }

    /**
     * Name of the temporary user that template checks run under.
     */
    public static String getTUser() {
        return "temp";
    }

    /**
     * Returns the user with this name. A new name is kept with the next uid, starting at 1.
     */
    public synchronized IdentyUser getTempUser(String name) {
        int uid = users.getInt(name, 0);
        if (uid == 0) {
            uid = users.getAll().size() + 1;
            users.edit().putInt(name, uid).apply();
        }
        IdentyUser user = new IdentyUser();
        user.uid = uid;
        user.username = name;
        return user;
    }
}
