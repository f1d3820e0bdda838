// Stand-in do Player do Bukkit: um jogador que mostra no console o que recebe.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender, Entity {
	private final Server server;
	private final String name;
	public Location location;
	public boolean op;

	public Player(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	/**
	 * Any permission counts as granted exactly when op is set; Bukkit checks each permission node,
	 * which need not follow op.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public Server getServer() {
		return server;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location to) {
		location = to;
		sendMessage("teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ() + " " + to.getYaw() + " " + to.getPitch());
	}

	public <T> void playEffect(Location location, Effect effect, T data) {
		sendMessage("effect " + effect);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound " + sound);
	}
}
