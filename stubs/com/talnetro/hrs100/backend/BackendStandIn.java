// Stand-in for the app's backend: the API hosts named in base/ApiClient.java (Java ".api" and .NET "api.axd"
// services, the adviser and contact-card services), which can't be had. A plain loopback server, run by the tests
// and by run.sh, that answers each API method from a JSON data file.
package com.talnetro.hrs100.backend;

import com.dxl.utils.utils.DesUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talnetro.hrs100.constants.AppConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Answers each API method (the {@code method=} query value of the Java APIs, the {@code api=} value of the .NET
 * ones) from a JSON data file: {@code {"method": entry, ...}}. An entry is the plain reply data, or a list of
 * {@code {"if": {param: value}, "after": method, "reply": data}} tried in order (no "if" always matches; one with
 * "after" only once that method has come in, so that a list shows what an upload added). Data that is an object
 * with an {@code errcode} at its top level ({@code {"errcode": "18", "errmsg": "..."}}) is an error reply. A
 * method with no entry, or whose alternatives all fail, answers errcode 404.
 * <p>
 * The data is wrapped in the reply shape that callback/HttpRequestCallback parses for the API type: Java
 * {@code {code:"200", message, data:[chunks]}}, .NET {@code {errcode:"0", errmsg, data:[chunks]}}, and for the
 * contact-card host {@code {code:"OK", msg, Contacts}}. The chunks are the data's JSON text, RSA-encrypted with the
 * public half of the app's key pair ({@code AppConstants.rsaPublicKey}). Conditions are matched against the
 * request's parameters: form or multipart fields, with a DES-encoded {@code data} field and a JSON {@code params}
 * field opened up, then the query. Each request is printed and kept ({@link #requests()}).
 */
public class BackendStandIn {

    /** The host of ApiClient's XD_CONTACT type; the app names its original host in X-Forwarded-Host. */
    static final String CONTACT_HOST = "contact.directory.example";

    private final HttpServer server;
    private final JsonObject data;
    private final PublicKey publicKey;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

    /** One request as the stand-in received it. */
    public static class Request {
        public String host = "";
        public String path;
        /** The method or api name, "" for a request that names none. */
        public String name = "";
        public final Map<String, String> query = new LinkedHashMap<>();
        /** Body fields as sent (the DES text of "data" stays encoded here). */
        public final Map<String, String> body = new LinkedHashMap<>();
        /** Body fields with "data" decoded and "params" opened up. */
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Uploaded files: field name to file name. */
        public final Map<String, String> files = new LinkedHashMap<>();
        public final Map<String, byte[]> fileContents = new LinkedHashMap<>();
    }

    private BackendStandIn(int port, String dataJson) throws IOException {
        data = dataJson == null || dataJson.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(dataJson).getAsJsonObject();
        publicKey = publicKey(AppConstants.rsaPublicKey);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free loopback port with the data given as JSON text. */
    public static BackendStandIn start(String dataJson) {
        try {
            return new BackendStandIn(0, dataJson);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts on the loopback address with the data of a file; port 0 takes a free port. */
    public static BackendStandIn start(int port, File dataFile) throws IOException {
        return new BackendStandIn(port, new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
    }

    /** The value for the system property hrs100.api, e.g. http://127.0.0.1:8089 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** {@code BackendStandIn DATA.json [PORT]}: serves until the process is ended. */
    public static void main(String[] args) throws IOException {
        BackendStandIn standIn = start(args.length > 1 ? Integer.parseInt(args[1]) : 8089, new File(args[0]));
        System.out.println("[backend] listening on " + standIn.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        try {
            request.path = exchange.getRequestURI().getPath();
            String forwarded = exchange.getRequestHeaders().getFirst("X-Forwarded-Host");
            request.host = forwarded == null ? "" : forwarded;
            parseForm(exchange.getRequestURI().getRawQuery(), request.query);
            readBody(exchange, request);
            boolean java = request.query.containsKey("method");
            boolean net = request.query.containsKey("api");
            // A plain REST call (no method= or api=) is named by the last part of its path and
            // answered with its entry as it stands, unwrapped.
            request.name = java ? request.query.get("method") : net ? request.query.get("api")
                    : request.path.substring(request.path.lastIndexOf('/') + 1);
            requests.add(request);
            if (!java && !net) {
                JsonElement entry = data.get(request.name);
                print(request, entry == null ? "no data: 404" : "ok");
                send(exchange, entry == null ? 404 : 200, "application/json;charset=utf-8",
                        entry == null ? "" : entry.toString());
                return;
            }
            JsonObject reply = reply(request, java ? "java" : CONTACT_HOST.equals(request.host) ? "xd" : "net");
            send(exchange, 200, "application/json;charset=utf-8", reply.toString());
        } catch (Exception e) {
            print(request, "failed: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private JsonObject reply(Request request, String type) throws Exception {
        JsonElement entry = data.get(request.name);
        JsonElement result = entry;
        if (entry != null && isAlternatives(entry)) {
            result = null;
            for (JsonElement alternative : entry.getAsJsonArray()) {
                if (matches(alternative.getAsJsonObject().get("if"), request)
                        && received(alternative.getAsJsonObject().get("after"), request)) {
                    result = alternative.getAsJsonObject().get("reply");
                    break;
                }
            }
        }
        String code;
        String message;
        if (entry == null) {
            code = "404";
            message = "stand-in has no data for " + request.name;
        } else if (result == null) {
            code = "404";
            message = "no reply of " + request.name + " matches these parameters";
        } else if (result.isJsonObject() && result.getAsJsonObject().has("errcode")) {
            code = result.getAsJsonObject().get("errcode").getAsString();
            message = result.getAsJsonObject().has("errmsg") ? result.getAsJsonObject().get("errmsg").getAsString() : "";
        } else {
            code = null;
            message = "ok";
        }
        print(request, code == null ? "ok" : code + " " + message);
        JsonObject out = new JsonObject();
        String text = result == null || result.isJsonNull() ? null
                : result.isJsonPrimitive() ? result.getAsString() : result.toString();
        switch (type) {
            case "java":
                out.addProperty("code", code == null ? "200" : code);
                out.addProperty("message", message);
                if (code == null) out.add("data", chunks(text));
                break;
            case "xd":
                out.addProperty("code", code == null ? "OK" : code);
                out.addProperty("msg", message);
                if (code == null) out.addProperty("Contacts", text);
                break;
            default:
                out.addProperty("errcode", code == null ? "0" : code);
                out.addProperty("errmsg", message);
                if (code == null) out.add("data", chunks(text));
                break;
        }
        return out;
    }

    private static boolean isAlternatives(JsonElement entry) {
        if (!entry.isJsonArray() || entry.getAsJsonArray().size() == 0) return false;
        for (JsonElement element : entry.getAsJsonArray()) {
            if (!element.isJsonObject() || !element.getAsJsonObject().has("reply")) return false;
        }
        return true;
    }

    private static boolean matches(JsonElement condition, Request request) {
        if (condition == null || condition.isJsonNull()) return true;
        for (Map.Entry<String, JsonElement> c : condition.getAsJsonObject().entrySet()) {
            String actual = request.params.containsKey(c.getKey()) ? request.params.get(c.getKey()) : request.query.get(c.getKey());
            String wanted = c.getValue().isJsonNull() ? null : c.getValue().getAsString();
            if (wanted == null ? actual != null : !wanted.equals(actual)) return false;
        }
        return true;
    }

    /** Whether the method that an alternative's "after" names came in before this request (none named: true). */
    private boolean received(JsonElement after, Request request) {
        if (after == null) return true;
        synchronized (requests) {
            for (Request earlier : requests) {
                if (earlier != request && earlier.name.equals(after.getAsString())) return true;
            }
        }
        return false;
    }

    /** The text in RSA chunks, each at most one block and holding whole characters. */
    private JsonArray chunks(String text) throws Exception {
        JsonArray array = new JsonArray();
        if (text == null) return array;
        int max = (((RSAPublicKey) publicKey).getModulus().bitLength() + 7) / 8 - 11;
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        int start = 0;
        while (start < text.length()) {
            int end = start;
            int bytes = 0;
            while (end < text.length()) {
                int cp = text.codePointAt(end);
                int n = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8).length;
                if (bytes + n > max) break;
                bytes += n;
                end += Character.charCount(cp);
            }
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] block = cipher.doFinal(text.substring(start, end).getBytes(StandardCharsets.UTF_8));
            array.add(Base64.getEncoder().encodeToString(block));
            start = end;
        }
        return array;
    }

    private void readBody(HttpExchange exchange, Request request) throws Exception {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1), request);
        } else {
            parseForm(new String(body, StandardCharsets.ISO_8859_1), request.body);
        }
        request.params.putAll(request.body);
        String des = request.body.get("data");
        if (des != null && !des.isEmpty()) {
            request.params.remove("data");
            putJson(decryptDes(des), request.params);
        }
        String json = request.body.get("params");
        if (json != null && json.trim().startsWith("{")) {
            request.params.remove("params");
            putJson(json, request.params);
        }
    }

    private static void putJson(String json, Map<String, String> into) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            into.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    private static String decryptDes(String text) throws Exception {
        byte[] key = DesUtil.KEY.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                new IvParameterSpec(key));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Form fields go to body, file parts to files (field name to file name). */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = all.indexOf(delimiter);
        while (pos >= 0) {
            int partStart = pos + delimiter.length();
            if (all.startsWith("--", partStart)) break;
            partStart = all.indexOf("\r\n", partStart) + 2;
            int next = all.indexOf("\r\n" + delimiter, partStart);
            if (next < 0) break;
            int headerEnd = all.indexOf("\r\n\r\n", partStart);
            String headers = all.substring(partStart, headerEnd);
            byte[] content = all.substring(headerEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String field = name.find() ? new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : "";
            if (file.find()) {
                request.files.put(field, new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                request.fileContents.put(field, content);
            } else {
                request.body.put(field, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static PublicKey publicKey(String xml) {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(xmlNumber(xml, "Modulus"), xmlNumber(xml, "Exponent")));
        } catch (Exception e) {
            throw new IllegalStateException("AppConstants.rsaPublicKey is not an RSA public key", e);
        }
    }

    private static BigInteger xmlNumber(String xml, String tag) {
        Matcher m = Pattern.compile("<" + tag + ">\\s*([^<]*?)\\s*</" + tag + ">").matcher(xml);
        if (!m.find()) throw new IllegalArgumentException("no " + tag);
        return new BigInteger(1, Base64.getDecoder().decode(m.group(1)));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void print(Request request, String outcome) {
        System.out.println("[backend] " + request.name + " (" + request.host + request.path + ") " + request.params
                + (request.files.isEmpty() ? "" : " files " + request.files) + " -> " + outcome);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
