package jalvizo;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import registry.ComponentBuilder;
import registry.ComponentContainer;
import registry.ComponentRegistrarProcessor;

/**
 * Keeps the order and count of components. Unnamed components pass through unwrapped.
 */
public class ComponentRegistrarWrapper implements ComponentRegistrarProcessor {

    // Wraps the factory of every named component so that its creation is traced.
    @Override
    public List processComponents(ComponentRegistrar registrar) {
        List components = new ArrayList();
        for (ComponentBuilder component : (List<ComponentBuilder>) registrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                // Captures the unwrapped builder so the new factory calls the old factory rather
                // than itself.
                ComponentBuilder original = component;
                component = original.withFactory(container -> invokeWithTrace(name, original, container));
            }
            components.add(component);
        }
        return components;
    }

    private static Object invokeWithTrace(String name, ComponentBuilder component, ComponentContainer container) {
        try {
            ComponentTrace.begin(name);
            Object result = component.getFactory().create(container);
            return result;
        } finally {
            // Runs in finally, so a factory that throws still ends the trace.
            ComponentTrace.end();
        }
    }

}
