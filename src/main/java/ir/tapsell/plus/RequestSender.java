/*
 * Sends one JSON POST {auth, method, data} to the API server at serverUrl, off the main thread,
 * and hands the reply or the failure to a ResponseHandler.
 */
package ir.tapsell.plus;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one request as a JSON body {auth, method, data} to serverUrl and passes the outcome to a
 * ResponseHandler. The body is built and the loading view is shown on the caller's thread. The
 * HTTP exchange runs on one shared background thread. Either the reply text or the caught
 * exception then goes to handler.deliver.
 */
public final class RequestSender {
    /** The API server's address, a setting of its own. */
    public static String serverUrl = "http://localhost:8080/";
    /**
     * Also used by ResponseHandler to read replies, so requests and replies share one Gson setup.
     */
    static final Gson GSON = new Gson();
    /**
     * One worker thread, so requests run one at a time in the order they were sent.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public enum Mode { Normal }

    /**
     * Gson leaves out null fields. An input whose story_ids is null gives
     * {"profile_id":"p1","story_profile_id":"target"} with no story_ids key.
     */
    public static JSONObject toJson(Object model) throws JSONException {
        return new JSONObject(GSON.toJson(model));
    }

    public static void sendRequest(String auth, String method, JSONObject data, ResponseHandler handler) throws JSONException {
        byte[] body = new JSONObject().put("auth", auth).put("method", method).put("data", data).toString().getBytes(StandardCharsets.UTF_8);
        // Read now, so this request uses the address that was set when it was sent.
        String url = serverUrl;
        // Matched by showLoading(false), which deliver calls on the main thread once the request
        // ends.
        handler.listener.showLoading(true);
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Asking for output makes HttpURLConnection send a POST instead of a GET.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                // getInputStream throws for error statuses such as 500, so those replies reach the
                // catch below rather than being parsed.
                try (InputStream in = connection.getInputStream()) {
                    handler.deliver(new String(in.readAllBytes(), StandardCharsets.UTF_8), null);
                }
            } catch (Exception e) {
                handler.deliver(null, e);
            }
        });
    }
}
