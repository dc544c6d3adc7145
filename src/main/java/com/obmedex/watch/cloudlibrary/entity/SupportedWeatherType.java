/*
 * Holds a single constant, so MINIMUM is the only level a request can name.
 */
package com.obmedex.watch.cloudlibrary.entity;

/**
 * How much forecast data a weather request asks for.
 */
public enum SupportedWeatherType {
    MINIMUM
}
