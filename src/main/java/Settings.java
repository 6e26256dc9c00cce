// A one-line text field.
public final class Settings
{
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean focused;
    public String label;
    public int scrollMax;
    /**
     * Holds the text; cursor is an insert position from 0 to its length.
     */
    private final StringBuffer text = new StringBuffer();
    private int cursor;
    /**
     * Counts update calls and drives the caret's blinking.
     */
    private int ticks;

    /**
     * Leaves the cursor after the last character.
     */
    public final void setText(final String text) {
        this.text.setLength(0);
        this.text.append(text);
        this.cursor = text.length();
    }

    public final String getText() {
        return this.text.toString();
    }

    /**
     * Not range-checked; a value outside 0 to the text length makes the next insert or delete
     * throw.
     */
    public final void setCursor(final int cursor) {
        this.cursor = cursor;
    }

    /**
     * Input is ignored while unfocused. Codes 32 and above are inserted as characters at the
     * cursor, which then moves right, and -8 deletes the character before the cursor. Other codes,
     * such as the soft keys, do nothing. Example: text "ab" with the cursor at 0: -8 does nothing
     * and 'x' gives "xab" with the cursor at 1.
     */
    public final void handleKey(final int keyCode) {
        if (!this.focused) {
            return;
        }
        if (keyCode >= 32) {
            this.text.insert(this.cursor++, (char)keyCode);
        }
        else if (keyCode == -8 && this.cursor > 0) {
            this.text.deleteCharAt(--this.cursor);
        }
    }

    public final void update() {
        ++this.ticks;
    }

    public final void paint(final Graphics graphics) {
        final javax.microedition.lcdui.Graphics g = graphics.g;
        // The caller's colour is restored at the end; the clip is reset to the whole canvas, not
        // to its earlier value.
        final int color = g.getColor();
        g.setColor(0xFFFFFF);
        g.fillRect(this.x, this.y, this.width, this.height);
        g.setColor(this.focused ? 0x0060C0 : 0x808080);
        g.drawRect(this.x, this.y, this.width - 1, this.height - 1);
        g.setClip(this.x, this.y, this.width, this.height);
        g.setColor(0);
        TextUtil.defaultFont.drawString(graphics, this.text.toString(), this.x + 3, this.y + 1, 0);
        // Ticks 0 to 4 show the caret, 5 to 9 hide it, and so on.
        if (this.focused && this.ticks / 5 % 2 == 0) {
            // The caret sits after the text in front of the cursor.
            final int caretX = this.x + 3 + TextUtil.defaultFont.textWidth(this.text.toString().substring(0, this.cursor));
            g.drawLine(caretX, this.y + 2, caretX, this.y + this.height - 3);
        }
        g.setClip(0, 0, GameCanvas.canvasWidth, GameCanvas.canvasHeight);
        g.setColor(color);
    }
}
