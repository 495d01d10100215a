// Stand-in for Bukkit's materials: the plugin's two and a stone.
package org.bukkit;

public enum Material {
    SUGAR, GLOWSTONE_DUST, STONE
}
