// Stand-in do CommandSender do Bukkit: quem manda comandos e recebe mensagens.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	void sendMessage(String message);

	boolean hasPermission(String name);
}
