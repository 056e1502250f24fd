package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in server: the in-memory store. Collections of Gson records by name, loaded from every *.json
 * seed file (an object mapping collection name to an array of records). Records keep the field names
 * the app's beans read; the records returned are the stored ones, so changing them changes the store.
 */
public class Store {

    private final Map<String, List<JsonObject>> collections = new HashMap<>();

    /** Replaces the content with the seed files of dir; "${base}" in them becomes baseUrl. */
    synchronized void load(File dir, String baseUrl) throws IOException {
        collections.clear();
        File[] seeds = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (seeds == null) {
            throw new IOException("no seed folder " + dir.getAbsolutePath());
        }
        Arrays.sort(seeds);
        for (File seed : seeds) {
            String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8).replace("${base}", baseUrl);
            JsonObject file = StubServer.GSON.fromJson(text, JsonObject.class);
            for (Map.Entry<String, JsonElement> e : file.entrySet()) {
                for (JsonElement record : e.getValue().getAsJsonArray()) {
                    insert(e.getKey(), record.getAsJsonObject());
                }
            }
        }
    }

    /** The records of a collection (a copy of the list; empty if there is none). */
    public synchronized List<JsonObject> list(String name) {
        List<JsonObject> records = collections.get(name);
        return records == null ? new ArrayList<>() : new ArrayList<>(records);
    }

    /** The first record whose field equals value, or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonObject record : list(name)) {
            if (value != null && value.equals(str(record, field))) {
                return record;
            }
        }
        return null;
    }

    /** The records matching field/value pairs, e.g. where("rooms", "companyId", id, "type", type). */
    public synchronized List<JsonObject> where(String name, String... fieldsAndValues) {
        Map<String, String> values = new HashMap<>();
        String[] fields = new String[fieldsAndValues.length / 2];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = fieldsAndValues[2 * i];
            values.put(fields[i], fieldsAndValues[2 * i + 1]);
        }
        return filter(list(name), values, fields);
    }

    /** Adds a record, with a new "id" when it has none; returns it. */
    public synchronized JsonObject insert(String name, JsonObject record) {
        if (!record.has("id")) {
            record.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        }
        collections.computeIfAbsent(name, k -> new ArrayList<>()).add(record);
        return record;
    }

    /** Copies the fields of changes into the record with that id; returns it, or null if there is none. */
    public synchronized JsonObject update(String name, String id, JsonObject changes) {
        JsonObject record = find(name, "id", id);
        if (record != null) {
            for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                record.add(e.getKey(), e.getValue());
            }
        }
        return record;
    }

    /** Removes the records whose field equals value; returns how many. */
    public synchronized int remove(String name, String field, String value) {
        List<JsonObject> records = collections.get(name);
        int before = records == null ? 0 : records.size();
        if (records != null) {
            records.removeIf(r -> value != null && value.equals(str(r, field)));
        }
        return before - (records == null ? 0 : records.size());
    }

    /**
     * The records whose named fields equal the values under the same names (e.g. a request's params()).
     * A null or empty value does not filter: a parameter the app leaves blank matches every record.
     */
    public static List<JsonObject> filter(List<JsonObject> records, Map<String, String> values, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : records) {
            boolean match = true;
            for (String field : fields) {
                String value = values.get(field);
                if (value != null && !value.isEmpty() && !value.equals(str(record, field))) {
                    match = false;
                }
            }
            if (match) {
                out.add(record);
            }
        }
        return out;
    }

    /** A field as a string (numbers and booleans as written), or null when absent, null or not a value. */
    public static String str(JsonObject record, String field) {
        JsonElement e = record.get(field);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }
}
