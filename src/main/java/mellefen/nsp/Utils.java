package mellefen.nsp;

import java.util.HashSet;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

/**
 * Listener that keeps PvP protection by player name. The set is static, so princ's commands and
 * join handler read and change the same entries.
 */
public class Utils implements Listener {
	public static HashSet<String> semPvp = new HashSet<String>(); //Esse HashSet irá conter a lista de pessoas com proteção.
	
	@EventHandler
	public void sairdoPvpNoBloco(PlayerMoveEvent e) { // Método para executar o comando de sair da proteção pisando no bloco de lapis.
		Player p = e.getPlayer();
		// The block under the destination is checked, so stepping onto lapis ends protection.
		// Players not in the set pass over it with no message or effect.
		if(e.getTo().getBlock().getRelative(BlockFace.DOWN).getType() == Material.LAPIS_BLOCK) { //Se o bloco em baixo do player for um lapis. Executar.
			if(e.getPlayer() instanceof Player) { //Se o quem exeutou for um player. Executar.
				if(semPvp.contains(p.getName())) { // Se a lista conter o player. Executar.
					semPvp.remove(p.getName()); //Remover o player da lista de proteção.
					// Turns & colour codes from messages.yml into section signs; every & in the
					// text is replaced.
					p.sendMessage(princ.logo + princ.messages.getString("Messages.Lose-Spawn-Protection").replace("&", "§")); //Enviar mensagem de perca da proteção.
					p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, null); //Player ganhar efeito de chamas.
					p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 30, 30); //Player ganhar som de dragão.
				}
			}
		}
	}
	
	@EventHandler
	public void naoBaterNoSpawn(EntityDamageByEntityEvent e) { // Método para não poder bater em players protegidos. 
		// Only a Player hitting a Player is handled. Arrows and other projectiles count the
		// projectile as the damager, so they skip this check.
		if(!(e.getEntity() instanceof Player) || !(e.getDamager() instanceof Player)) { //Só tratar dano entre players.
			return;
		}
		Player p =(Player)e.getEntity(); //Instanciando e criando um Player que recebrerá os dados do Entity do Spawn do Player, Como a vida dele.
		Player atacante =(Player)e.getDamager(); //Instanciando e criando um Player que recebrerá os dados do Damager e irá ter a função de retirar vida do player.
		if(semPvp.contains(p.getName())) { //Verifica se a Lista semPVP conter o player.
			e.setCancelled(true); //Caso a lista conter ele, cancelar o dano.
			atacante.sendMessage(princ.logo + princ.messages.getString("Messages.Player-Hit-If-Spawn-Protection").replace("&", "§")); //enviar mensagem avisando que ele não pode bater no player.
		} else { //Caso não conter o player. Executar.
			e.setCancelled(false); //O Player recebe dano.
		}
	}
	@EventHandler
	public void respawnComProt(PlayerRespawnEvent e) { //Ao respawnar receber proteção.
		// Adding a name already present changes nothing, so repeated respawns keep a single entry.
		semPvp.add(e.getPlayer().getName()); //Adicionando o player na lista de player com proteção.
		e.getPlayer().sendMessage(princ.logo + princ.messages.getString("Messages.Player-Respawn-If-Protection").replace("&", "§")); //Enviando mensagem confirmando a proteção.
	}

}
