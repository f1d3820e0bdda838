// Stand-in do Listener do Bukkit: classe com metodos @EventHandler.
package org.bukkit.event;

public interface Listener {
}
