// Stand-in for the project's API server (callbacks/ApiService): tags computed from the photo, purchases always refused.
package com.zenrabex.magnify.apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class ApiServer {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in listening on " + url(server));
    }

    /** Binds 127.0.0.1 on the port (0 = any free one) and starts serving. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/photos/analyze", ApiServer::analyze);
        server.createContext("/order/register", ApiServer::refuse);
        server.createContext("/purchase/validate", ApiServer::refuse);
        server.createContext("/order/apply-pack", ApiServer::refuse);
        server.start();
        return server;
    }

    /** The base URL to give the app as the magnify.api.url system property. */
    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // Purchases and orders are decided by the real server only: the stand-in never accepts one.
    private static void refuse(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        respond(exchange, error(403, "refused: purchases and orders are not accepted by this server"));
    }

    private static void analyze(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = BOUNDARY.matcher(type == null ? "" : type);
        byte[] upload = boundary.find() ? part(body, boundary.group(1), "image") : null;
        if (upload == null) {
            respond(exchange, error(400, "no image part in the upload"));
            return;
        }
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(upload));
        } catch (IOException | RuntimeException e) {
            image = null;
        }
        if (image == null) {
            respond(exchange, error(400, "the upload is not a decodable image"));
            return;
        }
        StringBuilder json = new StringBuilder("{\"status\":\"success\",\"suggested_tags\":[");
        List<String> tags = tags(image);
        for (int i = 0; i < tags.size(); i++)
            json.append(i > 0 ? "," : "").append('"').append(tags.get(i)).append('"');
        respond(exchange, json.append("]}").toString());
    }

    /** Dominant colour names (each over a fifth of the sampled pixels, at most three), brightness, orientation. */
    static List<String> tags(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight();
        int stepX = Math.max(1, w / 100), stepY = Math.max(1, h / 100);
        Map<String, Integer> counts = new LinkedHashMap<>();
        long luma = 0;
        int samples = 0;
        for (int y = 0; y < h; y += stepY) {
            for (int x = 0; x < w; x += stepX) {
                int rgb = image.getRGB(x, y);
                int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                luma += (299 * r + 587 * g + 114 * b) / 1000;
                counts.merge(colourName(r, g, b), 1, Integer::sum);
                samples++;
            }
        }
        List<String> tags = new ArrayList<>();
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(counts.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        for (Map.Entry<String, Integer> entry : ranked)
            if (tags.isEmpty() || (tags.size() < 3 && entry.getValue() * 5 > samples))
                tags.add(entry.getKey());
        tags.add(luma / samples >= 128 ? "bright" : "dark");
        tags.add(w > h ? "landscape" : h > w ? "portrait" : "square");
        return tags;
    }

    static String colourName(int r, int g, int b) {
        float[] hsb = Color.RGBtoHSB(r, g, b, null);
        float hue = hsb[0] * 360, saturation = hsb[1], brightness = hsb[2];
        if (brightness < 0.2f) return "black";
        if (saturation < 0.2f) return brightness > 0.8f ? "white" : "gray";
        if (hue < 15 || hue >= 345) return "red";
        if (hue < 45) return brightness < 0.6f ? "brown" : "orange";
        if (hue < 70) return "yellow";
        if (hue < 170) return "green";
        if (hue < 200) return "cyan";
        if (hue < 260) return "blue";
        if (hue < 290) return "purple";
        return "pink";
    }

    /** The content of the multipart part with the given name, or null. */
    static byte[] part(byte[] body, String boundary, String name) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            int next = indexOf(body, delimiter, start);
            if (next < 0) return null;
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd >= 0 && headersEnd + 4 <= next - 2) {
                Matcher partName = PART_NAME.matcher(new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1));
                if (partName.find() && partName.group(1).equals(name))
                    return Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++)
                if (data[i + j] != target[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String error(int code, String message) {
        return "{\"status\":\"error\",\"error_code\":" + code + ",\"message\":\"" + message + "\"}";
    }

    private static void respond(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
