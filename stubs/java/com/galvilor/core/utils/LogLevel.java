// Stand-in for the P2P engine's log levels.
package com.galvilor.core.utils;

public enum LogLevel {
    DEBUG
}
