package com.sysabex;

/**
 * Encryption of the template files given to the SDK, set with IdentySdk.setEncryption together
 * with its key.
 */
public interface IdentyEncrytion {
}
