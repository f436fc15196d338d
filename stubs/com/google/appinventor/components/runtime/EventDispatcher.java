// Stand-in for the builder's EventDispatcher: remembers which component names each screen handles
// an event for, and hands a raised event to that screen's handlers.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EventDispatcher {
    /**
     * For each dispatcher, the component names registered per event name. Weak keys let a
     * finished screen be collected.
     */
    private static final Map<HandlesEventDispatching, Map<String, Set<String>>> registry = new WeakHashMap<>();

    public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
        synchronized (registry) {
            registry.computeIfAbsent(dispatcher, d -> new HashMap<>())
                .computeIfAbsent(eventName, e -> new LinkedHashSet<>())
                .add(componentName);
        }
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
        synchronized (registry) {
            Map<String, Set<String>> events = registry.get(dispatcher);
            Set<String> names = (events == null) ? null : events.get(eventName);
            if (names != null) {
                names.remove(componentName);
            }
        }
    }

    /**
     * Offers the event to the delegate once per registered component name, then as a generic
     * event. Returns true when some handler took it.
     */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        HandlesEventDispatching dispatcher = component.getDispatchDelegate();
        if (dispatcher == null) {
            return false;
        }
        // A copy, because a handler may unregister names while the loop runs.
        List<String> names;
        synchronized (registry) {
            Map<String, Set<String>> events = registry.get(dispatcher);
            Set<String> registered = (events == null) ? null : events.get(eventName);
            names = (registered == null) ? new ArrayList<>() : new ArrayList<>(registered);
        }
        boolean handled = false;
        for (String componentName : names) {
            if (dispatcher.dispatchEvent(component, componentName, eventName, args)) {
                handled = true;
            }
        }
        dispatcher.dispatchGenericEvent(component, eventName, !handled, args);
        return handled;
    }

    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }
}
