/*
 * Stand-in for the app's HTTP server, which does not exist here. It answers the four requests the
 * app makes, in the app's envelope (Resp: code, msg, data) with the codes of Resp.ResultCode:
 *   POST /code/send2        phone        makes, keeps and prints a 6-digit code (the SMS)
 *   POST /code/check2       phone, code  SUCCESS for the code last sent to that phone
 *   POST /pri/recognize/do  keyword      RETRY_LATTER the first time a keyword is asked, then SUCCESS
 *                                        with a text made from the keyword (a plain stand-in for
 *                                        recognition, which nothing here can do)
 *   GET  /config/do                      SUCCESS with the VIP switch it was started with
 * It keeps each request's path and clientId header, as a server log would.
 * Start: AppServer.start(port, vip) in code, or main with the arguments [port] [vip].
 */
package appserver;

import com.belnerio.sou.core.net.Resp;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppServer {
    private final HttpServer server;
    private final boolean vip;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<String> askedKeywords = ConcurrentHashMap.newKeySet();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();

    private AppServer(int port, boolean vip) throws IOException {
        this.vip = vip;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public static AppServer start(int port, boolean vip) throws IOException {
        return new AppServer(port, vip);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The code last sent to a phone, as its SMS would show it. */
    public String sentCode(String phone) {
        return codes.get(phone);
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        return requests;
    }

    public record Request(String path, String clientId) {}

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(new Request(path, exchange.getRequestHeaders().getFirst("clientId")));
        boolean post = "POST".equals(exchange.getRequestMethod());
        Map<String, String> form = post ? form(exchange) : new HashMap<>();
        Map<String, Object> answer;
        if (post && path.equals("/code/send2")) {
            answer = sendCode(form.get("phone"));
        } else if (post && path.equals("/code/check2")) {
            answer = checkCode(form.get("phone"), form.get("code"));
        } else if (post && path.equals("/pri/recognize/do")) {
            answer = recognize(form.get("keyword"));
        } else if (!post && path.equals("/config/do")) {
            answer = envelope(Resp.ResultCode.SUCCESS, String.valueOf(vip));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> sendCode(String phone) {
        if (isBlank(phone)) {
            return envelope(Resp.ResultCode.PARAM_IS_BLANK, null);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": your code is " + code);
        return envelope(Resp.ResultCode.SUCCESS, phone);
    }

    private Map<String, Object> checkCode(String phone, String code) {
        if (isBlank(phone) || isBlank(code)) {
            return envelope(Resp.ResultCode.PARAM_IS_BLANK, null);
        }
        return code.equals(codes.get(phone))
                ? envelope(Resp.ResultCode.SUCCESS, phone)
                : envelope(Resp.ResultCode.USER_CODE_WRONG, null);
    }

    private Map<String, Object> recognize(String keyword) {
        if (isBlank(keyword)) {
            return envelope(Resp.ResultCode.PARAM_IS_BLANK, null);
        }
        if (askedKeywords.add(keyword)) {
            return envelope(Resp.ResultCode.RETRY_LATTER, null);
        }
        return envelope(Resp.ResultCode.SUCCESS, "识别结果：" + keyword.trim());
    }

    private static Map<String, Object> envelope(Resp.ResultCode code, String data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code.getValue());
        answer.put("msg", code.getDes());
        answer.put("data", data);
        return answer;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        boolean vip = args.length > 1 && Boolean.parseBoolean(args[1]);
        AppServer server = start(port, vip);
        System.out.println("App server stand-in on " + server.url() + " (VIP " + vip + ")");
    }
}
