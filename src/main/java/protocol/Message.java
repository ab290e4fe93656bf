package protocol;

/** One frame the game server sent: its type and its data as JSON text. */
public class Message {
    public String type;
    public String body;

    public Message(String type, String body) {
        this.type = type;
        this.body = body;
    }
}
