package com.e.d;

/**
 * Lookup tables for CipherTables. They are empty.
 */
final class TableHolder {
    static final TableHolder instance = new TableHolder();
    final int[][] tables = {};
}
