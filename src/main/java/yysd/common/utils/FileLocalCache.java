/*
 * Stores each value as one Java-serialised file named slot_key, so the same key in different slots
 * never collides. Reads and deletes fail quietly, returning null or doing nothing, when init has
 * not run or the file is missing or unreadable; writes log their failures.
 */
package yysd.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本地文件缓存：每个 slot + key 一个文件，放在应用 files 目录下的 local_cache 里，重启后仍在。
 * 使用前先调用 init(Context)（BaseActivity 创建时调用）。
 */
public class FileLocalCache {
    private static final String TAG = "FileLocalCache";
    /**
     * Null until init runs; every access goes through file(), which checks it.
     */
    private static File cacheDir;

    public static void init(Context context) {
        cacheDir = new File(context.getApplicationContext().getFilesDir(), "local_cache");
    }

    private static File file(int slot, String key) {
        if (cacheDir == null) {
            L.e(TAG, "init(Context) not called");
            return null;
        }
        // For example, slot 0 and key "userid" give the file 0_userid.
        return new File(cacheDir, slot + "_" + key);
    }

    public static Object getSerializableData(int slot, String key) {
        File f = file(slot, key);
        if (f == null || !f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            // Callers cast the result; a stored class that no longer matches makes readObject
            // fail, and null is returned.
            return in.readObject();
        } catch (Exception e) {
            L.e(TAG, "read " + key + " " + e);
            return null;
        }
    }

    public static void setSerializableData(int slot, Serializable value, String key) {
        File f = file(slot, key);
        if (f == null) {
            return;
        }
        // The directory is created on the first write; if that fails, opening the file throws and
        // the failure is logged.
        cacheDir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
            out.writeObject(value);
        } catch (Exception e) {
            L.e(TAG, "write " + key + " " + e);
        }
    }

    public static void delSerializableData(int slot, String key) {
        File f = file(slot, key);
        if (f != null) {
            // A missing file is not an error; delete simply returns false.
            f.delete();
        }
    }
}
