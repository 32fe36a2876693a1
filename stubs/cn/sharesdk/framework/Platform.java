/*
 * Stand-in for ShareSDK's Platform (see ShareSDK): showUser signs in the account that the system
 * property swreader.sharesdk.account gives as "<userId>:<nickname>", fills the db and calls
 * onComplete; with no such setting it calls onError.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 1;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void showUser(String account) {
        String setting = System.getProperty("swreader.sharesdk.account", "");
        int colon = setting.indexOf(':');
        if (colon <= 0) {
            db.clear();
            if (listener != null) {
                listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(name + ": no account signed in"));
            }
            return;
        }
        db.set(setting.substring(0, colon), setting.substring(colon + 1));
        if (listener != null) {
            HashMap<String, Object> user = new HashMap<>();
            user.put("id", db.getUserId());
            user.put("nickname", db.getUserName());
            listener.onComplete(this, ACTION_USER_INFOR, user);
        }
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }
}
