package app.core.resources.images;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Finds the program's images among its resources.
 */
public class ResourceLookup {

    /** The image of that name, or null where there is none. */
    public static Image getImage(String name) {
        URL url = ResourceLookup.class.getResource(name);
        try {
            return url == null ? null : ImageIO.read(url);
        } catch (IOException e) {
            return null;
        }
    }
}
