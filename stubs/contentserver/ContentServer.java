/*
 * Stand-in for the app's content server: the remote host that the app posts to at
 * AppUtils.baseUrl + an endpoint for frames, overlays, stickers and collage/auto-cut templates,
 * and that serves the images those answers point to. It runs on this machine and answers
 * "/api/NAME" with the JSON file json/NAME.json shipped next to this class, and "/images/NAME.png"
 * with a small placeholder PNG drawn at run time. The app reaches it through the system property
 * "contentserver.url" (default http://localhost:8765/), read by utils.AppUtils.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Small HTTP server for the app's content. Start it with {@link #start(int)} (port 0 picks a free
 * port) or from the command line, stop it with {@link #stop()}.
 */
public final class ContentServer {

    /** Port the app expects by default, matching AppUtils.baseUrl's default. */
    public static final int DEFAULT_PORT = 8765;

    private static final Color[] PALETTE = {
            new Color(0xF4, 0x8F, 0xB1), new Color(0x81, 0xD4, 0xFA), new Color(0xA5, 0xD6, 0xA7),
            new Color(0xFF, 0xE0, 0x82), new Color(0xCE, 0x93, 0xD8), new Color(0xFF, 0xAB, 0x91)};

    private static HttpServer server;
    private static ExecutorService executor;

    private ContentServer() {
    }

    /**
     * Folder of the JSON answers: the system property "contentserver.data", else
     * stubs/contentserver/json under the working directory (the project).
     */
    public static Path dataDir() {
        return Paths.get(System.getProperty("contentserver.data", "stubs/contentserver/json"));
    }

    /** Starts the server on the loopback address; returns the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return port();
        }
        HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        created.createContext("/", ContentServer::handle);
        executor = Executors.newFixedThreadPool(4);
        created.setExecutor(executor);
        created.start();
        server = created;
        return port();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }

    public static synchronized int port() {
        return server.getAddress().getPort();
    }

    /** Address to give the app, e.g. "http://localhost:8765/". */
    public static String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (InputStream body = exchange.getRequestBody()) {
            // The app posts form parameters (appkey, ver, device); they do not change the answer.
            body.readAllBytes();
        }
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/api/")) {
                Path file = dataDir().resolve(path.substring("/api/".length()) + ".json");
                if (Files.isRegularFile(file)) {
                    send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(file));
                    return;
                }
            } else if (path.startsWith("/images/") && path.endsWith(".png")) {
                String name = path.substring("/images/".length(), path.length() - ".png".length());
                send(exchange, 200, "image/png", placeholder(name));
                return;
            }
            send(exchange, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes("UTF-8"));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    /**
     * A plain PNG whose colour follows from the name. Frames are a coloured border around a clear
     * middle, stickers a disc on a clear ground, overlays a see-through wash, anything else
     * (thumbnails, backgrounds) a solid square.
     */
    static byte[] placeholder(String name) throws IOException {
        Color color = PALETTE[Math.floorMod(name.hashCode(), PALETTE.length)];
        boolean large = name.contains("frame") || name.contains("back") || name.contains("overlay");
        int size = large ? 512 : 256;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        if (name.contains("frame") && !name.contains("thumb")) {
            int border = size / 12;
            g.setColor(color);
            g.fillRect(0, 0, size, border);
            g.fillRect(0, size - border, size, border);
            g.fillRect(0, 0, border, size);
            g.fillRect(size - border, 0, border, size);
        } else if (name.startsWith("sticker")) {
            g.setColor(color);
            g.fillOval(size / 8, size / 8, size * 3 / 4, size * 3 / 4);
        } else if (name.startsWith("overlay")) {
            g.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), 90));
            g.fillRect(0, 0, size, size);
        } else {
            g.setColor(color);
            g.fillRect(0, 0, size, size);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Runs the server until the process ends: {@code ContentServer [port]}. */
    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("contentserver.port", DEFAULT_PORT);
        int bound = start(port);
        System.out.println("Content server on http://localhost:" + bound + "/ serving " + dataDir().toAbsolutePath());
    }
}
