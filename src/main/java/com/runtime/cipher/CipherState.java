/*
 * A mutable pair of public fields: an int index and a char value.
 */
package com.runtime.cipher;

public final class CipherState {
    public int index;
    public char value;
}
