/*
 * Starts the HTTP service. A static initializer runs the static-init tasks once on one
 * StartupContext shared by every instance. doStart then reads config, sets up logging and runs the
 * runtime tasks in a fixed order. Each task reads the values that earlier tasks or doStart put
 * into that context under string keys. The order is Vert.x threads and event loops, then the bean
 * container, then the HTTP handlers, CORS and router, then shutdown listeners, and the socket
 * opens last.
 */
package io.quarkus.runner;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.ApplicationStandIn;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime_975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor_1937095500;
import io.quarkus.deployment.steps.VertxCoreProcessor$build_1776260624;
import io.quarkus.deployment.steps.VertxCoreProcessor$ioThreadDetector_1463825589;
import io.quarkus.deployment.steps.VertxHttpProcessor$cors_1956812358;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter748574549;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter1092737031;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket_2064782366;
import io.quarkus.deployment.steps.VertxHttpProcessor$preinitializeRouter_1141331088;
import io.quarkus.deployment.steps.VertxProcessor$build609260703;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.IOThreadDetector;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

import java.util.List;
import java.util.Optional;

/**
 * The application that Quarkus.run starts: it runs the startup steps in order on one
 * StartupContext, and puts in the values they read that no step publishes.
 */
public class ApplicationImpl extends Application {

    /**
     * Static so that the values published during class initialization are still there when doStart
     * runs.
     */
    static final StartupContext STARTUP_CONTEXT = new StartupContext();

    static {
        // Runs once per class load, before any constructor. The first task publishes its keys
        // ahead of the synthetic-bean task and every runtime task that reads them.
        Timing.staticInitStarted(false);
        new ApplicationStandIn().deploy(STARTUP_CONTEXT);
        new SyntheticBeansProcessor$initStatic1190120725().deploy(STARTUP_CONTEXT);
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        StartupContext context = STARTUP_CONTEXT;
        context.setCommandLineArguments(args);
        // Must come first: the logging call below and the later recorders read the static Config
        // fields, which stay null until readConfig fills them.
        Config.readConfig();
        // Until logging is set up, JBoss LogManager only queues what is logged.
        new LoggingSetupRecorder().initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig,
                Config.ConsoleRuntimeConfig, false, null, List.of(), List.of(), List.of(),
                new RuntimeValue<>(Optional.empty()), LaunchMode.NORMAL);
        // Fetched before any task runs so that the same shutdown context can be handed to ArC
        // below.
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue(ShutdownContext.class.getName());

        VertxCoreRecorder vertxCore = new VertxCoreRecorder();
        // These values are put before the executor and Vert.x tasks that follow, so that those
        // tasks can read them.
        context.putValue("proxykey31", vertxCore.createThreadFactory(LaunchMode.NORMAL));
        context.putValue("proxykey55", vertxCore.executionContextHandler());
        new ThreadPoolSetup$createExecutor_1937095500().deploy(context);
        new VertxCoreProcessor$ioThreadDetector_1463825589().deploy(context);
        // proxykey36 is read only after the two tasks above have run. If nothing had put it,
        // List.of would throw NullPointerException on the null element.
        new BlockingOperationRecorder().control(List.of((IOThreadDetector) context.getValue("proxykey36")));
        // The event-loop count is derived from the Vert.x config and must be in place before the
        // Vert.x build task at the next line.
        context.putValue("proxykey34", vertxCore.calculateEventLoopThreads(Config.VertxConfiguration));
        new VertxCoreProcessor$build_1776260624().deploy(context);
        new VertxProcessor$build609260703().deploy(context);
        new VertxHttpProcessor$preinitializeRouter_1141331088().deploy(context);
        new SyntheticBeansProcessor$initRuntime_975230615().deploy(context);

        ArcRecorder arc = new ArcRecorder();
        try {
            // initBeanContainer declares a checked Exception, and doStart has no throws clause, so
            // any failure is rethrown unchecked and startup stops here.
            context.putValue("proxykey139", arc.initBeanContainer(arc.getContainer(shutdownContext), List.of()));
        } catch (Exception e) {
            throw new IllegalStateException("ArC failed to start", e);
        }
        // Serves the UI under /swagger-ui. SwaggerTest shows the bare path redirecting to
        // /swagger-ui/.
        context.putValue("proxykey53",
                new SwaggerUiRecorder().handler("swagger-ui", "/swagger-ui", Config.SwaggerUiRuntimeConfig));
        context.putValue("proxykey87", new OpenApiRecorder().handler(Config.OpenApiRuntimeConfig, Config.HttpConfiguration_2));
        new VertxHttpProcessor$cors_1956812358().deploy(context);
        new VertxHttpProcessor$initializeRouter1092737031().deploy(context);
        new VertxHttpProcessor$finalizeRouter748574549().deploy(context);
        // As at proxykey36, a missing proxykey152 would make List.of throw NullPointerException.
        new ShutdownRecorder().setListeners(List.of((ShutdownListener) context.getValue("proxykey152")),
                Config.ShutdownConfig);
        // The socket opens last, after the router has been finalized and the shutdown listeners
        // set, so the first request already sees every route.
        new VertxHttpProcessor$openSocket_2064782366().deploy(context);
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.4.2.Final",
                "cdi, smallrye-health, smallrye-openapi, swagger-ui, vertx", "prod", false, false);
    }

    @Override
    protected void doStop() {
        // Closes the static context that all instances share. StartStopTest shows the port
        // refusing connections afterwards.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "http-service";
    }
}
