package org.zalranex;

/**
 * Thrown when the camera cannot be set up or driven.
 */
public class CameraControllerException extends Exception {
}
