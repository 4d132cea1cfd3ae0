package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class CorsTest extends RunningService {

    /**
     * An OPTIONS request that carries both Origin and Access-Control-Request-Method counts as a
     * preflight. PUT is the method the assertion then looks for.
     */
    private static HttpResponse<String> preflight(String origin) throws Exception {
        return send(request("/anything").method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", origin).header("Access-Control-Request-Method", "PUT"));
    }

    @Test
    void preflightIsAllowedOnlyForTheConfiguredOrigin() throws Exception {
        HttpResponse<String> allowed = preflight("http://allowed.example");
        assertEquals("http://allowed.example", allowed.headers().firstValue("Access-Control-Allow-Origin").orElseThrow());
        assertTrue(allowed.headers().firstValue("Access-Control-Allow-Methods").orElseThrow().contains("PUT"));

        HttpResponse<String> other = preflight("http://other.example");
        // A refused origin still gets a response, but without the allow-origin header.
        assertTrue(other.headers().firstValue("Access-Control-Allow-Origin").isEmpty());
    }
}
