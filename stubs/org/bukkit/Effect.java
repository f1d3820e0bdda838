// Stand-in do Effect do Bukkit: efeitos visuais.
package org.bukkit;

public enum Effect {
	MOBSPAWNER_FLAMES
}
