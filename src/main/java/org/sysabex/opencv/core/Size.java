/*
 * Mutable two-dimensional size of doubles, with value-based equality, hashing and an integer "WxH"
 * text form; instances can be built empty, from two values or from an array.
 */
package org.sysabex.opencv.core;

public final class Size {

    public double width;
    public double height;

    public Size() {
        this(0, 0);
    }

    public Size(double w, double h) {
        this.width = w;
        this.height = h;
    }

    /**
     * A null or short array fills the missing values with zero, so {640} gives 640 by 0 and null
     * gives 0 by 0.
     */
    public Size(double[] vals) {
        if (vals != null) {
            this.width = vals.length > 0 ? vals[0] : 0;
            this.height = vals.length > 1 ? vals[1] : 0;
        } else {
            this.width = 0;
            this.height = 0;
        }
    }

    public final Object clone() throws CloneNotSupportedException {
        return new Size(width, height);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Size)) return false;
        Size it = (Size) obj;
        return this.width == it.width && this.height == it.height;
    }

    @Override
    public final int hashCode() {
        // Mixes the bit patterns of height first and then width, so sizes that compare equal with
        // == on both fields get the same hash.
        long temp;
        temp = Double.doubleToLongBits(this.height);
        int result = 31 + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.width);
        return 31 * result + (int) (temp ^ (temp >>> 32));
    }

    @Override
    public final String toString() {
        // Casting to int truncates, so a width of 640.7 and a height of 480.2 print as "640x480".
        return "" + (int) width + "x" + (int) height;
    }

}
