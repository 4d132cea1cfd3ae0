/*
 * Configures Vert.x by passing VertxConfiguration, launch mode NORMAL, the shutdown context, an
 * empty customizer list and the executor from proxykey60 to VertxCoreRecorder.configureVertx. It
 * then publishes that result and the recorder's main and boss suppliers as proxykey65, proxykey66
 * and proxykey67. ThreadPoolSetup.createExecutor has to run first so that proxykey60 is filled,
 * and SyntheticBeansProcessor.initRuntime reads all three outputs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {

    public VertxCoreProcessor$build_1776260624() {
    }

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] tmpArray = new Object[4];

        deploy_0(startupContext, tmpArray);
    }

    public void deploy_0(final StartupContext startupContext, final Object[] tmpArray) {
        Object vertxConfiguration = tmpArray[1] = Config.VertxConfiguration;

        // The customizer list starts empty and nothing is added to it before it is passed on;
        // slots 2 and 3 both hold this same list.
        Object customizers = tmpArray[2] = new ArrayList<>();
                Object customizersRef = tmpArray[3] = customizers;

        VertxCoreRecorder recorder;
        tmpArray[0] =  (recorder = new VertxCoreRecorder());

        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object executor = startupContext.getValue("proxykey60");

        Object result = recorder.configureVertx((VertxConfiguration)vertxConfiguration,
                launchMode,
                (ShutdownContext)shutdownContext,
                (List)customizersRef,
                (ExecutorService)executor);
        // The result variable is reused for every recorder call, so each value is stored before
        // the variable is overwritten.
        startupContext.putValue("proxykey65", result);

        // The main and boss suppliers come from the same recorder instance that ran
        // configureVertx, and they are requested only after that call.
        result = recorder.mainSupplier();
        startupContext.putValue("proxykey66", result);

        result = recorder.bossSupplier();
        startupContext.putValue("proxykey67", result);
    }
}
