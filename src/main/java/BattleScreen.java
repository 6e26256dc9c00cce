/*
 * Shows the game world and handles the actions of Camera commands. paint clears to black and draws
 * a small cross for each entry in actors and for the player in white, then for each unfinished mob
 * in orange. Each cross is placed by Graphics.drawAtCamera around the player, then the overlay and
 * the footer follow. actors and mobs are static and filled by the network reader thread, so they
 * outlive each new BattleScreen. Camera.perform sends its action to dispatchCommand on a fresh
 * instance, so that method also serves the login and chat screens.
 */
import java.io.IOException;
import java.util.Vector;

public final class BattleScreen extends BaseScreen
{
    public static Vector actors = new Vector();
    public static Vector mobs = new Vector();

    public BattleScreen() {
        // Action 2 opens the chat screen; no right command is set.
        super.leftCommand = new Camera("Chat", 2, null);
    }

    /**
     * A 7-by-7-pixel cross centred on a world position.
     */
    private static void mark(final Graphics graphics, final int x, final int y) {
        graphics.drawAtCamera(x - 3, y, x + 3, y);
        graphics.drawAtCamera(x, y - 3, x, y + 3);
    }

    public final void paint(final Graphics graphics) {
        graphics.g.setColor(0);
        graphics.g.fillRect(0, 0, GameCanvas.canvasWidth, GameCanvas.canvasHeight);
        graphics.g.setColor(0xFFFFFF);
        for (int i = 0; i < actors.size(); ++i) {
            final GameState character = (GameState)actors.elementAt(i);
            mark(graphics, character.x, character.y);
        }
        // drawAtCamera offsets by the player's own position, so this cross always lands at the
        // canvas centre.
        mark(graphics, GameState.getInstance().x, GameState.getInstance().y);
        graphics.g.setColor(0xFF8000);
        for (int i = 0; i < mobs.size(); ++i) {
            final ItemType mob = (ItemType)mobs.elementAt(i);
            // Finished mobs stay in the list but are not drawn.
            if (!mob.finished) {
                mark(graphics, mob.x, mob.y);
            }
        }
        OverlayManager.renderOverlay(graphics);
        // The footer is painted last, so it covers anything drawn behind it.
        super.paint(graphics);
    }

    public final void handleKey(final int keyCode) {
        // '1' and '3' match the digit-key codes (MIDP's KEY_NUM1 is 49, the code of '1'); the soft
        // keys still reach super.handleKey below.
        if (keyCode == '1') {
            OverlayManager.handleHotkey(Strings.HEAL_COMMAND);
        }
        else if (keyCode == '3') {
            OverlayManager.handleHotkey(Strings.POTION_COMMAND);
        }
        super.handleKey(keyCode);
    }

    // 1 logs in, 2 opens the chat, 8882 sends it, 3 closes it.
    public final void dispatchCommand(final int action, final Object param) {
        try {
            if (action == 1) {
                // Precondition: the login screen is current, since its two fields are read. If
                // connect throws, the alert shows the exception and the login screen stays.
                final DualFieldScreen login = (DualFieldScreen)GameCanvas.currentScreen;
                Network.getInstance().connect();
                // Frame 1 carries the name, then the password, as two UTF strings; on success
                // control falls to the end and a new BattleScreen replaces the login screen.
                final Message message = new Message((byte)1);
                message.dataOut.writeUTF(login.firstField.getText());
                message.dataOut.writeUTF(login.secondField.getText());
                Network.getInstance().session.send(message);
            }
            else if (action == 2) {
                // Returns early, so the code at the end does not put a BattleScreen in place of
                // the current screen.
                new TextScreen().setContent("Say something", new Camera("Close", 3, null), 0);
                return;
            }
            else if (action == 8882) {
                // The current screen must be the chat TextScreen. Its text goes to the server as
                // chat and to the overlay's command handler, and then the game screen returns.
                final String text = ((TextScreen)GameCanvas.currentScreen).textField.getText();
                Network.getInstance().sendMessage(text);
                OverlayManager.handleCommand(text);
            }
            else if (action != 3) {
                final Message message = new Message((byte)3);
                message.dataOut.writeInt(action);
                Network.getInstance().session.send(message);
                return;
            }
            GameCanvas.currentScreen = new BattleScreen();
        }
        catch (final IOException e) {
            // A failure to connect or send shows the exception text for three seconds.
            AlertBox.showAlert(e.toString());
        }
    }
}
