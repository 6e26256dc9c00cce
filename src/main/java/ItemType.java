// A mob; itemTypes holds the mob templates.
public final class ItemType
{
    public static ItemType[] itemTypes = new ItemType[0];
    public int typeIndex;
    public String name;
    public int x;
    public int y;
    public int kind;
    public boolean finished;
}
