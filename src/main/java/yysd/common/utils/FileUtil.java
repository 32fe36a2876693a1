/*
 * Path helpers for external storage: the root path with a trailing separator, and directory
 * creation that also creates missing parents.
 */
package yysd.common.utils;

import android.os.Environment;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    // 外部存储根目录，以 "/" 结尾
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    // 目录不存在时创建
    public static void checkDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
