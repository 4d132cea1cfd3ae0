package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.vertx.core.Handler;

import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");

        // Indexes 0 to 34 are used: the recorder at 0, two slots for each of the 11 routes and two
        // more for each of the 6 health handlers, so 1 + 22 + 12 = 35.
        Object[] results = new Object[35];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {

        // Both swagger-ui paths share the handler stored under proxykey53 and use HandlerType
        // NORMAL; the starred path "/swagger-ui*" is registered as its own route next to the bare
        // one.
        results[1] = new BasicRoute();
        ((BasicRoute) results[1]).setPath("/swagger-ui");
        results[2] = results[1];
        results[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0])
                .addRoute((RuntimeValue) context.getValue("proxykey70"),
                        (java.util.function.Function) results[2],
                        (Handler) context.getValue("proxykey53"),
                        HandlerType
                                .valueOf("NORMAL"));
        results[3] = new BasicRoute();
        ((BasicRoute) results[3]).setPath("/swagger-ui*");
        results[4] = results[3];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0])
                .addRoute((RuntimeValue) context.getValue("proxykey70"),
                        (java.util.function.Function) results[4],
                        (Handler) context.getValue("proxykey53"),
                        HandlerType
                                .valueOf("NORMAL"));
        // The router returned here goes into the context under proxykey150 before any health route
        // is added to it, and finalizeRouter later passes it to mountFrameworkRouter with the
        // "/q/" prefix.
        context.putValue("proxykey150",
                ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0])
                        .initializeRouter((Supplier) context.getValue("proxykey65")));
        // Each health route gets its own handler instance and uses HandlerType BLOCKING, unlike
        // the swagger-ui routes.
        results[5] = new BasicRoute();
        ((BasicRoute) results[5]).setPath("/health");
        results[6] = results[5];
        results[7] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        results[8] = results[7];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0])
                .addRoute((RuntimeValue) context.getValue("proxykey150"),
                        (java.util.function.Function) results[6], (Handler) results[8],
                        HandlerType
                                .valueOf("BLOCKING"));
        results[9] = new BasicRoute();
        ((BasicRoute) results[9]).setPath("/health/live");
        results[10] = results[9];
        results[11] = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        results[12] = results[11];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0])
                .addRoute((RuntimeValue) context.getValue("proxykey150"),
                        (java.util.function.Function) results[10], (Handler) results[12],
                        HandlerType
                                .valueOf("BLOCKING"));
        results[13] = new BasicRoute();
        ((BasicRoute) results[13]).setPath("/health/ready");
        results[14] = results[13];
        results[15] = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        results[16] = results[15];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0])
                .addRoute((RuntimeValue) context.getValue("proxykey150"),
                        (java.util.function.Function) results[14], (Handler) results[16],
                        HandlerType
                                .valueOf("BLOCKING"));
        results[17] = new BasicRoute();
        ((BasicRoute) results[17]).setPath("/health/group");
        results[18] = results[17];
        results[19] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        results[20] = results[19];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0])
                .addRoute((RuntimeValue) context.getValue("proxykey150"),
                        (java.util.function.Function) results[18], (Handler) results[20],
                        HandlerType
                                .valueOf("BLOCKING"));
        results[21] = new BasicRoute();
        ((BasicRoute) results[21]).setPath("/health/well");
        results[22] = results[21];
        results[23] = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        results[24] = results[23];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0])
                .addRoute((RuntimeValue) context.getValue("proxykey150"),
                        (java.util.function.Function) results[22], (Handler) results[24],
                        HandlerType
                                .valueOf("BLOCKING"));
        results[25] = new BasicRoute();
        ((BasicRoute) results[25]).setPath("/health/started");
        results[26] = results[25];
        results[27] = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        results[28] = results[27];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0])
                .addRoute((RuntimeValue) context.getValue("proxykey150"),
                        (java.util.function.Function) results[26], (Handler) results[28],
                        HandlerType
                                .valueOf("BLOCKING"));
        // This route sits on the proxykey70 router like swagger-ui, but it uses the handler under
        // proxykey87 with HandlerType BLOCKING.
        results[29] = new BasicRoute();
        ((BasicRoute) results[29]).setPath("/swagger");
        results[30] = results[29];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0])
                .addRoute((RuntimeValue) context.getValue("proxykey70"),
                        (java.util.function.Function) results[30],
                        (Handler) context.getValue("proxykey87"),
                        HandlerType
                                .valueOf("BLOCKING"));
        results[31] = new BasicRoute();
        ((BasicRoute) results[31]).setPath("/");
        ((BasicRoute) results[31]).setOrder(10001);
        results[32] = results[31];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0])
                .addRoute((RuntimeValue) context.getValue("proxykey70"),
                        (java.util.function.Function) results[32],
                        (Handler) context.getValue("proxykey148"),
                        HandlerType
                                .valueOf("NORMAL"));
        results[33] = new BasicRoute();
        ((BasicRoute) results[33]).setPath("/*");
        ((BasicRoute) results[33]).setOrder(10001);
        results[34] = results[33];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0])
                .addRoute((RuntimeValue) context.getValue("proxykey70"),
                        (java.util.function.Function) results[34],
                        (Handler) context.getValue("proxykey148"),
                        HandlerType
                                .valueOf("NORMAL"));
    }

}
