/*
 * Builds the runtime-init synthetic bean registry from values that earlier startup tasks stored in
 * the shared StartupContext. Four RuntimeValues (the router, the mutiny router, the PgPool and the
 * mutiny PgPool) are turned into suppliers by ArcRecorder.createSupplier and written back under
 * new keys. Fourteen entries are then collected into a map keyed by bean identifier and passed to
 * initRuntimeSupplierBeans. Several inputs come from other tasks: proxykey65, proxykey66 and
 * proxykey67 are written by VertxCoreProcessor.build, so that task has to run before this one for
 * those keys to be filled.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {

    public SyntheticBeansProcessor$initRuntime_975230615() {
    }

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // Slot 0 gets the recorder, and slots 1 and 2 both get the same bean map, so the size 3
        // matches the highest index deploy_0 writes.
        Object[] tmpArray = new Object[3];

        deploy_0(startupContext, tmpArray);
    }

    public void deploy_0(final StartupContext startupContext, final Object[] tmpArray) {
        ArcRecorder recorder;
        tmpArray[0] =  (recorder = new ArcRecorder());

        Object routerValue = startupContext.getValue("proxykey70");

        // The supplier is published under proxykey131 so the map-building steps below can read it
        // back, which means these four puts have to come before the map is filled.
        startupContext.putValue("proxykey131", recorder.createSupplier((RuntimeValue)routerValue));

        Object mutinyRouterValue = startupContext.getValue("proxykey72");

        startupContext.putValue("proxykey132", recorder.createSupplier((RuntimeValue)mutinyRouterValue));

        Object pgPoolValue = startupContext.getValue("proxykey106");

        startupContext.putValue("proxykey133", recorder.createSupplier((RuntimeValue)pgPoolValue));

        Object mutinyPgPoolValue = startupContext.getValue("proxykey109");

        startupContext.putValue("proxykey134", recorder.createSupplier((RuntimeValue)mutinyPgPoolValue));

        // Suppliers of the runtime-initialized synthetic beans, keyed by bean identifier
        Map beans = new HashMap<>();
        tmpArray[1] =  (beans);

        Object vertx = startupContext.getValue("proxykey65");

        beans.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", vertx);
        // This reads the supplier stored earlier in this method under proxykey133, not the raw
        // RuntimeValue under proxykey106.
        Object pgPoolSupplier = startupContext.getValue("proxykey133");

        beans.put("io_vertx_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", pgPoolSupplier);
        Object managedExecutor = startupContext.getValue("proxykey63");

        beans.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", managedExecutor);
        Object routerSupplier = startupContext.getValue("proxykey131");

        beans.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", routerSupplier);
        Object flyway = startupContext.getValue("proxykey76");

        beans.put("org_flywaydb_core_Flyway_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", flyway);
        // The command-line arguments use a fixed StartupContext key instead of a proxy key, but
        // they go into the map the same way as the other values.
        Object commandLineArgs = startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");

        beans.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", commandLineArgs);
        Object mainEventLoopGroup = startupContext.getValue("proxykey66");

        // The two EventLoopGroup entries differ only in the suffix after the type name; their
        // values come from the main supplier (proxykey66) and the boss supplier (proxykey67)
        // published by VertxCoreProcessor.build.
        beans.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", mainEventLoopGroup);
        Object bossEventLoopGroup = startupContext.getValue("proxykey67");

        beans.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", bossEventLoopGroup);
        Object mutinyRouterSupplier = startupContext.getValue("proxykey132");

        beans.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", mutinyRouterSupplier);
        Object basicAuthMechanism = startupContext.getValue("proxykey25");

        beans.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", basicAuthMechanism);
        Object mutinyPgPoolSupplier = startupContext.getValue("proxykey134");

        beans.put("io_vertx_mutiny_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", mutinyPgPoolSupplier);
        Object tenantConfigBean = startupContext.getValue("proxykey78");

        beans.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", tenantConfigBean);
        Object dataSource = startupContext.getValue("proxykey39");

        beans.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", dataSource);
        Object userInfoCache = startupContext.getValue("proxykey80");

        beans.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", userInfoCache);
        tmpArray[2] =  (beans);

        // This runs after all fourteen puts, so the recorder receives the complete map.
        recorder.initRuntimeSupplierBeans(beans);
    }
}
