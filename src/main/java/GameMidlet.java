/*
 * Starts the game: builds the canvas, sets up the login screen whose Login command has action 1,
 * shows the canvas and starts its loop thread.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GameMidlet extends MIDlet
{
    protected final void startApp() {
        // GameCanvas's constructor fills canvasWidth and canvasHeight, so it runs before the
        // screen is built.
        final GameCanvas canvas = new GameCanvas();
        new DualFieldScreen("Name", "Password").setContent("Log in to play", new Camera("Login", 1, null), null, 0, 0);
        Display.getDisplay(this).setCurrent(canvas);
        new Thread(canvas).start();
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(final boolean unconditional) {
    }
}
