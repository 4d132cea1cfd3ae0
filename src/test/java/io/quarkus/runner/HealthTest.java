/*
 * Checks the health routes over HTTP. Every group answers 200 and UP by default. A failing
 * readiness check registered at runtime turns /q/health/ready and /q/health into 503 and DOWN and
 * names the check, while /q/health/live stays 200.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.smallrye.health.api.HealthRegistry;

import java.net.http.HttpResponse;

import org.eclipse.microprofile.health.HealthCheckResponse;
import org.eclipse.microprofile.health.Readiness;
import org.junit.jupiter.api.Test;

class HealthTest extends RunningService {

    @Test
    void everyHealthRouteAnswersUp() throws Exception {
        // The empty string tests /q/health itself. The others append a group path.
        for (String path : new String[] { "", "/live", "/ready", "/group", "/well", "/started" }) {
            HttpResponse<String> response = get("/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().contains("\"status\": \"UP\""), path + ": " + response.body());
        }
    }

    @Test
    void aDownReadinessCheckTakesDownReadyAndHealthButNotLive() throws Exception {
        // Fetches the readiness registry from ArC by its Readiness qualifier, so the check lands
        // in the registry that the reporter reads.
        HealthRegistry readiness = Arc.container().instance(HealthRegistry.class, Readiness.Literal.INSTANCE).get();
        readiness.register("database", () -> HealthCheckResponse.down("database"));
        try {
            for (String path : new String[] { "/q/health/ready", "/q/health" }) {
                HttpResponse<String> response = get(path);
                assertEquals(503, response.statusCode(), path);
                assertTrue(response.body().contains("\"status\": \"DOWN\""), path + ": " + response.body());
                assertTrue(response.body().contains("\"name\": \"database\""), path + ": " + response.body());
            }
            // Liveness reads a different registry, so the down readiness check leaves it at 200.
            assertEquals(200, get("/q/health/live").statusCode());
        } finally {
            // Removed in finally so that the later tests in this class, which share the running
            // service, see UP again.
            readiness.remove("database");
        }
    }
}
