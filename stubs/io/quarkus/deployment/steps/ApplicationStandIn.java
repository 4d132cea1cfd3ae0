package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

import java.util.function.Supplier;

/**
 * Stand-in for the rest of the original application, which is not in this repository: its
 * security filters, its REST handler and the set-up of its messaging, Jackson, data source,
 * context propagation, Flyway, basic auth, OIDC and reactive PostgreSQL beans. It runs before the
 * other startup tasks and publishes the values they read under those parts' keys. The filters and
 * the REST handler pass each request on; each bean, when asked for, throws an
 * IllegalStateException that names it.
 */
public class ApplicationStandIn implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ApplicationStandIn");
        Handler<RoutingContext> passOn = RoutingContext::next;
        context.putValue("proxykey47", passOn); // authentication filter
        context.putValue("proxykey49", passOn); // permission filter
        context.putValue("proxykey148", passOn); // REST handler

        context.putValue("proxykey127", missing("SmallRyeReactiveMessagingContext"));
        context.putValue("proxykey85", missing("JacksonConfigSupport"));
        context.putValue("proxykey21", missing("DataSourceSupport"));
        context.putValue("proxykey63", missing("SmallRyeManagedExecutor"));
        context.putValue("proxykey76", missing("Flyway"));
        context.putValue("proxykey25", missing("BasicAuthenticationMechanism"));
        context.putValue("proxykey78", missing("TenantConfigBean"));
        context.putValue("proxykey39", missing("AgroalDataSource"));
        context.putValue("proxykey80", missing("DefaultTokenIntrospectionUserInfoCache"));

        context.putValue("proxykey26", missingValue("DataSourcesExcludedFromHealthChecks"));
        context.putValue("proxykey106", missingValue("PgPool"));
        context.putValue("proxykey109", missingValue("io.vertx.mutiny.pgclient.PgPool"));
    }

    private static IllegalStateException notHere(String bean) {
        return new IllegalStateException(bean + " belongs to the original application and is not in this repository");
    }

    private static Supplier<Object> missing(String bean) {
        return () -> {
            throw notHere(bean);
        };
    }

    private static RuntimeValue<Object> missingValue(String bean) {
        return new RuntimeValue<>() {
            @Override
            public Object getValue() {
                throw notHere(bean);
            }
        };
    }
}
