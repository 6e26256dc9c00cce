public final class Marker2
{
    public int x;
    public int y;
}
