// Stand-in do Material do Bukkit: tipos de bloco.
package org.bukkit;

public enum Material {
	AIR, LAPIS_BLOCK
}
