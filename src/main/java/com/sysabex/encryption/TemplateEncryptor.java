package com.sysabex.encryption;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stores an enrolled template in its file.
 */
public class TemplateEncryptor {

    /**
     * Writes the template bytes to the file at path, replacing any earlier content.
     */
    public void encryptTemplatev2(byte[] data, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        }
    }
}
