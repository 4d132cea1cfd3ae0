/*
 * Provides ArC with singleton beans: four health registries that all share one
 * AsyncHealthCheckFactory, a SmallRyeHealthReporter and an OpenApiDocumentService. The registries
 * are built eagerly in getComponents, and their suppliers return those same instances. The
 * reporter is built lazily through Arc.container(), so its creator works only after the container
 * is running. It looks up the registries and checks there and reads its settings from config, with
 * defaults of UP and 60 seconds.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.HealthRegistry;
import io.smallrye.health.api.Wellness;
import io.smallrye.health.registry.AbstractHealthRegistry;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;
import io.smallrye.health.registry.StartupHealthRegistry;
import io.smallrye.health.registry.WellnessHealthRegistry;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.inject.Singleton;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;
import org.eclipse.microprofile.health.Startup;

/**
 * Stand-in for the CDI container that Quarkus's build generates from the application's beans,
 * which this project does not have. It gives ArC, as singleton beans, the beans that the routes
 * look up: the real SmallRyeHealthReporter and the four health registries it reads, all sharing
 * one AsyncHealthCheckFactory, and the OpenApiDocumentService behind /swagger. The reporter's
 * injected fields are filled here, in its own package, as ArC's generated beans would fill them.
 */
public class StandInComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        Config config = ConfigProvider.getConfig();
        AsyncHealthCheckFactory factory = new AsyncHealthCheckFactory();
        factory.setUncheckedExceptionDataStyle(config
                .getOptionalValue("io.smallrye.health.uncheckedExceptionDataStyle", String.class).orElse("rootCause"));

        List<InjectableBean<?>> beans = List.of(
                registry(new LivenessHealthRegistry(), Liveness.Literal.INSTANCE, factory),
                registry(new ReadinessHealthRegistry(), Readiness.Literal.INSTANCE, factory),
                registry(new WellnessHealthRegistry(), Wellness.Literal.INSTANCE, factory),
                registry(new StartupHealthRegistry(), Startup.Literal.INSTANCE, factory),
                new SingletonBean<>(SmallRyeHealthReporter.class, Set.of(SmallRyeHealthReporter.class, Object.class),
                        Qualifiers.DEFAULT_QUALIFIERS, () -> reporter(config, factory)),
                new SingletonBean<>(OpenApiDocumentService.class, Set.of(OpenApiDocumentService.class, Object.class),
                        Qualifiers.DEFAULT_QUALIFIERS, () -> new OpenApiDocumentService(null, config)));
        return new Components(beans, List.of(), List.of(), Map.of());
    }

    private static InjectableBean<?> registry(AbstractHealthRegistry registry, Annotation qualifier,
            AsyncHealthCheckFactory factory) {
        registry.setAsyncHealthCheckFactory(factory);
        return new SingletonBean<>(registry.getClass(), Set.of(registry.getClass(), HealthRegistry.class, Object.class),
                Set.of(qualifier, Any.Literal.INSTANCE), () -> registry);
    }

    private static SmallRyeHealthReporter reporter(Config config, AsyncHealthCheckFactory factory) {
        ArcContainer arc = Arc.container();
        SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
        reporter.livenessChecks = arc.select(HealthCheck.class, Liveness.Literal.INSTANCE);
        reporter.readinessChecks = arc.select(HealthCheck.class, Readiness.Literal.INSTANCE);
        reporter.wellnessChecks = arc.select(HealthCheck.class, Wellness.Literal.INSTANCE);
        reporter.startupChecks = arc.select(HealthCheck.class, Startup.Literal.INSTANCE);
        reporter.allHealthChecks = arc.select(HealthCheck.class, Any.Literal.INSTANCE);
        reporter.asyncLivenessChecks = arc.select(AsyncHealthCheck.class, Liveness.Literal.INSTANCE);
        reporter.asyncReadinessChecks = arc.select(AsyncHealthCheck.class, Readiness.Literal.INSTANCE);
        reporter.asyncWellnessChecks = arc.select(AsyncHealthCheck.class, Wellness.Literal.INSTANCE);
        reporter.asyncStartupChecks = arc.select(AsyncHealthCheck.class, Startup.Literal.INSTANCE);
        reporter.allAsyncHealthChecks = arc.select(AsyncHealthCheck.class, Any.Literal.INSTANCE);
        reporter.beanManager = arc.beanManager();
        reporter.livenessHealthRegistry = arc.instance(LivenessHealthRegistry.class, Liveness.Literal.INSTANCE).get();
        reporter.readinessHealthRegistry = arc.instance(ReadinessHealthRegistry.class, Readiness.Literal.INSTANCE).get();
        reporter.wellnessHealthRegistry = arc.instance(WellnessHealthRegistry.class, Wellness.Literal.INSTANCE).get();
        reporter.startupHealthRegistry = arc.instance(StartupHealthRegistry.class, Startup.Literal.INSTANCE).get();
        reporter.emptyChecksOutcome = config.getOptionalValue("io.smallrye.health.emptyChecksOutcome", String.class)
                .orElse("UP");
        reporter.timeoutSeconds = config.getOptionalValue("io.smallrye.health.timeout.seconds", Integer.class).orElse(60);
        reporter.asyncHealthCheckFactory = factory;
        reporter.initChecks();
        return reporter;
    }

    /** A bean in ArC's singleton context, made once by its creator. */
    static final class SingletonBean<T> implements InjectableBean<T> {

        private final Class<T> beanClass;
        private final Set<Type> types;
        private final Set<Annotation> qualifiers;
        private final Supplier<T> creator;

        @SuppressWarnings("unchecked")
        SingletonBean(Class<?> beanClass, Set<Type> types, Set<Annotation> qualifiers, Supplier<? extends T> creator) {
            this.beanClass = (Class<T>) beanClass;
            this.types = types;
            this.qualifiers = qualifiers;
            this.creator = (Supplier<T>) creator;
        }

        @Override
        public String getIdentifier() {
            return beanClass.getName();
        }

        @Override
        public Set<Type> getTypes() {
            return types;
        }

        @Override
        public Set<Annotation> getQualifiers() {
            return qualifiers;
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return Singleton.class;
        }

        @Override
        public Class<?> getBeanClass() {
            return beanClass;
        }

        @Override
        public T create(CreationalContext<T> creationalContext) {
            return creator.get();
        }

        @Override
        public T get(CreationalContext<T> creationalContext) {
            return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
        }
    }
}
