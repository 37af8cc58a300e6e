package com.draradex.solarmanpro.exception;

/**
 * The server has not yet received fresh data from the configured logger.
 */
public class ConfigServerVerfyNoEnoughDataException extends Exception {
}
