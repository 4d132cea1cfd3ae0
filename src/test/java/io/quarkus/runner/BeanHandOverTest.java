/*
 * Checks that beans looked up through ArC's supplier map are the live objects. A route added to
 * the Router bean answers over HTTP, and the Vertx bean is the instance VertxCoreRecorder holds.
 * The PgPool supplier refuses with an IllegalStateException that names it.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.vertx.ext.web.Router;

import org.junit.jupiter.api.Test;

class BeanHandOverTest extends RunningService {

    @Test
    void arcHoldsTheServingRouterTheRunningVertxAndRefusingStandIns() throws Exception {
        // The route is added after startup, so a 200 with "added" proves this is the router that
        // is serving, not a copy.
        Router router = (Router) ArcRecorder.supplierMap
                .get("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c").get();
        router.get("/added-by-test").handler(context -> context.response().end("added"));
        assertEquals("added", get("/added-by-test").body());

        assertSame(VertxCoreRecorder.getVertx().get(),
                ArcRecorder.supplierMap.get("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c").get());

        // The supplier throws only when get is called, not when it is looked up in the map.
        IllegalStateException refused = assertThrows(IllegalStateException.class, () -> ArcRecorder.supplierMap
                .get("io_vertx_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2").get());
        assertTrue(refused.getMessage().contains("PgPool"), refused.getMessage());
    }
}
