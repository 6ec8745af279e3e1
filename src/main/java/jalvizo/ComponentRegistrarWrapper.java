/*
 * Processes Firebase component registrars so that creating each named component is recorded in
 * FirebaseTrace; components keep their order.
 */
package jalvizo;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.tracing.FirebaseTrace;

import java.util.ArrayList;
import java.util.List;

public class ComponentRegistrarWrapper implements ComponentRegistrarProcessor {

    // Wraps the factory of every named component so that its creation is traced.
    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        List components = new ArrayList();
        for (Component component : (List<Component<?>>) registrar.getComponents()) {
            String name = component.getName();
            // Unnamed components are added unchanged.
            if (name != null) {
                // A separate reference is needed because component is reassigned below, and the
                // lambda must capture the unwrapped factory.
                Component original = component;
                component = original.withFactory(container -> invokeWithTrace(name, original, container));
            }
            components.add(component);
        }
        return components;
    }

    /**
     * popTrace sits in finally so the trace stack stays balanced even when the factory throws.
     */
    private static Object invokeWithTrace(String name, Component component, ComponentContainer container) {
        try {
            FirebaseTrace.pushTrace(name);
            Object result = component.getFactory().create(container);
            return result;
        } finally {
            FirebaseTrace.popTrace();
        }
    }

}
