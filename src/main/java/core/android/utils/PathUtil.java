package core.android.utils;

import android.app.Application;

import java.io.File;

import core.android.manager.YActivityM;

/**
 * The app's temporary folders: under the external cache folder when there is one, else under the
 * internal cache folder. Each folder is created when asked for.
 */
public class PathUtil {

    private static PathUtil instance;

    private PathUtil() {
    }

    public static synchronized PathUtil getInstance() {
        if (instance == null) {
            instance = new PathUtil();
        }
        return instance;
    }

    private File getRootDir() {
        Application app = YActivityM.getApplication();
        File root = app.getExternalCacheDir();
        if (root == null) {
            root = app.getCacheDir();
        }
        return root;
    }

    private File getDir(String name) {
        File dir = new File(getRootDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Compressed images waiting for upload.
     */
    public File getImageDir() {
        return getDir("image");
    }

    /**
     * Recorded videos.
     */
    public File getVideoDir() {
        return getDir("video");
    }

    /**
     * Deletes everything in the image and video folders.
     */
    public void clearTempDir() {
        deleteContents(getImageDir());
        deleteContents(getVideoDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
