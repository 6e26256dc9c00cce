/**
 * Wraps the lcdui Graphics; drawAtCamera shifts world coordinates so the player sits at the canvas
 * centre.
 */
public final class Graphics
{
    public final javax.microedition.lcdui.Graphics g;

    public Graphics(final javax.microedition.lcdui.Graphics g) {
        this.g = g;
    }

    public final void drawAtCamera(final int x1, final int y1, final int x2, final int y2) {
        // Example: on a 240-wide canvas with the player at x 200, dx = 80, so world x 203 is drawn
        // at 123.
        final int dx = GameState.getInstance().x - GameCanvas.canvasWidth / 2;
        final int dy = GameState.getInstance().y - GameCanvas.canvasHeight / 2;
        this.g.drawLine(x1 - dx, y1 - dy, x2 - dx, y2 - dy);
    }
}
