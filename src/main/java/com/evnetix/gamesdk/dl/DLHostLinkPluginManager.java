package com.evnetix.gamesdk.dl;

/**
 * Keeps the class loader of the plugin that links to the host.
 */
public class DLHostLinkPluginManager {

    private static final DLHostLinkPluginManager INSTANCE = new DLHostLinkPluginManager();

    private ClassLoader classLoader;

    private DLHostLinkPluginManager() {
    }

    public static DLHostLinkPluginManager getInstance() {
        return INSTANCE;
    }

    public void init(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }
}
