/*
 * Checks the OpenAPI document at /swagger and the UI at /swagger-ui. The document comes as YAML by
 * default and as JSON when asked through the Accept header or format=JSON. The UI redirects its
 * bare path and serves a page that loads /swagger, plus its script bundle.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.List;

import org.junit.jupiter.api.Test;

class SwaggerTest extends RunningService {

    @Test
    void swaggerServesTheConfiguredDocumentAsYamlOrJson() throws Exception {
        // With no Accept header and no format parameter, the document comes back as YAML.
        HttpResponse<String> yaml = get("/swagger");
        assertEquals("application/yaml;charset=UTF-8", yaml.headers().firstValue("Content-Type").orElseThrow());
        assertTrue(yaml.body().contains("openapi: 3.0.3"), yaml.body());
        assertTrue(yaml.body().contains("title: Title from application.properties"), yaml.body());

        // Both ways of asking for JSON are checked against the same expected content type and
        // title.
        for (HttpResponse<String> json : List.of(
                send(request("/swagger").header("Accept", "application/json")), get("/swagger?format=JSON"))) {
            assertEquals("application/json;charset=UTF-8", json.headers().firstValue("Content-Type").orElseThrow());
            assertTrue(json.body().contains("\"title\" : \"Title from application.properties\""), json.body());
        }
    }

    @Test
    void swaggerUiServesItsPageLoadingSwaggerAndItsAssets() throws Exception {
        // The HTTP client does not follow redirects by default, so the 302 and its Location header
        // are visible here.
        HttpResponse<String> redirect = get("/swagger-ui");
        assertEquals(302, redirect.statusCode());
        assertEquals("/swagger-ui/", redirect.headers().firstValue("Location").orElseThrow());

        HttpResponse<String> page = get("/swagger-ui/");
        assertEquals(200, page.statusCode());
        // The page must point at /swagger, the document served above, for the UI to load it.
        assertTrue(page.body().contains("url: \"/swagger\""), page.body());

        HttpResponse<String> bundle = get("/swagger-ui/swagger-ui-bundle.js");
        assertEquals(200, bundle.statusCode());
        assertTrue(bundle.body().contains("SwaggerUIBundle"));
    }
}
