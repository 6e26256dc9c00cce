// A plain stand-in for the game server: it takes one client, prints what it sends and answers the login with the world.
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public class GameServer {
    // What the client sends: s a string, i an int, b a byte.
    static Map<Integer, String> RECEIVED = Map.of(1, "login ss", 2, "chat s", 3, "action i", 4, "use b", 61, "sync i");
    static List<String> SENT = List.of("player", "actor", "templates", "mob", "target", "marker");

    public static void main(String[] args) throws IOException {
        List<String> world = Files.readAllLines(Path.of(args[0]));
        try (ServerSocket server = new ServerSocket(19128, 1, InetAddress.getLoopbackAddress())) {
            Socket client = server.accept();
            DataInputStream in = new DataInputStream(client.getInputStream());
            DataOutputStream out = new DataOutputStream(client.getOutputStream());
            while (true) {
                int command = in.readByte();
                DataInputStream data = new DataInputStream(new ByteArrayInputStream(in.readNBytes(in.readInt())));
                String[] kind = RECEIVED.getOrDefault(command, command + " ").split(" ", 2);
                for (char type : kind[1].toCharArray()) {
                    kind[0] += " " + (type == 's' ? data.readUTF() : type == 'i' ? data.readInt() : data.readByte());
                }
                System.out.println(kind[0]);
                for (int i = 0; command == 1 && i < world.size(); i++) {
                    String[] words = world.get(i).split(" ");
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    DataOutputStream values = new DataOutputStream(buffer);
                    for (int j = 1; j < words.length; j++) {
                        if (words[j].matches("-?\\d+")) {
                            values.writeInt(Integer.parseInt(words[j]));
                        } else {
                            values.writeUTF(words[j]);
                        }
                    }
                    out.writeByte(10 + SENT.indexOf(words[0]));
                    out.writeInt(buffer.size());
                    buffer.writeTo(out);
                }
            }
        } catch (EOFException e) {
            System.out.println("the client left");
        }
    }
}
