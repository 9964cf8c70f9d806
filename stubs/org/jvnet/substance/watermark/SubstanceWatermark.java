/*
 * Stand-in for Substance's watermark type, which no registry serves: the called member only.
 */
package org.jvnet.substance.watermark;

public interface SubstanceWatermark {

    void updateWatermarkImage();
}
