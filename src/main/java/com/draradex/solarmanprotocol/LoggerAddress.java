/*
 * Each method returns its argument unless the named system property is set; port also falls back
 * to the argument when the property is not a valid integer.
 */
package com.draradex.solarmanprotocol;

/**
 * The data logger's address in local mode. The code names the logger's own Wi-Fi address; the
 * settings sinengbusiness.logger.host and sinengbusiness.logger.port (system properties) point runs
 * and tests at another logger, such as the stand-in on this machine.
 */
public class LoggerAddress {

    public static String host(String codeHost) {
        return System.getProperty("sinengbusiness.logger.host", codeHost);
    }

    public static int port(int codePort) {
        return Integer.getInteger("sinengbusiness.logger.port", codePort);
    }
}
