// Stand-in for Bukkit's plugin manager: calls each event handler of the listeners whose parameter is the event's class.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(Object event) {
        for(Listener listener : listeners) {
            for(Method method : listener.getClass().getMethods()) {
                if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    try {
                        method.invoke(listener, event);
                    } catch(ReflectiveOperationException e) {
                        // A handler's exception escapes callEvent here; Bukkit logs it and calls
                        // the remaining handlers.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
