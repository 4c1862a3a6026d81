/*
 * Tells whether anything, either a file or a folder, exists at a path.
 */
package com.zalvoto.lsdd.utils;

import java.io.File;

public class FileUtils {

    public static boolean isFileExists(String path) {
        return new File(path).exists();
    }
}
