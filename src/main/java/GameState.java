// A character.
public final class GameState
{
    /**
     * The shared instance is the local player; other characters are new instances kept in
     * BattleScreen.actors.
     */
    private static final GameState instance = new GameState();
    public int id;
    public int x;
    public int y;
    public int hp;
    public int maxHp;
    public int partyId;
    public int faction;
    public ItemType targetMob;
    public Marker targetMarker;

    public static GameState getInstance() {
        return instance;
    }
}
