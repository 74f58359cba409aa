// Stand-in for the OpenCV-like native image matrix: rows, columns, type and pixel bytes are kept in plain Java, addressed by handle.
package org.sysabex.opencv.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Mat {
    private static final Map<Long, Data> store = new ConcurrentHashMap<>();
    private static final AtomicLong nextHandle = new AtomicLong(1);

    public final long nativeObj;

    public Mat() {
        this(allocate(new Data(0, 0, 0)));
    }

    public Mat(long addr) {
        nativeObj = addr;
    }

    public Mat(int rows, int cols, int type) {
        this(allocate(new Data(rows, cols, type)));
    }

    @Override
    public Mat clone() {
        return new Mat(n_clone(nativeObj));
    }

    public boolean empty() {
        return n_empty(nativeObj);
    }

    public int type() {
        return store.get(nativeObj).type;
    }

    /** Makes this a column of {@code rows} elements of the given type. */
    public void create(int rows, int type) {
        store.put(nativeObj, new Data(rows, 1, type));
    }

    /** Copies {@code bytes} in from the first element on; returns the count copied. */
    public int put(byte[] bytes) {
        byte[] data = store.get(nativeObj).data;
        int count = Math.min(bytes.length, data.length);
        System.arraycopy(bytes, 0, data, 0, count);
        return count;
    }

    /** Copies the bytes from element (row, col) on into {@code bytes}; returns the count copied. */
    public int get(int row, int col, byte[] bytes) {
        Data source = store.get(nativeObj);
        int offset = (row * source.cols + col) * elementSize(source.type);
        int count = Math.max(0, Math.min(bytes.length, source.data.length - offset));
        System.arraycopy(source.data, offset, bytes, 0, count);
        return count;
    }

    public static long n_clone(long addr) {
        Data source = store.get(addr);
        Data copy = new Data(source.rows, source.cols, source.type);
        System.arraycopy(source.data, 0, copy.data, 0, source.data.length);
        return allocate(copy);
    }

    public static int n_rows(long addr) {
        return store.get(addr).rows;
    }

    public static int n_cols(long addr) {
        return store.get(addr).cols;
    }

    public static boolean n_empty(long addr) {
        return store.get(addr).data.length == 0;
    }

    public static void n_release(long addr) {
        store.put(addr, new Data(0, 0, 0));
    }

    private static long allocate(Data data) {
        long addr = nextHandle.getAndIncrement();
        store.put(addr, data);
        return addr;
    }

    private static int elementSize(int type) {
        int depth = type & 7;
        int channels = (type >> 3) + 1;
        int depthSize = depth <= 1 ? 1 : depth <= 3 || depth == 7 ? 2 : depth <= 5 ? 4 : 8;
        return depthSize * channels;
    }

    private static final class Data {
        final int rows;
        final int cols;
        final int type;
        final byte[] data;

        Data(int rows, int cols, int type) {
            this.rows = rows;
            this.cols = cols;
            this.type = type;
            this.data = new byte[rows * cols * elementSize(type)];
        }
    }
}
