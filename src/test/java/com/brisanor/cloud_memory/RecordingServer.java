package com.brisanor.cloud_memory;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.json.JSONObject;

/**
 * The app's server in tests: answers each path with what the test queued (a path with nothing
 * queued drops the connection) and records what the app sent. api.base.url points the app at it.
 */
public final class RecordingServer {

    private static final MockWebServer server = new MockWebServer();
    private static final Map<String, Queue<MockResponse>> answers = new ConcurrentHashMap<>();

    static {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Queue<MockResponse> queue = answers.get(request.getPath());
                MockResponse answer = queue == null ? null : queue.poll();
                return answer != null ? answer : new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
            }
        });
        try {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("api.base.url", server.url("/v1/").toString());
    }

    /** Forgets what the test before queued and what it sent. */
    public static void reset() throws InterruptedException {
        answers.clear();
        while (server.takeRequest(20, MILLISECONDS) != null) {
            // drained
        }
    }

    /** Queues one answer in the app's envelope for the path under /v1/. */
    public static void answer(String path, String code, String message, String data) {
        answers.computeIfAbsent("/v1/" + path, key -> new ConcurrentLinkedQueue<>()).add(new MockResponse().setBody(
                "{\"responseStatus\":{\"code\":\"" + code + "\",\"message\":\"" + message + "\"},\"data\":" + data + "}"));
    }

    public static void ok(String path, String data) {
        answer(path, "0000", "成功", data);
    }

    /** The next request the app sent. */
    public static RecordedRequest taken() throws InterruptedException {
        RecordedRequest request = server.takeRequest(5, SECONDS);
        assertNotNull("no request reached the server", request);
        return request;
    }

    /** The JSON fields of the next request the app sent, after checking its path. */
    public static JSONObject sent(String path) throws Exception {
        RecordedRequest request = taken();
        org.junit.Assert.assertEquals("/v1/" + path, request.getPath());
        return new JSONObject(request.getBody().readUtf8());
    }

    /** Runs the main looper, where the answers are delivered, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            Thread.sleep(10);
        }
    }
}
