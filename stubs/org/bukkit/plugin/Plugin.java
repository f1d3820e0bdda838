// Stand-in do Plugin do Bukkit: um plugin carregado pelo servidor.
package org.bukkit.plugin;

public interface Plugin {
}
