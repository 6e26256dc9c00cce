/**
 * A callback for an int event code with an object argument.
 */
public interface ScreenListener
{
    void onEvent(final int n, final Object o);
}
