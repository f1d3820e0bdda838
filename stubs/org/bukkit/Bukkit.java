// Stand-in do Bukkit do Bukkit: da acesso ao servidor em execucao.
package org.bukkit;

import java.util.List;

import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	private static Server server;

	/**
	 * Replaces any earlier server, while Bukkit throws once one is set.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Server getServer() {
		return server;
	}

	public static List<World> getWorlds() {
		return server.getWorlds();
	}

	public static World getWorld(String name) {
		return server.getWorlds().stream().filter(world -> world.getName().equals(name)).findFirst().orElse(null);
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
}
