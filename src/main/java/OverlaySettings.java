import java.io.IOException;

/**
 * Five overlay switches, all on by default, plus trigger. Action 1 shows the player's HP as an
 * alert, e.g. "HP 40/100". Other actions go to the server as frame 4 with the action byte and are
 * reported as heal for 0 and as potion for any other value.
 */
public final class OverlaySettings
{
    public static boolean autoHeal = true;
    public static boolean autoUse = true;
    public static boolean lowHpAlert = true;
    public static boolean syncMembers = true;
    public static boolean showOverlay = true;

    public static void trigger(final byte action) {
        if (action == 1) {
            AlertBox.showAlert(new StringBuffer("HP ").append(GameState.getInstance().hp).append('/').append(GameState.getInstance().maxHp).toString());
            return;
        }
        try {
            final Message message = new Message((byte)4);
            message.dataOut.writeByte(action);
            Network.getInstance().session.send(message);
        }
        catch (final IOException e) {
            e.printStackTrace();
        }
        // Runs even when the send failed, since the catch only prints.
        OverlayManager.sendMessage(action == 0 ? Strings.HEAL_COMMAND : Strings.POTION_COMMAND);
    }
}
