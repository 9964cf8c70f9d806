package app.ui.look;

import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.jvnet.substance.watermark.SubstanceWatermark;

/**
 * The watermark whose image file the look setting names.
 */
class WatermarkImpl implements SubstanceWatermark {

    private final LookManager manager;
    Image image;

    WatermarkImpl(LookManager manager) {
        this.manager = manager;
    }

    public void updateWatermarkImage() {
        String path = LookManager.findSetting(manager);
        try {
            image = path == null ? null : ImageIO.read(new File(path));
        } catch (IOException e) {
            image = null;
        }
    }
}
