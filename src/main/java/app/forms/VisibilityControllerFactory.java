/*
 * A stateless factory whose one shared instance comes from getInstance, while every call to get or
 * newInstance returns a new ParameterVisibilityController.
 */
package app.forms;

import dagger.internal.Factory;

public final class VisibilityControllerFactory implements Factory {
    public static VisibilityControllerFactory getInstance() {
        return VisibilityControllerFactory.InstanceHolder.INSTANCE;
    }

    public static ParameterVisibilityController newInstance() {
        return new ParameterVisibilityController();
    }

    @Override
    public ParameterVisibilityController get() {
        return newInstance();
    }

    /**
     * The holder class creates the shared factory lazily, on the first call to getInstance.
     */
    private abstract static class InstanceHolder {
        private static final VisibilityControllerFactory INSTANCE = new VisibilityControllerFactory();
    }
}
