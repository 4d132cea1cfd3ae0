/*
 * Creates the application executor. It takes the generated ThreadPoolConfig, the shutdown context,
 * a thread factory (proxykey31) and a context handler (proxykey55), passes them with launch mode
 * NORMAL to ExecutorRecorder.setupRunTime, and publishes the result as proxykey60.
 * VertxCoreProcessor.build later reads that key as its ExecutorService.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {

    public ThreadPoolSetup$createExecutor_1937095500() {
    }

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] tmpArray = new Object[2];

        deploy_0(startupContext, tmpArray);
    }

    public void deploy_0(final StartupContext startupContext, final Object[] tmpArray) {
        // The config goes into slot 1 and the recorder into slot 0, which fits the two-element
        // array allocated in deploy.
        Object threadPoolConfig = tmpArray[1] = Config.ThreadPoolConfig;
        ExecutorRecorder recorder;
        tmpArray[0] =  (recorder = new ExecutorRecorder());

        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // The launch mode is fixed to NORMAL, and valueOf throws IllegalArgumentException if the
        // name matches no enum constant.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object threadFactory = startupContext.getValue("proxykey31");
        Object contextHandler = startupContext.getValue("proxykey55");

        // Each cast throws ClassCastException if the stored value is of a different type than the
        // one setupRunTime expects.
        startupContext.putValue("proxykey60", recorder.setupRunTime((ShutdownContext)shutdownContext, (ThreadPoolConfig)threadPoolConfig,
                launchMode,
                (ThreadFactory)threadFactory,
                (ContextHandler)contextHandler));
    }
}
