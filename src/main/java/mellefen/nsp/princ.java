package mellefen.nsp;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class. It also listens for join and move events and handles all five commands.
 */
public class princ extends JavaPlugin implements Listener {
	public static FileConfiguration config = null; // Variável para gerenciar a Config.
	public static FileConfiguration messages = null; // Variável para gerenciar a mensagens.
	/**
	 * Set at the end of onEnable. Commands run only after enabling, so the /spawn task always
	 * receives the plugin.
	 */
	static Plugin plugin; //Base para criar Schedulers.
	public ArrayList<Player> teleporting = new ArrayList<Player>(); //Lista com os players que estão teleportando.
	/**
	 * Players waiting for /spawn. Leaving this list before the delay ends means the teleport never
	 * happens.
	 */
	public ArrayList<Player> teleport = new ArrayList<>(); //Lista com os players para teleportar.
	public static String logo = "§8[§9§l§oN§6§l§oS§e§l§oP§7§8]§r "; //a logo do prefixo.
	public static String offline = logo + "§7O jogador encontra-se §cOffline§7 ou §cnao existe§7."; //Mensagem para o jogador offline.

	public void onEnable() { // Método para iniciar o Plugin.
		gerenciarConfigs(); // Executar método para gerenciar configurações.
		registrarEventos(); // Executar método para gerenciar os eventos do Plugin.
		getServer().getConsoleSender()
				.sendMessage(ChatColor.WHITE + "[NSP] Inicializado com sucesso!"); // Mensagem para confirmar que o plugin foi inicilizado.
		plugin = this; // A base vai receber o plugin.
	}

	public void registrarEventos() { // Método para gerenciar os eventos do Plugin.
		Bukkit.getServer().getPluginManager().registerEvents(this, this); // Enviar minha classe principal para a Bukkit.
		Bukkit.getServer().getPluginManager()
				.registerEvents(new Utils(), this); // Enviar a classe auxiliar para a Bukkit.
	}

	public void gerenciarConfigs() { //Gerenciar as Configurações
		criarConfigs(); // Executar o método para criar a config.
		getConfig().options().copyDefaults(true); // Copiar defaults.
		saveConfig(); // Salvar Config.
		config = getConfig(); // Acessar a config.
		// The spawn defaults to the first loaded world at the origin, unless the config already
		// holds a spawn.
		configDefault("Spawn.World", Bukkit.getWorlds().get(0).getName());  // Gerar automaticamente as seguintes includes na config.
		configDefault("Spawn.X", 0.0);
		configDefault("Spawn.Y", 0.0);
		configDefault("Spawn.Z", 0.0);
		configDefault("Spawn.Yaw", 0L);
		configDefault("Spawn.Pitch", 0L);
	}

	public void criarConfigs() { // Método para criar a config.
		File messagesFile = new File(getDataFolder(), "messages.yml"); //Gerando e encotrando o arquivo da config.
		// The bundled messages.yml is copied only when absent, so edits made on the server are
		// never overwritten.
		if (!messagesFile.exists()) { // Se o arquivo não existir. Executar.
			try {
				saveResource("messages.yml", false); // Salvar o arquivo.
			} catch (Exception e) {
			}
		}
		// Messages are read once here, at startup. Later edits to the file take effect only after
		// the plugin loads again.
		messages = YamlConfiguration.loadConfiguration(messagesFile); //Arquivo ser passado para o messages.
	}

	/**
	 * Writes the value only when the path is missing, so saved spawn coordinates survive restarts.
	 * The default is registered either way.
	 */
	public void configDefault(String path, Object value) { //Método para criar as includes. Path = Caminho na config. Value = Valor que é adicionado na config.
		if (!getConfig().contains(path)) { // Se a config não conter o path. Executar.
			getConfig().set(path, value); //Criar o path.
		}
		getConfig().addDefault(path, value); //Adcionar na config.

	}

	@EventHandler
	public void TeleportCancel(PlayerMoveEvent e) { //Método para cancelar o teleporte do player.
		if (e.getPlayer() instanceof Player) { //Se o player for um player.
			if (teleport.contains(e.getPlayer())) { //Se a lista de players para teleportar conter o player.
				// Compares block coordinates, not exact positions: moving from X 10.2 to 10.9
				// stays in block 10 and keeps the teleport, while 11.1 cancels it. Turning the
				// head or jumping in place never cancels.
				if (e.getFrom().getBlockX() != e.getTo().getBlockX() || e.getFrom().getBlockZ() != e.getTo().getBlockZ()) { //Ao mudar a posição do bloco do seu X ou Z.
					e.getPlayer().sendMessage(logo
							+ messages.getString("Messages.Teleports.Teleport-Cancel").replace("&", "§")); //Enviar a mensagem pro player avisando que ele cancelou a tarefa.
					teleport.remove(e.getPlayer()); //Remover a pessoa da lista.
				}

			}
		}

	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { //Método para registrar os comandos do Plugin.
		// Console and command blocks are rejected before the cast to Player below.
		if (!(sender instanceof Player)) { // O console nao usa os comandos.
			return false;
		}
		Player p = (Player) sender;
		// Each command is gated by label and permission together. Without the permission the
		// branch is skipped and the method ends at the final return false.
		if (label.equalsIgnoreCase("addprot") && (p.hasPermission("nsp.addprot"))) { //Se o player digitou um comando, executar.
			if (args.length == 0) { //se o player usou o comando breu (nenhum argumento)
				if (Utils.semPvp.contains(p.getName())) { //Se o player já esta na lista de proteção.
					p.sendMessage(logo + messages.getString("Messages.Protections.AddProt.If-Exist").replace("&", "§")); //Enviar mensagem de aviso.
				} else {
					Utils.semPvp.add(sender.getName()); // Se não esta, adicionar.
					sender.sendMessage(logo
							+ messages.getString("Messages.Protections.AddProt.Add-Sucess").replace("&", "§")); //Enviar mensagem de sucesso.

				}
			}
			// Two or more arguments match neither branch and get no reply.
			if (args.length == 1) { //Se o comando foi digitado com argumento (/addprot (target))
				Player p2 = p.getServer().getPlayer(args[0]); //Instanciar e criar o player (p2) que recebar os dados da pessoa digitada (target).
				if (p2 == null) { //Se o target for nulo
					p.sendMessage(offline); //Enviar mensagem de offline para o sender.
				} else if (Utils.semPvp.contains(p2.getName())) { //Se a lista conter o target.
					p.sendMessage(logo
							+ messages.getString("Messages.Protections.Others.If-Exist-Prot").replace("&", "§")); //Enviar mensagem de aviso para o sender.
				} else { // Se não conter. Executar.
					Utils.semPvp.add(p2.getName()); //Adicionar na lista.
					p2.sendMessage(logo
							+ messages.getString("Messages.Protections.Others.Target.Sucess").replace("&", "§")
									.replace("[nick]", p.getName())); //Receber mensagem do sender que deu proteção.
					p.sendMessage(logo
							+ messages.getString("Messages.Protections.Others.Sender.Sucess").replace("&", "§")); //Sender recebendo mensagem sobre a proteção dada.
				}
			}

		}
		if (label.equalsIgnoreCase("spawn") && (sender.hasPermission("nsp.spawn"))) { //Comando Spawn.
			teleport.add(p); // Adicionar player na lista para depois teleportar.
			p.sendMessage(logo + messages.getString("Messages.Teleports.Teleporting").replace("&", "§")); // Enviar mensagem avisando que o teleporte começou.
			// 60 ticks at 20 ticks per second is 3 seconds. The task checks the list again, since
			// moving to another block may have removed the player during the wait.
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() { //Criar Task para ser executada 3 seg depois.
				@Override
				public void run() {
					if (teleport.contains(p)) { //Se a lsita conter o player que usou o comando
						// Arriving at spawn through the command also grants protection.
						Utils.semPvp.add(p.getName()); // Adicionar ele na lista de pessoas protegidas.
						p.teleport(new Location(Bukkit.getWorld(getConfig().getString("Spawn.World")), // Enviar ele para o spawn.
								getConfig().getDouble("Spawn.X"), getConfig().getDouble("Spawn.Y"),
								getConfig().getDouble("Spawn.Z"), getConfig().getLong("Spawn.Yaw"),
								getConfig().getLong("Spawn.Pitch")));
						teleport.remove(p); //Remover player da lista de teleporte.
						p.sendMessage(logo + messages.getString("Messages.Teleports.Teleport-Sucess").replace("&", "§")); //Enviar mensagem confirmando o Teleporte.
					}

				}
			}, 60L); //3 segundos de delay.
			return true;
		}
		if (label.equalsIgnoreCase("pcheck") && p.hasPermission("nsp.check")) { //Se o player digitou pcheck
			// The usage hint needs the extra nsp.check.outros permission. With two or more
			// arguments nothing else is sent.
			if (args.length > 1 && p.hasPermission("nsp.check.outros")) { //Se ele usou o comando com argumentos diferentes
				p.sendMessage(logo + "§7Use: §b/pcheck <nick>");
			}
			if (args.length == 0) { // Se usou o comando sem argumentos
				if (Utils.semPvp.contains(p.getName())) { //Se a lista conter o senderd
					p.sendMessage(logo + messages.getString("Messages.Status.Positive-Status").replace("&", "§")); //Enviar status positivo.
				} else { // Se nao conter
					p.sendMessage(logo + messages.getString("Messages.Status.Negative-Status").replace("&", "§")); //Enviar status Negativo.
				}
			}
			if (args.length == 1) { //Se usou o comando com argumento ( /pcheck <target>)
				Player alvo = p.getServer().getPlayer(args[0]); //Instanciando e Criando player (alvo)
				if (alvo == null) { //Se o alvo for nulo
					
					p.sendMessage(offline); //Enviar mensagem de offline para o sender ( O player encontra Offline ou nao existe)
				} else if (Utils.semPvp.contains(alvo.getName())) { //Se o alvo conter na lista
					p.sendMessage(logo + messages.getString("Messages.Status.Others.Green-Status").replace("&", "§")
							.replace("[target]", alvo.getName())); //Enviar mensagem de confirmação que o target ta com proteção.
				} else if (!Utils.semPvp.contains(alvo.getName())) { // Se não conter.
					p.sendMessage(logo + messages.getString("Messages.Status.Others.Red-Status").replace("&", "§")
							.replace("[target]", alvo.getName())); //Enviar mensagem sobre o status sem proteção.
				}
			}

		}
		if (label.equalsIgnoreCase("tirarprot") && p.hasPermission("nsp.tirarprot")) { // Se o player usar o comando.
			// Removes without checking membership, so the confirmation is sent even to a player
			// who had no protection.
			if (args.length == 0) { // se usar sem argumentos;
				Utils.semPvp.remove(p.getName()); //remover da lista.
				p.sendMessage(logo + messages.getString("Messages.Stop-Your-Protection").replace("&", "§")); //Enviar uma mensagem informando sobre a remoção.

			}
			if (args.length == 1) { // Se usar com um argumento
				Player alvo = p.getServer().getPlayer(args[0]); //Instanciando e Criando Player (alvo).
				if (alvo == null) { // Se o Player alvo for nullo.
					p.sendMessage(offline); //Enviar mensagem de offline para o sender ( O player encontra Offline ou nao existe)

				} else if (!Utils.semPvp.contains(alvo.getName())) { //Se o target não contem na lista.
					p.sendMessage(logo + messages.getString("Messages.No-Protection-Comand").replace("&", "§")); //Avisar o sender que o target não tem proteção.
				} else { // Se não.
					Utils.semPvp.remove(alvo.getName()); //Remover da lista.
					p.sendMessage(logo + messages.getString("Messages.Sender-Wrong-Protection").replace("&", "§")
							.replace("[nick]", p.getName())); //Enviar uma mensagem de aviso para o sender.
					alvo.sendMessage(logo + messages.getString("Messages.Wrong-Protection").replace("&", "§")
							.replace("[target]", p.getName())); //Enviar uma mensagem de aviso para o target informando que sua proteção foi retirada.

				}
			}

		}
		if (label.equalsIgnoreCase("setspawn") && (sender.hasPermission("nsp.setspawn"))) { //Comando de setar o spawn.
			if (args.length > 0) { //Se usar o comando com argumentos
				p.sendMessage(logo + "§7Use §b/setspawn"); // Enviar mensagem para sender sobre a função do comando.
			}
			if (args.length == 0) { //Se usar o comando sem argumentos.
				// Stores the sender's current location. saveConfig writes it to disk so join and
				// /spawn use it after a restart.
				getConfig().set("Spawn.World", p.getLocation().getWorld().getName()); //Setar o mundo na config.
				getConfig().set("Spawn.X", p.getLocation().getX()); //Setar o X na config.
				getConfig().set("Spawn.Y", p.getLocation().getY()); //Setar o Y na config.
				getConfig().set("Spawn.Z", p.getLocation().getZ()); //Setar o Z na config.
				getConfig().set("Spawn.Yaw", p.getLocation().getYaw()); //Setar o Yaw na config.
				getConfig().set("Spawn.Pitch", p.getLocation().getPitch()); //Setar o pitch na config.
				saveConfig(); //salvar a config.
				p.sendMessage(logo + "§7O spawn foi setado em: §7X:§b " + p.getLocation().getX() + "§7 , Y: §b"
						+ p.getLocation().getY() + "§7 , Z:§b " + p.getLocation().getZ() + "§7 , Yaw: §b"
						+ p.getLocation().getYaw() + "§7 , Pitch: §b" + p.getLocation().getPitch() + "§7 !"); //Enviar mensagem para sender informando do novo spawn.

			}

		}
		return false;
	}
	@EventHandler
	public void entrarComProt(PlayerJoinEvent e) { // Método para fazer o player receber proteção ao entrar.
		// Every join grants protection and moves the player to the stored spawn, whatever state
		// they had before leaving.
		Utils.semPvp.add(e.getPlayer().getName()); //Adicionar o player na lista de proteção.
		e.getPlayer().teleport(new Location(Bukkit.getWorld(getConfig().getString("Spawn.World")), getConfig().getDouble("Spawn.X"), //Teleportar o player para o spawn.
				getConfig().getDouble("Spawn.Y"), getConfig().getDouble("Spawn.Z"), getConfig().getLong("Spawn.Yaw"),
				getConfig().getLong("Spawn.Pitch")));
		e.getPlayer().sendMessage(logo + messages.getString("Messages.Join").replace("&", "§")); //Enviar mensagem de boas vindas.
	}

}
