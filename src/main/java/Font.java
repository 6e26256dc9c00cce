import java.util.Vector;

/**
 * Wraps a device font to measure text, break it into lines at spaces and draw it, and draws the
 * framed boxes that the alert uses.
 */
public final class Font
{
    public final javax.microedition.lcdui.Font font;

    public Font(final javax.microedition.lcdui.Font font) {
        this.font = font;
    }

    public final int textWidth(final String text) {
        return this.font.stringWidth(text);
    }

    /**
     * Breaks only at spaces, never inside a word, so a word wider than width keeps a line of its
     * own. A line is closed when adding the next word would make it wider than width. With width
     * equal to the width of "aa bb", "aa bb cc" gives "aa bb" and "cc"; with the width of "aa",
     * "aaaa b" gives "aaaa" and "b".
     */
    public final Vector wrapToList(final String text, final int width) {
        final Vector lines = new Vector();
        int start = 0;
        for (int end = text.indexOf(' '), next; end >= 0; end = next) {
            next = text.indexOf(' ', end + 1);
            // The candidate line runs from start to the next space, or to the end of the text
            // after the last word.
            if (this.textWidth(text.substring(start, next < 0 ? text.length() : next)) > width) {
                lines.addElement(text.substring(start, end));
                start = end + 1;
            }
        }
        // The remainder is always added, so empty text or text without spaces gives one line.
        lines.addElement(text.substring(start));
        return lines;
    }

    public final String[] wrapLines(final String text, final int width) {
        final Vector list = this.wrapToList(text, width);
        final String[] lines = new String[list.size()];
        list.copyInto(lines);
        return lines;
    }

    public final void drawString(final Graphics graphics, final String text, final int x, final int y, final int anchor) {
        // Sets the font on the shared lcdui Graphics before drawing, and it stays set afterwards.
        graphics.g.setFont(this.font);
        graphics.g.drawString(text, x, y, anchor);
    }

    public static void drawTextBox(final Graphics graphics, final int x, final int y, final int w, final int h, final String[] lines) {
        graphics.g.setColor(0x203040);
        graphics.g.fillRect(x, y, w, h);
        graphics.g.setColor(0xFFFFFF);
        // In lcdui, drawRect covers width+1 by height+1 pixels, so w-1 and h-1 keep the border
        // inside the filled area.
        graphics.g.drawRect(x, y, w - 1, h - 1);
        for (int i = 0; i < lines.length; ++i) {
            // Lines sit a fixed 13 pixels apart, starting at y+3, whatever the font's height;
            // AlertBox's height formula uses the same spacing.
            TextUtil.defaultFont.drawString(graphics, lines[i], x + 4, y + 3 + i * 13, 0);
        }
    }
}
