package com.nirvana.channel;

/** Stand-in for the game framework's channel config: values come from Java system properties. */
public class ConfigHelper {
    public static String getConfig(String key) {
        return System.getProperty(key, "");
    }
}
