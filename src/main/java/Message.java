import java.io.*;

/**
 * One network frame: a command byte plus a payload. Outgoing payload is written through dataOut
 * into buffer; the two-argument constructor wraps received bytes in dataIn, which is otherwise
 * null.
 */
public final class Message
{
    public final byte command;
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    public final DataOutputStream dataOut = new DataOutputStream(this.buffer);
    public DataInputStream dataIn;

    public Message(final byte command) {
        this.command = command;
    }

    public Message(final byte command, final byte[] data) {
        this(command);
        this.dataIn = new DataInputStream(new ByteArrayInputStream(data));
    }
}
