package io.quarkus.runner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the program as GeneratedMain does, through ApplicationImpl, on the test port that the
 * build sets in quarkus.http.port, and stops it after the test class.
 */
abstract class RunningService {

    /**
     * Integer.getInteger gives null when the property is unset, and unboxing that to int throws
     * during class initialisation.
     */
    static final int PORT = Integer.getInteger("quarkus.http.port");
    static final HttpClient CLIENT = HttpClient.newHttpClient();
    /**
     * Static, so one application serves every test of a class; it is started once before them and
     * stopped after.
     */
    static ApplicationImpl application;

    @BeforeAll
    static void start() {
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    static HttpRequest.Builder request(String path) {
        return HttpRequest.newBuilder(URI.create("http://localhost:" + PORT + path));
    }

    static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> get(String path) throws Exception {
        return send(request(path));
    }
}
