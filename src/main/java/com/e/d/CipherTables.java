/*
 * Holds three public int fields and two static helpers: reverseWords reverses an int array in
 * place by swapping from both ends, and subWord looks up each byte of a word in its own table and
 * combines the four results with addition and XOR.
 */
package com.e.d;

public final class CipherTables {
    public int valueA;
    public int valueB;
    public int valueC;

    public static void reverseWords(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }

    // Mixes the four bytes of the word through the four lookup tables.
    public static int subWord(int word) {
        TableHolder tables = TableHolder.instance;
        return
                ((tables.tables[0][(word >>> 24) & 0xff]
                        + tables.tables[1][(word >>> 16) & 0xff])
                        ^ tables.tables[2][(word >>> 8) & 0xff])
                        + tables.tables[3][word & 0xff];
    }
}
