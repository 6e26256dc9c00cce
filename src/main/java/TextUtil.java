/**
 * One shared wrapper of the device's default font, used to draw and measure text.
 */
public final class TextUtil
{
    public static final Font defaultFont = new Font(javax.microedition.lcdui.Font.getDefaultFont());
}
