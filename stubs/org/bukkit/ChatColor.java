// Stand-in do ChatColor do Bukkit: codigos de cor do chat.
package org.bukkit;

public enum ChatColor {
	WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
