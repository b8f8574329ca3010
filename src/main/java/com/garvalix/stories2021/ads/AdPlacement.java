package com.garvalix.stories2021.ads;

/**
 * Where a screen places its banner.
 */
public enum AdPlacement {
    TOP,
    CONTENT
}
