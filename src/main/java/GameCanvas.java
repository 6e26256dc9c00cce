/*
 * The MIDP canvas and main loop. It keeps the canvas size, the current screen, and key and pointer
 * state in statics. It paints the current screen and then the alert over it, and hands each key
 * press straight to the screen. Its thread updates the screen and repaints about every 50 ms.
 * currentScreen is used without a null check, so it must be set before the canvas is painted or
 * its thread started.
 */
import javax.microedition.lcdui.Canvas;

public final class GameCanvas extends Canvas implements Runnable
{
    public static int canvasWidth;
    public static int canvasHeight;
    public static BaseScreen currentScreen;
    /**
     * Only slots 2 and 8 are written here.
     */
    public static boolean[] keyStates = new boolean[9];
    public static boolean pointerPressed;
    public static boolean pointerReleased;
    private static int pointerX;
    private static int pointerY;

    public GameCanvas() {
        canvasWidth = this.getWidth();
        canvasHeight = this.getHeight();
    }

    /**
     * Half-open: a rectangle at x=10 with w=5 accepts pointer x from 10 to 14.
     */
    public static boolean pointerInRect(final int x, final int y, final int w, final int h) {
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    protected final void paint(final javax.microedition.lcdui.Graphics g) {
        final Graphics graphics = new Graphics(g);
        currentScreen.paint(graphics);
        AlertBox.paint(graphics);
    }

    // Up and Down are held in keyStates 2 and 8.
    protected final void keyPressed(final int keyCode) {
        // |= and &= change only the slot of the key's own game action, so releasing DOWN leaves a
        // held UP set.
        keyStates[2] |= this.getGameAction(keyCode) == UP;
        keyStates[8] |= this.getGameAction(keyCode) == DOWN;
        currentScreen.handleKey(keyCode);
    }

    protected final void keyReleased(final int keyCode) {
        // Releases only update keyStates; the screen is not told.
        keyStates[2] &= this.getGameAction(keyCode) != UP;
        keyStates[8] &= this.getGameAction(keyCode) != DOWN;
    }

    protected final void pointerPressed(final int x, final int y) {
        pointerX = x;
        pointerY = y;
        pointerPressed = true;
    }

    protected final void pointerReleased(final int x, final int y) {
        pointerX = x;
        pointerY = y;
        pointerReleased = true;
    }

    public final void run() {
        while (true) {
            currentScreen.update();
            // Both flags clear together right after an update, so a release is seen by at most one
            // update.
            if (pointerReleased) {
                pointerPressed = pointerReleased = false;
            }
            this.repaint();
            try {
                // Interrupting the thread ends the loop.
                Thread.sleep(50);
            }
            catch (final InterruptedException e) {
                return;
            }
        }
    }
}
