// Stand-in for the app's API server, which can't be had: a small HTTP server on this machine that
// serves the two calls the app makes, POST feedback/save and POST state/save, answering with the
// app's ResultProto.Result in protobuf. A request whose header "t" does not decrypt with the params
// key (as the app's AesEncryptor encrypts) gets code 401.
//
// Start: mvn -q compile exec:java -Dexec.mainClass=api.ApiServer -Dexec.args="PORT [FEEDBACK_FILE]"
// (-Dapi.state=N: the state it answers every install; 0 by default), then point the app at it with
// -Dtodo.api.url=http://127.0.0.1:PORT/day/
package api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrarex.day.business.domain.proto.ResultProto;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ApiServer {

    public static final String PARAMS_KEY = "PARAMS_KEY_PLACEHOLDER";

    /** Each feedback received: {content, email}. */
    public final List<String[]> feedbacks = Collections.synchronizedList(new ArrayList<>());
    /** The state answered to every install. */
    private final int state = Integer.getInteger("api.state", 0);

    private final HttpServer server;
    private final String paramsKey;
    private final File feedbackFile;

    public ApiServer(int port, String paramsKey, File feedbackFile) throws IOException {
        this.paramsKey = paramsKey;
        this.feedbackFile = feedbackFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        ResultProto.Result.Builder result = ResultProto.Result.newBuilder();
        String install = installOf(exchange.getRequestHeaders().getFirst("t"));
        if (install == null) {
            result.setCode(401).setMsg("bad signature");
        } else if (path.endsWith("/feedback/save")) {
            JsonObject feedback = new Gson().fromJson(body, JsonObject.class);
            String[] entry = {text(feedback, "content"), text(feedback, "email")};
            feedbacks.add(entry);
            if (feedbackFile != null) {
                try (Writer out = new FileWriter(feedbackFile, StandardCharsets.UTF_8, true)) {
                    out.write(new Gson().toJson(entry) + "\n");
                }
            }
        } else if (path.endsWith("/state/save")) {
            result.setData(String.valueOf(state));
        }
        byte[] answer = result.build().toByteArray();
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static String text(JsonObject object, String name) {
        return object != null && object.has(name) ? object.get(name).getAsString() : null;
    }

    /** The install id ("i") of the signed common params, or null when they don't decrypt. */
    private String installOf(String header) {
        if (header == null) {
            return null;
        }
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(paramsKey.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(URLDecoder.decode(header, "UTF-8")));
            return text(new Gson().fromJson(new String(plain, StandardCharsets.UTF_8), JsonObject.class), "i");
        } catch (Exception e) {
            return null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File feedbackFile = new File(args.length > 1 ? args[1] : "feedback.jsonl");
        ApiServer server = new ApiServer(port, PARAMS_KEY, feedbackFile);
        System.out.println("API stand-in on http://127.0.0.1:" + server.port() + "/day/, feedback to " + feedbackFile);
    }
}
