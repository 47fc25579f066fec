package com.jaltalin.kdsg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public class FileManage {
    public static boolean fileIsExists(String path, boolean isDirectory) {
        File file = new File(path);
        return isDirectory ? file.isDirectory() : file.isFile();
    }

    // "" when the file can't be read, since callers split the result.
    public static String readSDFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    // Deletes a file, or what a folder holds; the folder itself only when deleteThisPath is set.
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        File file = new File(path);
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteFolderFile(child.getPath(), true);
            }
            if (deleteThisPath) {
                file.delete();
            }
        } else {
            file.delete();
        }
    }

    public static void writeSDFile(String path, String text) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            out.write(text.getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
