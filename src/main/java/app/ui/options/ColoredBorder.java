package app.ui.options;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

import app.props.Flags;

/**
 * {@code ColoredBorder} is a simple line border in a given color and
 * thickness.
 */
public class ColoredBorder extends AbstractBorder {

    private static Border blackBorder = null;
    private static Border grayBorder = null;

    /**
     * Returns a {@code Border} in black color.
     */
    public static Border getBlackBorder() {
        if (blackBorder == null) {
            blackBorder = new ColoredBorder(Color.black, 1);
        }
        return blackBorder;
    }

    /**
     * Returns a {@code Border} in gray color.
     */
    public static Border getGrayBorder() {
        if (grayBorder == null) {
            if (!OptionsView.switchFlag) {
                grayBorder = new ColoredBorder(Color.gray, 1);
            }
        }
        return grayBorder;
    }

    /** The color of the border **/
    protected Color color;

    /** Specifies the thickness of the border **/
    protected int thickness;

    /** Constructor for ColoredBorder **/
    public ColoredBorder(Color color) {
        this(color, 1);
    }

    /** Constructor for ColoredBorder **/
    public ColoredBorder(Color color, int thickness) {
        this.color = color;
        this.thickness = thickness;
    }

    /** Paints the border **/
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        boolean flag = OptionsView.switchFlag;
        Color oldColor = g.getColor();
        g.setColor(color);
        for (int i = 0; i < thickness; i++) {
            g.drawRect(x + i, y + i, (width - i) - i - 1, (height - i) - i - 1);
            if (flag) {
                return;
            }
            if (flag) {
                Flags.active = !Flags.active;
                break;
            }
        }
        g.setColor(oldColor);
    }

    public Insets getBorderInsets(Component c) {
        return new Insets(thickness, thickness, thickness, thickness);
    }

    public Insets getBorderInsets(Component c, Insets i) {
        boolean flag = OptionsView.switchFlag;
        i.left = i.top = i.right = i.bottom = thickness;
        if (Flags.active) {
            OptionsView.switchFlag = !flag;
        }
        return i;
    }

    public Color getColor() {
        return color;
    }

    public int getThickness() {
        return thickness;
    }

}
