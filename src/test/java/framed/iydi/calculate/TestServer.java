package framed.iydi.calculate;

import java.io.IOException;
import java.io.UncheckedIOException;

import configserver.ConfigServer;

/**
 * Starts the config server stand-in once per JVM on a free port of 127.0.0.1 and points
 * ApiConfig.baseUrl at it through the system property calculate.baseUrl (JVM-wide, so Robolectric's
 * sandbox class loaders share it). Call it before ApiConfig is first loaded.
 */
public final class TestServer {

    public static void ensureStarted() {
        if (System.getProperty("calculate.baseUrl") != null) {
            return;
        }
        try {
            int port = ConfigServer.start(0).getAddress().getPort();
            System.setProperty("calculate.baseUrl", "http://127.0.0.1:" + port + "/m/");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
