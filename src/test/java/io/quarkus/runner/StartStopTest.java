/*
 * Checks that the service answers on the configured port, with 404 for an unknown path, and that
 * after stop a connection attempt is refused.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.ConnectException;
import java.net.Socket;

import org.junit.jupiter.api.Test;

class StartStopTest extends RunningService {

    @Test
    void answersOnTheConfiguredPortUntilStopped() throws Exception {
        assertEquals(404, get("/nothing/serves/this").statusCode());

        // Calls the shared stop directly, so the socket is closed before the class's @AfterAll
        // runs.
        stop();
        assertThrows(ConnectException.class, () -> new Socket("localhost", PORT).close());
    }
}
