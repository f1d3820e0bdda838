// Stand-in do Sound do Bukkit: sons do jogo.
package org.bukkit;

public enum Sound {
	ENDERDRAGON_WINGS
}
