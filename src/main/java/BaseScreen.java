/**
 * Base for the game's screens. paint draws a black footer bar with the left command's caption at
 * the left edge and the right one's right-aligned, and handleKey runs those commands. update is an
 * empty hook that the canvas loop calls on every frame.
 */
public class BaseScreen
{
    public static final int lineHeight = TextUtil.defaultFont.font.getHeight();
    /**
     * Leaves 2 pixels above and below the caption, which is drawn at top + 2 with anchor 0, the
     * lcdui top-left default.
     */
    public static final int footerHeight = lineHeight + 4;
    public Camera leftCommand;
    public Camera rightCommand;
    public int scrollHeight;

    public void paint(final Graphics graphics) {
        final int top = GameCanvas.canvasHeight - footerHeight;
        graphics.g.setColor(0);
        graphics.g.fillRect(0, top, GameCanvas.canvasWidth, footerHeight);
        graphics.g.setColor(0xFFFFFF);
        if (this.leftCommand != null) {
            TextUtil.defaultFont.drawString(graphics, this.leftCommand.caption, 2, top + 2, 0);
        }
        if (this.rightCommand != null) {
            // x = canvas width - 2 - caption width, so the caption ends 2 pixels from the right
            // edge.
            TextUtil.defaultFont.drawString(graphics, this.rightCommand.caption, GameCanvas.canvasWidth - 2 - TextUtil.defaultFont.textWidth(this.rightCommand.caption), top + 2, 0);
        }
    }

    public void handleKey(final int keyCode) {
        // -6 runs the left command and -7 the right one; a key whose command is missing does
        // nothing.
        if (keyCode == -6 && this.leftCommand != null) {
            this.leftCommand.perform();
        }
        else if (keyCode == -7 && this.rightCommand != null) {
            this.rightCommand.perform();
        }
    }

    public void update() {
    }
}
