/*
 * Writes JPEG bytes to a file on a background AsyncTask. save builds the file name from the
 * ImageNaming prefixes, copies the bytes and starts a SaveTask. The task resolves the folder
 * through FileUtils.getExternalSubdir, creates it if missing and writes the bytes to name +
 * ".jpeg". Failures are printed, not reported to the caller.
 */
package com.sysabex.app;

import android.os.AsyncTask;

import com.sysabex.ImageNaming;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Image saver
 * Saves the image in JPEG format
 */
public final class ImageSaver {

    /**
     * Save bytes into JPEG format
     * @param jpegData bytes to save
     * @param fileName filename of the image
     * @param folderName folder to save into
     * @param subFolderName subfolder to save
     */
    public final void save(byte[] jpegData, String fileName, String folderName, String subFolderName) {
        try {
            // Each non-empty prefix is followed by an underscore: firstPrefix "A", an empty
            // secondPrefix and fileName "img" give "A_img". The bytes are cloned so the caller may
            // reuse its array while the task runs.
            new SaveTask(folderName,subFolderName, (ImageNaming.firstPrefix.isEmpty() ? "" : ImageNaming.firstPrefix + "_") + (ImageNaming.secondPrefix.isEmpty() ? "" : ImageNaming.secondPrefix + "_") + fileName).execute(jpegData.clone());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final class SaveTask extends AsyncTask<byte[], Integer, String> {
        private String path;
        private String fileName;
        private String subDir;
        private String baseDir;

        public SaveTask(String baseDir, String subDir, String fileName) {
            this.subDir = subDir;
            this.baseDir = baseDir;
            this.fileName = fileName;
        }

        @Override
        protected final String doInBackground(byte[]... jpegData) {
            byte[] image = jpegData[0];
            // mkdirs also creates any missing parent folders; its result is not checked, so a
            // failure only surfaces when the stream opens.
            final File outDir = new File(FileUtils.getExternalSubdir(this.baseDir, this.subDir) + "/");
            if (!outDir.exists()) {
                outDir.mkdirs();
            }
            final File outFile = new File(outDir, this.fileName + ".jpeg");
            try (OutputStream outputStream = new FileOutputStream(outFile)) {
                // The image is written in two chunks, split at 10% of its length
                int firstPartLength = Math.round(image.length * 0.1F);
                // For 1000 bytes, round(100.0) gives 100, so bytes 0–99 are written, then 100–999;
                // an empty image gives two empty parts and an empty file.
                byte[] firstPart = Arrays.copyOf(image, firstPartLength);
                byte[] secondPart = Arrays.copyOfRange(image, firstPartLength, image.length);

                outputStream.write(firstPart);
                outputStream.write(secondPart);
                outputStream.flush();
                outputStream.close();


            } catch (Exception e) {
                e.printStackTrace();
            }
            return this.path;
        }

        @Override
        protected final void onPreExecute() {

        }

        @Override
        protected final void onProgressUpdate(Integer... values) {

        }

        @Override
        protected final void onPostExecute(String s) {

        }
    }
}
