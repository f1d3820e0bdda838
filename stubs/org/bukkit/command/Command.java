// Stand-in do Command do Bukkit: o comando que chega ao plugin.
package org.bukkit.command;

public class Command {
}
