package com.caldador.eg.Core.DI;

/**
 * All the {@link dagger.Module} classes. This exists for dependency injection.
 */
public final class Modules {
    /**
     * ApplicationModule cannot be built without the application, so it is passed in here.
     */
    public static Object[] list(com.caldador.eg.YellowApplication yellowApplication) {
        return new Object[]{
                new ApplicationModule(yellowApplication),
        };
    }

    private Modules() {
    }
}
