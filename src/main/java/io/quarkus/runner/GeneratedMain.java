package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The jar's entry point: Quarkus.run loads {@link ApplicationImpl} by name, starts it and keeps
 * the process alive until Ctrl-C or SIGTERM stops it.
 */
public class GeneratedMain {

    public static void main(String... args) {
        // The arguments reach doStart, which stores them in the startup context.
        Quarkus.run(args);
    }
}
