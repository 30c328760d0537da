/*
 * Static file helpers over java.io.File. deleteFile and deleteFiles call each other to remove a
 * tree from the bottom up, and sizeOf walks a tree summing file lengths.
 */
package com.example.zeylibrary.utils.io;

import java.io.File;

/**
 * 文件与目录操作
 */
public class __File {

    /**
     * 依次创建各目录（含上级目录），已存在的跳过
     */
    public static void mkDirs(String... paths) {
        for (String path : paths) {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    /**
     * 删除文件；是目录时连同其中内容与目录本身一起删除
     */
    public static void deleteFile(File file) {
        deleteFiles(file);
        // Runs after the contents are gone, because File.delete does not remove a non-empty
        // directory.
        file.delete();
    }

    /**
     * 删除目录中的全部内容，目录本身保留
     */
    public static void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        // Null for a plain file, a missing path or a read error, so there is nothing to descend
        // into.
        if (files == null) {
            return;
        }
        for (File f : files) {
            deleteFile(f);
        }
    }

    /**
     * 文件或目录（含子目录）的大小，单位 MB
     */
    public static double getDirSize(File file) {
        // E.g. 3,145,728 bytes gives 3.0.
        return sizeOf(file) / 1024.0 / 1024.0;
    }

    private static long sizeOf(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            // Not a listable directory: a file counts its length, anything else counts 0.
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File f : files) {
            size += sizeOf(f);
        }
        return size;
    }

    /**
     * 扩展名（不含点），没有时为空串
     */
    public static String getExtensionName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // Uses the last dot: "a.tar.gz" gives "gz" and "name." gives an empty string.
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }
}
