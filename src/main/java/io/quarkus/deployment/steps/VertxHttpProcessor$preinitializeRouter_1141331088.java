/*
 * Creates the main router at startup from the value under proxykey65 and stores it as proxykey70,
 * then derives a Mutiny router from it and stores that as proxykey72. The order matters because
 * createMutinyRouter reads proxykey70 back from the context, and later steps such as
 * initializeRouter and finalizeRouter read both keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter_1141331088 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");

        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {

        results[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        context.putValue("proxykey70",
                ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0])
                        .initializeRouter((Supplier) context.getValue("proxykey65")));
        context.putValue("proxykey72",
                ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0])
                        .createMutinyRouter((RuntimeValue) context.getValue("proxykey70")));
    }

}
