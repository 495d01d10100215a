// Stand-in for Bukkit's materials: the two that the plugin uses.
package org.bukkit;

public enum Material {
    SUGAR, GLOWSTONE_DUST
}
