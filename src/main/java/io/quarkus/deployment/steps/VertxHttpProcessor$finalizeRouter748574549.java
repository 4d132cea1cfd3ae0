/*
 * Completes HTTP routing at startup from values that earlier steps left in the startup context.
 * deploy_0 first stores a graceful shutdown handler under proxykey152, then passes the routers
 * under proxykey70 and proxykey150, with the "/q/" prefix, to mountFrameworkRouter. It then wraps
 * three context handlers as prioritized filters and hands everything to finalizeRouter. The cors,
 * preinitializeRouter and initializeRouter steps must run first, because this step reads the
 * proxykey43, proxykey70, proxykey72 and proxykey150 values they put.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

public class VertxHttpProcessor$finalizeRouter748574549 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");

        // Thirteen slots cover indexes 0 through 12, the highest index deploy_0 writes.
        Object[] results = new Object[13];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {

        results[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        // The handler goes into the context rather than a local so that the same object can be
        // read back under proxykey152 as the GracefulShutdownFilter argument of finalizeRouter.
        context.putValue("proxykey152",
                ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0])
                        .createGracefulShutdownHandler());
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0])
                .mountFrameworkRouter((RuntimeValue) context.getValue("proxykey70"),
                        (RuntimeValue) context.getValue("proxykey150"), "/q/");
        // Capacity 3 matches the three filters added below; the list keeps them in insertion
        // order, with priorities 200, 100 and 300, and does not sort them.
        results[7] = new java.util.ArrayList(3);
        results[1] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((Filters.SimpleFilter) results[1]).setHandler((Handler) context.getValue("proxykey47"));
        ((Filters.SimpleFilter) results[1]).setPriority(200);
        results[2] = results[1];
        results[3] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((Filters.SimpleFilter) results[3]).setHandler((Handler) context.getValue("proxykey49"));
        ((Filters.SimpleFilter) results[3]).setPriority(100);
        results[4] = results[3];
        // The CORS handler put by the cors step becomes the priority-300 filter.
        results[5] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((Filters.SimpleFilter) results[5]).setHandler((Handler) context.getValue("proxykey43"));
        ((Filters.SimpleFilter) results[5]).setPriority(300);
        results[6] = results[5];
        ((java.util.Collection) results[7]).add(results[2]);
        ((java.util.Collection) results[7]).add(results[4]);
        ((java.util.Collection) results[7]).add(results[6]);
        results[8] = results[7];
        results[9] = Config.LiveReloadConfig_2;
        // The Optional argument is always empty in this step.
        results[10] = java.util.Optional.empty();
        results[11] = Config.HttpConfiguration_2;
        results[12] = Config.ShutdownConfig;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0])
                .finalizeRouter((BeanContainer) context.getValue("proxykey139"),
                        (java.util.function.Consumer) context.getValue("proxykey142"),
                        (java.util.List) results[8],
                        (java.util.function.Supplier) context.getValue("proxykey65"),
                        (LiveReloadConfig) results[9], (java.util.Optional) results[10],
                        (RuntimeValue) context.getValue("proxykey70"),
                        (RuntimeValue) context.getValue("proxykey72"), "/",
                        LaunchMode.valueOf("NORMAL"), false, null,
                        (HttpConfiguration) results[11],
                        (GracefulShutdownFilter) context.getValue("proxykey152"),
                        (ShutdownConfig) results[12], (java.util.concurrent.Executor) context.getValue("proxykey60"));
    }

}
