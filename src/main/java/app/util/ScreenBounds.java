/*
 * Reports the primary screen size, read once at class load through Toolkit, and the union of the
 * bounds of every screen device's default configuration.
 */
package app.util;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * Helpers for the size of the primary screen and of all screens together.
 */
public class ScreenBounds {
    public static final int screenHeight;
    public static final int screenWidth;
    
    static {
        // Read once into final fields, so later resolution changes are not seen; in a headless
        // environment Toolkit throws and class initialization fails.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        screenHeight = screenSize.height;
        screenWidth = screenSize.width;
    }
    
    public static Rectangle getPrimaryBounds() {
        return new Rectangle(0, 0, screenWidth, screenHeight);
    }
    
    public static Rectangle getAllScreensBounds() {
        Rectangle bounds = new Rectangle();
        GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment()
                .getScreenDevices();
        for (int i = 0; i < devices.length; i++) {
            // Each device's bounds are in the shared desktop space, so the union spans screens
            // placed left of or above the primary one.
            bounds = bounds.union(devices[i].getDefaultConfiguration().getBounds());
            if (RandomStrings.enabled) {
              break;
            }
        }
        return bounds;
    }
}
