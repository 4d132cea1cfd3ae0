/*
 * Starts the HTTP server at startup. It passes to VertxHttpRecorder.startServer the build-time and
 * runtime HTTP configs, the shutdown context stored under its class name, the values under
 * proxykey65 and proxykey34, an empty list and launch mode NORMAL.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

public class VertxHttpProcessor$openSocket_2064782366 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");

        Object[] results = new Object[5];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {

        // Any Throwable from startServer, checked ones included, leaves deploy_0 unchanged through
        // rethrow, even though deploy_0 declares no checked exceptions.
        try {
            results[1] = Config.HttpBuildTimeConfig;
            results[2] = Config.HttpConfiguration_2;
            // The list is empty when it is passed; nothing is added to it in this step.
            results[3] = new java.util.ArrayList();
            results[4] = results[3];
            results[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0])
                    .startServer((java.util.function.Supplier) context.getValue("proxykey65"),
                            (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                            (HttpBuildTimeConfig) results[1],
                            (HttpConfiguration) results[2], LaunchMode.valueOf("NORMAL"), false,
                            true,
                            (java.util.function.Supplier) context.getValue("proxykey34"),
                            (java.util.List) results[4], false);
        } catch (Throwable t) {
            // rethrow never returns; the throw keyword here only lets the language treat the catch
            // block as ending the method.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
