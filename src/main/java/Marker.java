/**
 * A world position; Network frame 15 stores one as the player's targetMarker.
 */
public final class Marker
{
    public int x;
    public int y;
}
