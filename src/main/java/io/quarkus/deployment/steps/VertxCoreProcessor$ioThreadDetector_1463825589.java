/*
 * Asks a new VertxCoreRecorder for its detector and publishes it as proxykey36 in the
 * StartupContext. It reads no keys from the context, so it does not depend on an earlier task's
 * output.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector_1463825589 implements StartupTask {

    public VertxCoreProcessor$ioThreadDetector_1463825589() {
    }

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        // The single slot holds the recorder.
        Object[] tmpArray = new Object[1];

        deploy_0(startupContext, tmpArray);
    }

    public void deploy_0(final StartupContext startupContext, final Object[] tmpArray) {
        VertxCoreRecorder recorder;
        tmpArray[0] =  (recorder = new VertxCoreRecorder());

        Object detector = recorder.detector();
        startupContext.putValue("proxykey36", detector);
    }
}
