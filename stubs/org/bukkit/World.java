// Stand-in for a Bukkit world: only its name.
package org.bukkit;

public class World {

    private String name;

    World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
