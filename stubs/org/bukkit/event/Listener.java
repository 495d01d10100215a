// Stand-in for Bukkit's listener: a class whose event handlers the plugin manager calls.
package org.bukkit.event;

public interface Listener {
}
