/*
 * Configures and starts Vert.x at startup: a VertxRecorder receives the value under proxykey65,
 * two new empty HashMaps, launch mode NORMAL and the shutdown context, and the result of
 * forceStart is stored under proxykey103.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;

import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");

        Object[] results = new Object[5];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {

        // The two maps are separate instances, both empty when passed to configureVertx;
        // results[2] and results[4] only alias them.
        results[1] = new java.util.HashMap();
        results[2] = results[1];
        results[3] = new java.util.HashMap();
        results[4] = results[3];
        results[0] = new io.quarkus.vertx.runtime.VertxRecorder();
        ((io.quarkus.vertx.runtime.VertxRecorder) results[0]).configureVertx(
                (Supplier) context.getValue("proxykey65"), (Map) results[2],
                LaunchMode.valueOf("NORMAL"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                (Map) results[4]);
        context.putValue("proxykey103",
                ((io.quarkus.vertx.runtime.VertxRecorder) results[0]).forceStart(
                        (Supplier) context.getValue("proxykey65")));
    }

}
