// A character; attackPhase is its faction.
public final class GameState
{
    private static final GameState instance = new GameState();
    public int id;
    public int x;
    public int y;
    public int hp;
    public int maxHp;
    public int partyId;
    public int attackPhase;
    public ItemType targetItem;
    public Marker targetMarker;

    public static GameState getInstance() {
        return instance;
    }
}
