package com.sysabex.app.users;

/**
 * A user whose enrolments the SDK keeps; uid 0 is the default user.
 */
public class IdentyUser {
    public int uid;
    public String username;

    public boolean isDefault() {
        return uid == 0;
    }
}
