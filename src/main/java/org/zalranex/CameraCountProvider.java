/*
 * Abstract source of the number of cameras, implemented once for each camera API.
 */
package org.zalranex;

public abstract class CameraCountProvider {
    public abstract int getCameraCount();
}
