package com.sysabex;

/**
 * The caller's own encryption of the template files given to the SDK.
 */
public interface IdentyCustomEncryption {
    byte[] decrypt(byte[] data);
}
