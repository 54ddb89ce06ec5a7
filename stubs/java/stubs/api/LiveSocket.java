/*
 * Stand-in for the operator's live socket (socket.io over a websocket), the push the app's
 * WebsocketManager listens to. A small working server beside the API stand-in, on 127.0.0.1 at a
 * free port of its own (the JDK's HTTP server does not hand over its connection for a websocket):
 * the websocket handshake (RFC 6455), Engine.IO 4 open and pings, and Socket.IO's connect and
 * event packets, enough for the socket.io client the app uses.
 *
 * The app names its session on the socket as its client does after each connect: it emits the
 * JSON {"token": <session cookie value>}. Once the session is known, the operator's changes to
 * that player's state go out as "message" events {"action": <topic>, "data": {...}} (balance_changed
 * after a paid deposit, a settled game round or a withdrawal; session_ended when the operator ends
 * the player's sessions; status_changed when a call changes the player's verification, limits or
 * exclusion). Nothing is sent on a timer but the Engine.IO ping.
 */
package stubs.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class LiveSocket {

    private static final int PING_INTERVAL_MS = 25_000;

    private final ServerSocket server;
    private final Operator operator;
    private final ExecutorService executor;
    private final ScheduledExecutorService pings;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    final String url;

    LiveSocket(Operator operator, ExecutorService executor, ScheduledExecutorService pings) throws IOException {
        this.operator = operator;
        this.executor = executor;
        this.pings = pings;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        url = "http://127.0.0.1:" + server.getLocalPort() + "/";
        executor.execute(this::accept);
        pings.scheduleAtFixedRate(() -> connections.forEach(c -> c.send("2")), PING_INTERVAL_MS, PING_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    void stop() {
        pings.shutdownNow();
        try {
            server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        connections.forEach(Connection::close);
    }

    /** The operator changed [p]'s real balance: every socket of that player's sessions hears it. */
    void balanceChanged(Player p, BigDecimal win, BigDecimal loss) {
        JsonObject data = new JsonObject();
        data.addProperty("balance_type", "real");
        data.addProperty("balance_after", p.real);
        data.addProperty("win_amount", win);
        data.addProperty("loss_amount", loss);
        publish(p, "balance_changed", data);
    }

    /** The operator ends all of [p]'s sessions (a password reset, a PIN lockout): their sockets hear it first. */
    void sessionEnded(Player p) {
        publish(p, "session_ended", new JsonObject());
    }

    /**
     * The operator changed [p]'s status (a KBA answered, a document sent, a limit set, a
     * self-exclusion) from [before]: that player's sockets hear status_changed with the fields
     * that changed, and the app reads user/status again.
     */
    void statusChanged(Player p, Map<String, Object> before) {
        JsonObject data = new JsonObject();
        operator.playStatus(p).forEach((field, value) -> {
            if (!Objects.equals(value, before.get(field))) data.add(field, ApiServer.GSON.toJsonTree(value));
        });
        if (data.size() > 0) publish(p, "status_changed", data);
    }

    private void publish(Player p, String action, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("action", action);
        message.add("data", data);
        publish(p, message.toString());
    }

    /** Sends [messageJson] as a "message" event to every socket of [p]'s sessions. */
    void publish(Player p, String messageJson) {
        String packet = "42[\"message\"," + messageJson + "]";
        for (Connection c : connections) {
            String token = c.token;
            if (token == null) continue;
            Operator.Session session = operator.sessions.get(token);
            if (session != null && session.playerId() == p.id) c.send(packet);
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                executor.execute(() -> new Connection(s).run());
            } catch (IOException closed) {
                return;
            }
        }
    }

    private final class Connection {
        final Socket socket;
        volatile String token;
        OutputStream out;

        Connection(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try (socket) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                out = socket.getOutputStream();
                String key = null;
                for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                    if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
                }
                if (key == null) {
                    out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    return;
                }
                String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                send("0{\"sid\":\"" + ApiServer.randomHex(8) + "\",\"upgrades\":[],\"pingInterval\":" + PING_INTERVAL_MS
                        + ",\"pingTimeout\":60000,\"maxPayload\":1000000}");
                connections.add(this);
                for (String text = readText(in); text != null; text = readText(in)) receive(text);
            } catch (Exception ended) {
                // the client went away
            } finally {
                connections.remove(this);
            }
        }

        /** One Engine.IO packet from the app: Socket.IO's connect, an event, a pong or a close. */
        private void receive(String text) {
            if (text.equals("2")) send("3");
            else if (text.startsWith("40")) send("40{\"sid\":\"" + ApiServer.randomHex(8) + "\"}");
            else if (text.startsWith("41") || text.equals("1")) close();
            else if (text.startsWith("42")) {
                // The first element is the event's name; the app's client names its session there.
                JsonElement name = JsonParser.parseString(text.substring(2)).getAsJsonArray().get(0);
                try {
                    JsonElement payload = JsonParser.parseString(name.getAsString());
                    if (payload.isJsonObject() && payload.getAsJsonObject().has("token")) {
                        token = payload.getAsJsonObject().get("token").getAsString();
                    }
                } catch (RuntimeException notJson) {
                    // another event: nothing the stand-in answers
                }
            }
        }

        synchronized void send(String text) {
            try {
                byte[] payload = text.getBytes(StandardCharsets.UTF_8);
                ByteArrayOutputStream frame = new ByteArrayOutputStream();
                frame.write(0x81);
                if (payload.length < 126) {
                    frame.write(payload.length);
                } else if (payload.length < 65536) {
                    frame.write(126);
                    frame.write(payload.length >> 8);
                    frame.write(payload.length & 0xff);
                } else {
                    frame.write(127);
                    for (int i = 7; i >= 0; i--) frame.write(i < 4 ? (payload.length >>> (8 * i)) & 0xff : 0);
                }
                frame.write(payload);
                out.write(frame.toByteArray());
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            connections.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
                // closed anyway
            }
        }

        /** The next text message (client frames are masked), or null at a close frame. */
        private String readText(DataInputStream in) throws IOException {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (true) {
                int first = in.readUnsignedByte();
                int second = in.readUnsignedByte();
                long length = second & 0x7f;
                if (length == 126) length = in.readUnsignedShort();
                else if (length == 127) length = in.readLong();
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0) in.readFully(mask);
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                int opcode = first & 0x0f;
                if (opcode == 8) return null;
                if (opcode == 9) continue; // a websocket ping; OkHttp answers ours itself
                if (opcode == 0 || opcode == 1) message.write(payload);
                if ((first & 0x80) != 0 && opcode != 10) return message.toString(StandardCharsets.UTF_8);
            }
        }

        private String readLine(InputStream in) throws IOException {
            StringBuilder line = new StringBuilder();
            for (int c = in.read(); c != '\n'; c = in.read()) {
                if (c < 0) throw new IOException("closed");
                if (c != '\r') line.append((char) c);
            }
            return line.toString();
        }
    }
}
