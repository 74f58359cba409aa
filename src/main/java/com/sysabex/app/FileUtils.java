/*
 * Helpers that create app-private and shared Documents subdirectories on demand, read a whole file
 * into memory, and empty or delete files and directory trees. Each directory getter creates what
 * is missing and returns the File either way, so repeated calls are harmless.
 */
package com.sysabex.app;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    /**
     * Creates only the last directory level, under the app's internal files directory, which
     * Android creates for the app.
     */
    public static File getAppSubdir(Activity activity, String dirName) {
        String path = activity.getFilesDir().getAbsolutePath() + "/" + dirName;
        File dir = new File(path);
        if (!dir.exists())
            dir.mkdir();
        return dir;
    }

    /**
     * Builds Documents/IDENTY/<identyFolder>/<dirName> on shared storage; mkdirs lets dirName hold
     * nested segments such as "a/b".
     */
    public static File getExternalSubdir(String identyFolder, String dirName) {
        String docPath = getDocumentsSubdir(identyFolder).getAbsolutePath();
        File dir = new File(docPath + "/" + dirName);
        if (!dir.exists())
            dir.mkdirs();
        return dir;
    }

    /**
     * Creates the IDENTY folder before the identyFolder inside it, because mkdir makes only one
     * level per call.
     */
    private static File getDocumentsSubdir(String identyFolder) {
        StringBuilder sbPath = new StringBuilder();
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS) + "/IDENTY";
        File dir = new File(path);
        if (!dir.exists())
            dir.mkdir();
        sbPath.append(dir.toString()).append("/").append(identyFolder);
        File docDir = new File(sbPath.toString());
        if (!docDir.exists())
            docDir.mkdir();
        return docDir;
    }

    public static byte[] readFileBytes(File file) {
        // Sized from the file length cast to int; null when the file can't be opened or read.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream fis = new FileInputStream(file)) {
            fis.read(bytes);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bytes;
    }

    // Truncates an existing file to zero length; directories are left untouched.
    public static boolean clearFile(File f) {
        try {
            if (f.exists()) {
                if (f.isFile()) {
                    OutputStream os = new FileOutputStream(f);
                    // Opening the stream in non-append mode already truncates the file; the empty
                    // write adds no bytes.
                    os.write("".getBytes());
                    os.close();
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Empties each direct child file; subdirectories are neither cleared nor descended into, since
     * clearFile leaves directories alone.
     */
    static boolean clearDirectory(File f) {
        try {
            // listFiles returns null when f is not a directory or cannot be read, which yields
            // false.
            if (f.listFiles() == null)
                return false;
            for (File f1 : f.listFiles()) {
                clearFile(f1);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes a file, or a directory with everything under it.
     */
    public static void deleteRecursive(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        // Runs after the children are removed because File.delete fails on a directory that is not
        // empty.
        f.delete();
    }

}
