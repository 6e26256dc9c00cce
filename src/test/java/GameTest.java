/*
 * Runs the real GameMidlet in MicroEmulator's headless mode against a loopback ServerSocket on a
 * free port named in the server property. Each accepted connection gets a thread that queues
 * incoming frames in received. send writes frames to the newest connection, and next takes the
 * next frame with a five-second limit. Tests call the canvas's key and pointer handlers directly
 * and sleep so the 50 ms loop can update. reset puts the login screen back before each test, but
 * the player, BattleScreen's lists and the templates are static and carry over between tests.
 */
import static org.junit.Assert.*;

import java.io.*;
import java.net.*;
import java.util.concurrent.*;
import javax.microedition.lcdui.*;
import org.junit.*;
import org.microemu.MIDletBridge;

// GameMidlet started headless, with a server of the test's own.
public class GameTest
{
    static GameCanvas canvas;
    static DualFieldScreen login;
    static ServerSocket server;
    static DataOutputStream toClient;
    static BlockingQueue<Message> received = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system choose a free port; the socket listens on loopback only.
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        System.setProperty("server", "localhost:" + server.getLocalPort());
        System.setProperty("java.awt.headless", "true");
        new Thread(GameTest::serve).start();
        // The system class loader makes the MIDlet's classes the same ones the test reads, statics
        // included.
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "GameMidlet"});
        // startApp sets the canvas as current, so this polling every 100 ms ends once the MIDlet
        // is up.
        while (canvas == null) {
            Thread.sleep(100);
            canvas = (GameCanvas)Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
        }
        login = (DualFieldScreen)GameCanvas.currentScreen;
    }

    static void serve() {
        try {
            Socket client = server.accept();
            // Accepting again on a new thread lets later logins connect; toClient then points at
            // the newest client.
            new Thread(GameTest::serve).start();
            toClient = new DataOutputStream(client.getOutputStream());
            DataInputStream in = new DataInputStream(client.getInputStream());
            while (true) {
                byte command = in.readByte();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                received.add(new Message(command, data));
            }
        } catch (IOException e) {
        }
    }

    @Before
    public void reset() throws Exception {
        GameCanvas.currentScreen = login;
        // hold(-1) returns focus to the first field, as the first test shows after -2 moved it to
        // the second.
        hold(-1);
        login.firstField.setText("");
        AlertBox.text = null;
        received.clear();
    }

    static void type(String keys) {
        for (char key : keys.toCharArray()) {
            canvas.keyPressed(key);
        }
    }

    /**
     * The 200 ms pause lets several loop updates see the held key before it is released.
     */
    static void hold(int key) throws Exception {
        canvas.keyPressed(key);
        Thread.sleep(200);
        canvas.keyReleased(key);
    }

    static DataInputStream next(int command) throws Exception {
        // On timeout, poll gives null, and the test fails with an exception at message.command.
        Message message = received.poll(5, TimeUnit.SECONDS);
        assertEquals(command, message.command);
        return message.dataIn;
    }

    /**
     * A String becomes UTF and anything else must be an Integer; the frame layout matches
     * Network.send.
     */
    static void send(int command, Object... values) throws IOException {
        Message message = new Message((byte)command);
        for (Object value : values) {
            if (value instanceof String) {
                message.dataOut.writeUTF((String)value);
            } else {
                message.dataOut.writeInt((Integer)value);
            }
        }
        toClient.writeByte(command);
        toClient.writeInt(message.buffer.size());
        message.buffer.writeTo(toClient);
    }

    static void enterGame() throws Exception {
        // -6 runs the login screen's Login command; next(1) waits for the login frame, so the
        // connection is up before the test goes on.
        canvas.keyPressed(-6);
        next(1);
    }

    // The player at low health, a party member, an enemy, a special mob, the targets.
    static void sendWorld() throws IOException {
        // Frame 10 and 11 fields run id, x, y, hp, maxHp, partyId, faction. The player is 7 with
        // 40 of 100 hp, actor 8 has partyId 7 and faction 4 like the player, and actor 21 has
        // faction 5. The mob has kind 2, and frame 14 targets mob 0.
        send(10, 7, 200, 200, 40, 100, 0, 4);
        send(11, 8, 230, 180, 80, 100, 7, 4);
        send(11, 21, 160, 230, 100, 100, 0, 5);
        send(12, 2, "Wolf", "Troll");
        send(13, 1, "Stonetroll", 240, 210, 2);
        send(14, 0);
        send(15, 220, 150);
    }

    @Test
    public void loginDialogTypesIntoTheFieldThatKeysOrPointerSelect() throws Exception {
        // Trace: "ab" then -8 leaves "a" in the first field. After -2, "c" goes to the second
        // field; after -1, "d" goes to the first; a tap on the second field sends "e" there.
        login.secondField.setText("");
        type("ab");
        canvas.keyPressed(-8);
        hold(-2);
        type("c");
        hold(-1);
        type("d");
        int x = login.secondField.x, y = login.secondField.y;
        canvas.pointerPressed(x, y);
        canvas.pointerReleased(x, y);
        // Waiting lets a loop update see the release before the flags are cleared.
        Thread.sleep(200);
        type("e");
        assertEquals("ad", login.firstField.getText());
        assertEquals("ce", login.secondField.getText());
    }

    @Test
    public void paintedLoginDialogShowsItsFirstField() {
        Image image = Image.createImage(GameCanvas.canvasWidth, GameCanvas.canvasHeight);
        login.paint(new Graphics(image.getGraphics()));
        int[] pixel = new int[1];
        // The left border of the focused first field, drawn at its x; the mask drops the alpha
        // byte.
        image.getRGB(pixel, 0, 1, login.firstField.x, login.firstField.y + 2, 1, 1);
        assertEquals(0x0060C0, pixel[0] & 0xFFFFFF);
    }

    @Test
    public void loginFailsWithTheServerDownThenSendsBothFieldsAndTheWorldArrives() throws Exception {
        // Port 0 cannot be connected to, so Login shows an alert and the login screen stays.
        System.setProperty("server", "localhost:0");
        canvas.keyPressed(-6);
        assertSame(login, GameCanvas.currentScreen);
        assertNotNull(AlertBox.text);
        System.setProperty("server", "localhost:" + server.getLocalPort());
        login.firstField.setText("ann");
        login.secondField.setText("pw");
        canvas.keyPressed(-6);
        DataInputStream data = next(1);
        assertEquals("annpw", data.readUTF() + data.readUTF());
        sendWorld();
        // Gives the reader thread time to apply the seven frames.
        Thread.sleep(500);
        GameState player = GameState.getInstance();
        assertEquals(4, player.faction);
        // actors is never cleared, so index 0 is the first character ever received, and the first
        // actor in sendWorld always has partyId 7.
        assertEquals(7, ((GameState)BattleScreen.actors.elementAt(0)).partyId);
        assertEquals("Troll", ItemType.itemTypes[1].name);
        assertEquals(2, player.targetMob.kind);
        assertEquals(150, player.targetMarker.y);
    }

    @Test
    public void gameScreenCommandsReachTheServer() throws Exception {
        enterGame();
        // Trace: -6 opens chat, "hi!" then -8 leaves "hi", and -6 sends it as frame 2; then -6
        // opens chat again and -7 closes it back to a BattleScreen.
        canvas.keyPressed(-6);
        type("hi!");
        canvas.keyPressed(-8);
        canvas.keyPressed(-6);
        assertEquals("hi", next(2).readUTF());
        canvas.keyPressed(-6);
        canvas.keyPressed(-7);
        assertTrue(GameCanvas.currentScreen instanceof BattleScreen);
        // An unknown action code goes to the server as frame 3.
        new BattleScreen().dispatchCommand(110020, null);
        assertEquals(110020, next(3).readInt());
    }

    @Test
    public void lockedOverlayDoesNothingButHotkeysAskForHealAndPotion() throws Exception {
        enterGame();
        sendWorld();
        canvas.keyPressed(-6);
        type("wrong");
        canvas.keyPressed(-6);
        assertEquals("wrong", next(2).readUTF());
        // After the chat frame, nothing else arrives within 500 ms.
        assertNull(received.poll(500, TimeUnit.MILLISECONDS));
        assertNull(AlertBox.text);
        assertEquals(0, OverlayManager.labelRange);
        // '1' makes the server get frame 4 with byte 0 and makes the alert end with "Heal"; '3'
        // gives byte 2 and "Potion".
        canvas.keyPressed('1');
        assertEquals(0, next(4).readByte());
        assertTrue(AlertBox.text.endsWith(Strings.HEAL_COMMAND));
        canvas.keyPressed('3');
        assertEquals(2, next(4).readByte());
        assertTrue(AlertBox.text.endsWith(Strings.POTION_COMMAND));
        OverlaySettings.autoHeal = false;
        AlertBox.text = null;
        canvas.keyPressed('1');
        // autoHeal is restored before the checks, so a failing assertion cannot leave it off for
        // later tests.
        OverlaySettings.autoHeal = true;
        assertNull(received.poll(300, TimeUnit.MILLISECONDS));
        assertNull(AlertBox.text);
    }

    @Test
    public void textIsWrappedAtSpacesAndTheCaretStaysInTheText() {
        Font font = TextUtil.defaultFont;
        assertArrayEquals(new String[] {"aa bb", "cc"}, font.wrapLines("aa bb cc", font.textWidth("aa bb")));
        // "aaaa" is wider than the limit but stays whole, because wrapping only breaks at spaces.
        assertArrayEquals(new String[] {"aaaa", "b"}, font.wrapLines("aaaa b", font.textWidth("aa")));
        Settings field = new Settings();
        field.focused = true;
        field.setText("ab");
        // Trace: at cursor 0, the -8 does nothing and 'x' gives "xab"; cursor 3 is the end, so 'y'
        // gives "xaby"; 'z' is ignored once the field is unfocused.
        field.setCursor(0);
        field.handleKey(-8);
        field.handleKey('x');
        field.setCursor(3);
        field.handleKey('y');
        field.focused = false;
        field.handleKey('z');
        assertEquals("xaby", field.getText());
    }
}
