/*
 * Replaces part of the watch vendor's SDK for this app: its file helper.
 */
package cn.appscomm.presenter.util;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtil {

    /** Creates the directory and its missing parents. */
    public static void createDirectory(String path) {
        new File(path).mkdirs();
    }
}
