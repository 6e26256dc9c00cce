/*
 * Talks to the game server over a socket. The shared instance only opens connections: connect
 * creates a second Network, stores it in session and starts its thread, and that object owns the
 * streams, sends frames and reads incoming ones. Every frame is a command byte, an int payload
 * length and the payload. The reader thread applies each frame to shared state: the player
 * singleton, the BattleScreen lists and the mob templates. send and sendMessage need a successful
 * connect first.
 */
import java.io.*;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

// session is the open connection, a Network of its own.
public final class Network implements Runnable
{
    private static final Network instance = new Network();
    public Network session;
    private DataInputStream in;
    private DataOutputStream out;

    public static Network getInstance() {
        return instance;
    }

    public final void connect() throws IOException {
        // The server property, which the tests set, overrides the default localhost:19128.
        final String server = System.getProperty("server");
        final StreamConnection connection = (StreamConnection)Connector.open(new StringBuffer("socket://").append(server == null ? "localhost:19128" : server).toString());
        final Network session = new Network();
        session.in = connection.openDataInputStream();
        session.out = connection.openDataOutputStream();
        // The reader runs on the new session object, so reads and writes both use its streams; the
        // shared instance's own streams stay null.
        new Thread(this.session = session).start();
    }

    /**
     * Synchronized, so frames sent from different threads are not interleaved on the stream.
     */
    public final synchronized void send(final Message message) throws IOException {
        this.out.writeByte(message.command);
        this.out.writeInt(message.buffer.size());
        message.buffer.writeTo(this.out);
        this.out.flush();
    }

    /**
     * Sends chat as frame 2 with one UTF string; unlike send, failures here are only printed.
     */
    public final void sendMessage(final String text) {
        final Message message = new Message((byte)2);
        try {
            message.dataOut.writeUTF(text);
            this.session.send(message);
        }
        catch (final IOException e) {
            e.printStackTrace();
        }
    }

    public final void run() {
        try {
            while (true) {
                // readFully blocks until the whole payload has arrived, so each Message gets
                // exactly one frame.
                final byte command = this.in.readByte();
                final byte[] data = new byte[this.in.readInt()];
                this.in.readFully(data);
                apply(new Message(command, data));
            }
        }
        catch (final IOException e) {
            // End of stream or a read error stops the thread, and no further updates arrive.
            e.printStackTrace();
        }
    }

    /**
     * Reads seven ints in this order. The test's frame 10 with 7, 200, 200, 40, 100, 0, 4 gives id
     * 7 at (200, 200), hp 40 of 100, party 0 and faction 4.
     */
    private static GameState read(final DataInputStream data, final GameState character) throws IOException {
        character.id = data.readInt();
        character.x = data.readInt();
        character.y = data.readInt();
        character.hp = data.readInt();
        character.maxHp = data.readInt();
        character.partyId = data.readInt();
        character.faction = data.readInt();
        return character;
    }

    private static void apply(final Message message) throws IOException {
        final DataInputStream data = message.dataIn;
        final GameState player = GameState.getInstance();
        // Frame 10 updates the player in place, 11 appends a new character, 12 replaces the
        // templates, 13 appends a mob, and 14 and 15 set the player's targets; other codes are
        // ignored.
        if (message.command == 10) {
            read(data, player);
        }
        else if (message.command == 11) {
            BattleScreen.actors.addElement(read(data, new GameState()));
        }
        else if (message.command == 12) {
            // A count, then that many UTF names; the other fields stay at their defaults.
            ItemType.itemTypes = new ItemType[data.readInt()];
            for (int i = 0; i < ItemType.itemTypes.length; ++i) {
                ItemType.itemTypes[i] = new ItemType();
                ItemType.itemTypes[i].name = data.readUTF();
            }
        }
        else if (message.command == 13) {
            final ItemType mob = new ItemType();
            mob.typeIndex = data.readInt();
            mob.name = data.readUTF();
            mob.x = data.readInt();
            mob.y = data.readInt();
            mob.kind = data.readInt();
            BattleScreen.mobs.addElement(mob);
        }
        else if (message.command == 14) {
            // The int indexes mobs in arrival order, so 0 is the first mob received.
            player.targetMob = (ItemType)BattleScreen.mobs.elementAt(data.readInt());
        }
        else if (message.command == 15) {
            player.targetMarker = new Marker();
            player.targetMarker.x = data.readInt();
            player.targetMarker.y = data.readInt();
        }
    }
}
