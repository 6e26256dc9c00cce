/**
 * A soft-key command: caption is what the footer shows, and perform hands action and param to
 * BattleScreen.dispatchCommand on a new BattleScreen, which decides what happens.
 */
public final class Camera
{
    public final String caption;
    public final int action;
    public final Object param;
    public int width;

    public Camera(final String caption, final int action, final Object param) {
        this.caption = caption;
        this.action = action;
        this.param = param;
    }

    public Camera(final String caption, final int width, final int action, final Object param) {
        this(caption, action, param);
        this.width = width;
    }

    public final void perform() {
        new BattleScreen().dispatchCommand(this.action, this.param);
    }
}
