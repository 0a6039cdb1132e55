/*
 * Stand-in for the app's own backend, which is not in this repository and can't be had here. A
 * small working server for every call of api/ApiInterface, written from that interface and the
 * screens that call it. It keeps its state in memory, beginning from a JSON data file
 * (stubs/server/data.json, or another one named on the command line), and listens on loopback only.
 *
 * Start it by hand (README): it listens at the port of RetrofitClient's default base URL.
 * Tests start it in-process on a free port with new Backend(0, dataFile).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.synera.bigmoney.api.RetrofitClient;
import com.synera.bigmoney.models.ClickRequest;
import com.synera.bigmoney.models.DailyCheckingRequest;
import com.synera.bigmoney.models.LoginRequest;
import com.synera.bigmoney.models.PointConvertRequest;
import com.synera.bigmoney.models.RegisterRequest;
import com.synera.bigmoney.models.UpdateTaskRequest;
import com.synera.bigmoney.models.WithdrawRequest;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Backend {
    /** The settings groups of task types 1 to 8. */
    private static final String[] GROUPS = {"spin_one", "spin_two", "mathquiz_one", "mathquiz_two",
            "watchvideo_one", "watchvideo_two", "scratchcard_one", "scratchcard_two"};
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private JsonObject settings, appUpdate, links, taskPoints;
    private JsonArray paymentMethods;
    private final List<JsonObject> users = new ArrayList<>();
    /** Each: email, method_name, account_number, amount, status ("1" pending, "2" paid). */
    private final List<JsonObject> withdraws = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** email + "/" + group: the start and end, in milliseconds, of a running break. */
    private final Map<String, long[]> breaks = new HashMap<>();
    private long nextId;

    /** Refuses a call: the status goes out with {"message": message}. */
    private static class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public Backend(int port, Path dataFile) throws IOException {
        load(dataFile);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        Path dataFile = Paths.get(args.length > 0 ? args[0] : "stubs/server/data.json");
        int port = URI.create(RetrofitClient.DEFAULT_BASE_URL).getPort();
        Backend backend = new Backend(port, dataFile);
        System.out.println("Backend stand-in at http://127.0.0.1:" + backend.port() + "/api/ from " + dataFile);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets all state and begins again from the data file. */
    public synchronized void load(Path dataFile) throws IOException {
        JsonObject data = GSON.fromJson(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8), JsonObject.class);
        settings = data.getAsJsonObject("settings");
        appUpdate = data.getAsJsonObject("app_update");
        links = data.getAsJsonObject("links");
        paymentMethods = data.getAsJsonArray("payment_methods");
        taskPoints = data.getAsJsonObject("task_points");
        users.clear();
        withdraws.clear();
        tokens.clear();
        breaks.clear();
        nextId = 1;
        if (data.has("users")) {
            for (JsonElement user : data.getAsJsonArray("users")) {
                users.add(user.getAsJsonObject());
                nextId = Math.max(nextId, user.getAsJsonObject().get("id").getAsLong() + 1);
            }
        }
        if (data.has("withdraws")) {
            for (JsonElement request : data.getAsJsonArray("withdraws")) {
                withdraws.add(request.getAsJsonObject());
            }
        }
    }

    /** The stored row of a user, password included, or null. */
    public synchronized JsonObject user(String email) {
        for (JsonObject user : users) {
            if (user.get("email").getAsString().equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject reply;
        try {
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            JsonObject body = new JsonObject();
            if ("POST".equals(exchange.getRequestMethod())) {
                JsonObject posted = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
                body = posted == null ? body : posted;
            }
            reply = route(exchange.getRequestMethod() + " " + path, query(exchange.getRequestURI().getRawQuery()), body,
                    exchange.getRequestHeaders().getFirst("Authorization"));
        } catch (Refused refused) {
            status = refused.status;
            reply = message(refused.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            reply = message("Bad request");
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonObject route(String call, Map<String, String> query, JsonObject body, String authorization) {
        if (call.equals("POST register")) {
            return register(GSON.fromJson(body, RegisterRequest.class));
        }
        if (call.equals("POST login")) {
            return login(GSON.fromJson(body, LoginRequest.class));
        }
        JsonObject user = authorize(authorization);
        switch (call) {
            case "GET app-update":
                return data(appUpdate);
            case "GET setting":
                return data(settings);
            case "GET links":
                return data(links);
            case "GET payment-method":
                return data(paymentMethods);
            case "GET user-data":
                return data(publicRow(user));
            case "GET get-task":
                return task(user, Integer.parseInt(query.get("task_type")));
            case "POST store-task":
                return storeTask(user, GSON.fromJson(body, UpdateTaskRequest.class));
            case "POST store-click":
                return storeClick(user, GSON.fromJson(body, ClickRequest.class));
            case "POST daily-dollar-update":
                return dailyDollar(user, GSON.fromJson(body, DailyCheckingRequest.class));
            case "POST convert-dollar":
                return convert(user, GSON.fromJson(body, PointConvertRequest.class));
            case "POST withdraw-request":
                return withdraw(user, GSON.fromJson(body, WithdrawRequest.class));
            case "GET withdraw-list":
                return withdrawList(user, query.get("status"));
            case "GET leaderboard":
                return leaderboard();
            default:
                throw new Refused(404, "Not found");
        }
    }

    private JsonObject register(RegisterRequest request) {
        if (isEmpty(request.getName()) || isEmpty(request.getEmail()) || isEmpty(request.getPassword())) {
            throw new Refused(422, "Name, email and password are required");
        }
        if (user(request.getEmail().trim()) != null) {
            throw new Refused(422, "This email is already registered");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId++);
        user.addProperty("name", request.getName().trim());
        user.addProperty("email", request.getEmail().trim());
        user.addProperty("password", request.getPassword());
        user.addProperty("point", "0");
        user.addProperty("dollar", "0.00");
        String ownReferId;
        do {
            ownReferId = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        } while (userByReferId(ownReferId) != null);
        user.addProperty("own_refer_id", ownReferId);
        user.addProperty("total_refer", "0");
        user.addProperty("refer_id", request.getRefer_id() == null ? "" : request.getRefer_id().trim());
        user.addProperty("server_date", "0");
        for (String group : GROUPS) {
            user.addProperty(group + "_pos", settings.get(group + "_limit").getAsString());
        }
        user.addProperty("status", "1");

        JsonObject inviter = userByReferId(user.get("refer_id").getAsString());
        if (inviter != null) {
            addDollars(inviter, money(settings, "refer_bonus"));
            inviter.addProperty("total_refer", String.valueOf(inviter.get("total_refer").getAsInt() + 1));
        }
        users.add(user);

        JsonObject reply = message("Registration successful");
        reply.addProperty("token", issueToken(user));
        return reply;
    }

    private JsonObject login(LoginRequest request) {
        JsonObject user = request.getEmail() == null ? null : user(request.getEmail().trim());
        if (user == null || !user.get("password").getAsString().equals(request.getPassword())) {
            throw new Refused(401, "Invalid email or password");
        }
        JsonObject reply = message("Login successful");
        reply.addProperty("token", issueToken(user));
        return reply;
    }

    private JsonObject authorize(String authorization) {
        String prefix = "bearer ";
        String email = null;
        if (authorization != null && authorization.regionMatches(true, 0, prefix, 0, prefix.length())) {
            email = tokens.get(authorization.substring(prefix.length()));
        }
        if (email == null) {
            throw new Refused(401, "Unauthenticated");
        }
        return user(email);
    }

    private JsonObject task(JsonObject user, int type) {
        String group = group(type);
        String limit = settings.get(group + "_limit").getAsString();
        JsonObject task = new JsonObject();
        task.addProperty("task_position_name", group);
        task.addProperty("task_limit", limit);
        task.addProperty("task_impressiontime", settings.get(group + "_impressiontime").getAsString());
        task.addProperty("task_clicktime", settings.get(group + "_clicktime").getAsString());
        task.addProperty("task_breaktime", settings.get(group + "_breaktime").getAsString());
        task.addProperty("task_point", taskPoints.get(String.valueOf(type)).getAsString());

        long[] pause = breaks.get(user.get("email").getAsString() + "/" + group);
        boolean onBreak = pause != null && System.currentTimeMillis() < pause[1];
        if (pause != null && !onBreak) {
            breaks.remove(user.get("email").getAsString() + "/" + group);
            user.addProperty(group + "_pos", limit);
        }
        task.addProperty("task_current_position", String.valueOf(position(user, group)));
        task.addProperty("break_time", onBreak);
        if (onBreak) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            task.addProperty("start_time", format.format(new Date(pause[0])));
            task.addProperty("end_time", format.format(new Date(pause[1])));
        }
        JsonObject reply = message(onBreak ? "Break time, please wait" : "Task found");
        reply.add("data", task);
        return reply;
    }

    private JsonObject storeTask(JsonObject user, UpdateTaskRequest request) {
        String group = group(Integer.parseInt(request.getTask_type()));
        int position = position(user, group);
        if (position < 2) {
            throw new Refused(422, "No task left in this round");
        }
        if (!String.valueOf(position).equals(request.getPosition())) {
            throw new Refused(422, "The task position is out of date");
        }
        user.addProperty("point", String.valueOf(Long.parseLong(user.get("point").getAsString()) + Long.parseLong(request.getPoint())));
        user.addProperty(group + "_pos", String.valueOf(position - 1));
        JsonObject data = new JsonObject();
        data.addProperty("position", String.valueOf(position - 1));
        JsonObject reply = message("Task saved");
        reply.add("data", data);
        return reply;
    }

    private JsonObject storeClick(JsonObject user, ClickRequest request) {
        String group = group(Integer.parseInt(request.getTask_type()));
        addDollars(user, money(settings, "click_dollar"));
        if (position(user, group) == 1) {
            user.addProperty(group + "_pos", "0");
            long now = System.currentTimeMillis();
            long minutes = settings.get(group + "_breaktime").getAsLong();
            breaks.put(user.get("email").getAsString() + "/" + group, new long[]{now, now + minutes * 60_000});
        }
        return message("Click bonus added");
    }

    private JsonObject dailyDollar(JsonObject user, DailyCheckingRequest request) {
        long date = Long.parseLong(request.getServer_date());
        JsonElement last = user.get("server_date");
        if (last != null && !last.isJsonNull() && date <= Long.parseLong(last.getAsString())) {
            throw new Refused(422, "Daily bonus already collected today");
        }
        addDollars(user, money(settings, "daily_dollar"));
        user.addProperty("server_date", String.valueOf(date));
        return message("Daily bonus added");
    }

    private JsonObject convert(JsonObject user, PointConvertRequest request) {
        long per = Long.parseLong(request.getPoint());
        long points = Long.parseLong(user.get("point").getAsString());
        if (per <= 0 || points < per) {
            throw new Refused(422, "Not enough points to convert");
        }
        addDollars(user, money(settings, "convert_dollar").multiply(BigDecimal.valueOf(points)).divide(BigDecimal.valueOf(per), 2, RoundingMode.HALF_UP));
        user.addProperty("point", "0");
        return message("Points converted");
    }

    private JsonObject withdraw(JsonObject user, WithdrawRequest request) {
        JsonObject method = null;
        for (JsonElement candidate : paymentMethods) {
            if (candidate.getAsJsonObject().get("name").getAsString().equals(request.getMethod_name())) {
                method = candidate.getAsJsonObject();
            }
        }
        if (method == null) {
            throw new Refused(422, "Unknown payment method");
        }
        if (isEmpty(request.getAccount_number())) {
            throw new Refused(422, "Account number is required");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.getAmount().trim());
        } catch (RuntimeException e) {
            throw new Refused(422, "Amount must be a number");
        }
        BigDecimal min = money(method, "min_dollar");
        BigDecimal balance = money(user, "dollar");
        if (amount.compareTo(min) < 0 || amount.compareTo(balance) > 0) {
            throw new Refused(422, "Amount must be at least " + dollars(min) + " and at most your balance of " + dollars(balance));
        }
        addDollars(user, amount.negate());
        JsonObject stored = new JsonObject();
        stored.addProperty("email", user.get("email").getAsString());
        stored.addProperty("method_name", request.getMethod_name());
        stored.addProperty("account_number", request.getAccount_number().trim());
        stored.addProperty("amount", dollars(amount));
        stored.addProperty("status", "1");
        withdraws.add(stored);
        return message("Withdraw request submitted");
    }

    private JsonObject withdrawList(JsonObject user, String status) {
        JsonArray list = new JsonArray();
        for (JsonObject request : withdraws) {
            if (request.get("email").getAsString().equalsIgnoreCase(user.get("email").getAsString())
                    && (status == null || status.equals(request.get("status").getAsString()))) {
                JsonObject row = request.deepCopy();
                row.remove("email");
                list.add(row);
            }
        }
        return data(list);
    }

    private JsonObject leaderboard() {
        List<JsonObject> sorted = new ArrayList<>(users);
        sorted.sort(Comparator.comparing((JsonObject user) -> money(user, "dollar")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject user : sorted.subList(0, Math.min(10, sorted.size()))) {
            list.add(publicRow(user));
        }
        return data(list);
    }

    private String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("email").getAsString());
        return token;
    }

    private JsonObject userByReferId(String referId) {
        for (JsonObject user : users) {
            if (!isEmpty(referId) && user.has("own_refer_id") && referId.equals(user.get("own_refer_id").getAsString())) {
                return user;
            }
        }
        return null;
    }

    private static String group(int type) {
        if (type < 1 || type > GROUPS.length) {
            throw new Refused(422, "Unknown task type");
        }
        return GROUPS[type - 1];
    }

    /** A user's position in a group; one who has none yet starts at the limit. */
    private int position(JsonObject user, String group) {
        JsonElement position = user.get(group + "_pos");
        return Integer.parseInt(position == null || position.isJsonNull() ? settings.get(group + "_limit").getAsString() : position.getAsString());
    }

    private static void addDollars(JsonObject user, BigDecimal amount) {
        user.addProperty("dollar", dollars(money(user, "dollar").add(amount)));
    }

    private static BigDecimal money(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? BigDecimal.ZERO : new BigDecimal(value.getAsString());
    }

    private static String dollars(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonObject publicRow(JsonObject user) {
        JsonObject row = user.deepCopy();
        row.remove("password");
        return row;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static JsonObject message(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject reply = message("Successful");
        reply.add("data", data);
        return reply;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
