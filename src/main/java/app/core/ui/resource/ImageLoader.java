package app.core.ui.resource;

import app.core.resources.images.ResourceLookup;

import java.awt.Image;

/**
 * Loads the program's images by name.
 */
public class ImageLoader {

    /** The image of that name, or null where there is none. */
    public static Image load(String name) {
        return ResourceLookup.getImage(name);
    }
}
