/*
 * Stand-in for the Backendless server, which cannot be had here: a small loopback server that
 * answers the real SDK's data calls (AMF, read and written with the weborb classes inside the SDK
 * jar) on the rows of each table, and serves files from its data folder. A table is loaded from
 * <data folder>/<table>.json; covers/ and zips/ are served under /<appId>/<version>/files/.
 * Rows live in memory: what a run creates or removes is not written back to the folder.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import weborb.message.Body;
import weborb.message.Header;
import weborb.message.Message;
import weborb.reader.AnonymousObject;
import weborb.reader.ArrayType;
import weborb.reader.MessageDataReader;
import weborb.reader.NamedObject;
import weborb.types.IAdaptingType;
import weborb.types.TypedObject;
import weborb.util.io.Serializer;
import weborb.v3types.AckMessage;
import weborb.v3types.ErrMessage;
import weborb.v3types.ReqMessage;

public class BackendlessServer {

    private static final Pattern CONDITION = Pattern.compile("\\s*(\\w+)\\s*=\\s*('([^']*)'|[\\w.-]+)\\s*");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    private final File mDataDir;
    private final Map<String, List<HashMap<String, Object>>> mTables = new HashMap<>();
    private HttpServer mServer;
    private int mPort;

    public BackendlessServer(File dataDir) {
        mDataDir = dataDir;
    }

    /**
     * Starts on 127.0.0.1, on the port it had before, or on a free one the first time.
     */
    public synchronized void start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), mPort), 0);
        mPort = mServer.getAddress().getPort();
        mServer.createContext("/", this::handle);
        mServer.setExecutor(Executors.newCachedThreadPool());
        mServer.start();
    }

    public synchronized void stop() {
        mServer.stop(0);
    }

    /**
     * Lets a test answer one path itself: the longer path wins over the server's own.
     */
    public void createContext(String path, HttpHandler handler) {
        mServer.createContext(path, handler);
    }

    public void removeContext(String path) {
        mServer.removeContext(path);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + mPort;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().endsWith("/binary")) {
                answerAmf(exchange);
            } else if ("GET".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().matches("/[^/]+/[^/]+/files/.+")) {
                answerFile(exchange, exchange.getRequestURI().getPath().split("/", 5)[4]);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /**
     * A file of the data folder; "Range: bytes=N-" is answered 206 with the bytes from N on.
     */
    private void answerFile(HttpExchange exchange, String path) throws IOException {
        File file = new File(mDataDir, path);
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        long length = file.length();
        long from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher matcher = RANGE.matcher(range == null ? "" : range);
        boolean ranged = matcher.matches();
        if (ranged) {
            from = Long.parseLong(matcher.group(1));
            if (from >= length) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (length - 1) + "/" + length);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.sendResponseHeaders(ranged ? 206 : 200, length - from);
        try (InputStream in = new FileInputStream(file); OutputStream out = exchange.getResponseBody()) {
            IOUtils.copyLarge(in, out, from, length - from);
        }
    }

    private void answerAmf(HttpExchange exchange) throws Exception {
        Message request = new MessageDataReader().readMessage(exchange.getRequestBody());
        ReqMessage call = (ReqMessage) ((IAdaptingType) ((Object[]) request.getRequestBodyData())[0]).defaultAdapt();
        Object answer;
        try {
            Object[] args = ((List<?>) ((List<?>) plain(call.body.body)).get(0)).toArray();
            answer = new AckMessage(call.messageId, null, call(call.operation, args), new Hashtable());
        } catch (Exception e) {
            ErrMessage error = new ErrMessage(call.messageId, e);
            error.faultCode = "1000";
            error.faultString = String.valueOf(e.getMessage());
            error.faultDetail = e.toString();
            answer = error;
        }
        Message response = new Message(3f, new Header[0], new Body[]{new Body("null", "/1", -1, null)});
        response.setResponseBodyData(answer);
        byte[] bytes = Serializer.toBytes(response, 1);
        exchange.getResponseHeaders().set("Content-Type", "application/x-amf");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A data call: its args start with appId, version and the table's name.
     */
    @SuppressWarnings("unchecked")
    private synchronized Object call(String operation, Object[] args) throws Exception {
        String table = (String) args[2];
        List<HashMap<String, Object>> rows = table(table);
        switch (operation) {
            case "find": {
                Map<String, Object> query = (Map<String, Object>) args[3];
                Map<String, Object> options = (Map<String, Object>) query.get("queryOptions");
                int offset = number(query.get("offset"), options == null ? null : options.get("offset"), 0);
                int pageSize = number(query.get("pageSize"), options == null ? null : options.get("pageSize"), 10);
                List<HashMap<String, Object>> found = where(rows, (String) query.get("whereClause"));
                List<TypedObject> data = new ArrayList<>();
                for (int i = offset; i < Math.min(found.size(), offset + pageSize); i++) {
                    data.add(typed(table, found.get(i)));
                }
                HashMap<String, Object> collection = new HashMap<>();
                collection.put("data", data);
                collection.put("totalObjects", found.size());
                collection.put("offset", offset);
                return new TypedObject("com.backendless.BackendlessCollection", collection);
            }
            case "create":
            case "update": {
                HashMap<String, Object> entity = (HashMap<String, Object>) args[3];
                HashMap<String, Object> row = find(rows, (String) entity.get("objectId"));
                if (row == null) {
                    row = new HashMap<>();
                    row.put("objectId", UUID.randomUUID().toString().toUpperCase());
                    row.put("created", new Date());
                    rows.add(row);
                } else {
                    row.put("updated", new Date());
                }
                for (Map.Entry<String, Object> field : entity.entrySet()) {
                    if (!field.getKey().equals("objectId") && !field.getKey().equals("created") && !field.getKey().equals("updated")) {
                        row.put(field.getKey(), field.getValue());
                    }
                }
                return typed(table, row);
            }
            case "findById":
                return typed(table, existing(rows, (String) args[3]));
            case "first":
                return typed(table, rows.isEmpty() ? null : rows.get(0));
            case "last":
                return typed(table, rows.isEmpty() ? null : rows.get(rows.size() - 1));
            case "remove":
                rows.remove(existing(rows, (String) ((Map<String, Object>) args[3]).get("objectId")));
                return System.currentTimeMillis();
            default:
                throw new IllegalArgumentException("Operation " + operation + " is not supported");
        }
    }

    @SuppressWarnings("unchecked")
    private List<HashMap<String, Object>> table(String name) throws Exception {
        List<HashMap<String, Object>> rows = mTables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            File file = new File(mDataDir, name + ".json");
            if (file.isFile()) {
                JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    rows.add((HashMap<String, Object>) fromJson(array.get(i)));
                }
            }
            mTables.put(name, rows);
        }
        return rows;
    }

    /**
     * The rows that meet every "column = value" of the clause (joined by "and"); no clause meets all.
     */
    private static List<HashMap<String, Object>> where(List<HashMap<String, Object>> rows, String clause) {
        List<HashMap<String, Object>> found = new ArrayList<>(rows);
        if (clause == null || clause.trim().isEmpty()) {
            return found;
        }
        // Only "column = value" conditions joined by "and" are understood here, and anything else
        // throws; the Backendless server also accepts operators such as "or", "<", ">" and "like".
        for (String condition : clause.split("(?i)\\s+and\\s+")) {
            Matcher matcher = CONDITION.matcher(condition);
            if (!matcher.matches()) {
                throw new IllegalArgumentException("Unsupported where clause: " + clause);
            }
            String value = matcher.group(3) != null ? matcher.group(3) : matcher.group(2);
            for (Iterator<HashMap<String, Object>> i = found.iterator(); i.hasNext(); ) {
                Object cell = i.next().get(matcher.group(1));
                if (cell == null || !(cell instanceof Number ? Double.parseDouble(value) == ((Number) cell).doubleValue() : value.equalsIgnoreCase(cell.toString()))) {
                    i.remove();
                }
            }
        }
        return found;
    }

    private static HashMap<String, Object> find(List<HashMap<String, Object>> rows, String objectId) {
        for (HashMap<String, Object> row : rows) {
            if (row.get("objectId").equals(objectId)) {
                return row;
            }
        }
        return null;
    }

    private static HashMap<String, Object> existing(List<HashMap<String, Object>> rows, String objectId) {
        HashMap<String, Object> row = find(rows, objectId);
        if (row == null) {
            throw new IllegalArgumentException("Could not find object with id " + objectId);
        }
        return row;
    }

    private static int number(Object value, Object option, int otherwise) {
        Object number = value != null ? value : option;
        return number instanceof Number ? ((Number) number).intValue() : otherwise;
    }

    /**
     * A row as the SDK reads it, typed by its table's name. The schema's one relation,
     * Publication.sessions, comes back loaded as Session rows, empty when none is stored.
     */
    @SuppressWarnings("unchecked")
    private static TypedObject typed(String table, HashMap<String, Object> row) {
        if (row == null) {
            return null;
        }
        HashMap<String, Object> fields = new HashMap<>(row);
        fields.put("___class", table);
        // Publication.sessions is loaded on every answer here, while the Backendless server
        // returns related objects only when the query asks for them or the relation is set to load
        // automatically.
        if (table.equals("Publication")) {
            List<TypedObject> sessions = new ArrayList<>();
            if (row.get("sessions") instanceof List) {
                for (Object session : (List<Object>) row.get("sessions")) {
                    sessions.add(typed("Session", (HashMap<String, Object>) session));
                }
            }
            fields.put("sessions", sessions);
        }
        return new TypedObject(table, fields);
    }

    /**
     * A weborb reader value as plain maps, lists, strings, numbers, booleans and dates.
     */
    private static Object plain(Object value) {
        if (value instanceof NamedObject) {
            return plain(((NamedObject) value).getTypedObject());
        }
        if (value instanceof AnonymousObject) {
            HashMap<String, Object> map = new HashMap<>();
            for (Object entry : ((AnonymousObject) value).getProperties().entrySet()) {
                Map.Entry<?, ?> property = (Map.Entry<?, ?>) entry;
                map.put(property.getKey().toString(), plain(property.getValue()));
            }
            return map;
        }
        if (value instanceof ArrayType) {
            value = ((ArrayType) value).getArray();
        }
        if (value instanceof Object[]) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Object[]) value) {
                list.add(plain(item));
            }
            return list;
        }
        if (value instanceof IAdaptingType) {
            return plain(((IAdaptingType) value).defaultAdapt());
        }
        return value;
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = fromJson(((JSONObject) json).get(key));
                map.put(key, key.endsWith("Date") || key.equals("created") || key.equals("updated") ? new Date(((Number) value).longValue()) : value);
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(fromJson(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
