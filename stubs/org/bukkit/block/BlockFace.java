// Stand-in do BlockFace do Bukkit: direcao de um bloco para o vizinho.
package org.bukkit.block;

public enum BlockFace {
	DOWN(0, -1, 0);

	public final int modX, modY, modZ;

	BlockFace(int modX, int modY, int modZ) {
		this.modX = modX;
		this.modY = modY;
		this.modZ = modZ;
	}
}
