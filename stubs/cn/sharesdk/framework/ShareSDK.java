/*
 * Stand-in for the ShareSDK sign-in service (QQ, Weibo, WeChat), which can't be had. Only the
 * members LoginActivity calls. The signed-in account comes from the system property
 * swreader.sharesdk.account, "<userId>:<nickname>" (the same account for every platform); without
 * it showUser reports an error. Listeners are called at once on the caller's thread.
 */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }
}
