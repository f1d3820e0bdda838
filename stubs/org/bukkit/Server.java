// Stand-in do Server do Bukkit: carrega o plugin pelo plugin.yml e roda um console com jogadores, blocos e ticks.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final List<String> lines = new ArrayList<>(); // tudo que o console mostrou
	private final List<World> worlds = Arrays.asList(new World("world"), new World("world_nether"));
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Player> players = new HashMap<>(); // nome em minusculas -> jogador
	private final JavaPlugin plugin;
	private final Set<String> commands;
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			print(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	@SuppressWarnings("unchecked")
	public Server(File folder) throws ReflectiveOperationException {
		Bukkit.setServer(this);
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		commands = ((Map<String, Object>) description.get("commands")).keySet();
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			server.console(line);
		}
	}

	public void console(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
			case "join":
				Player joined = new Player(this, words[1], new Location(worlds.get(0), 0.5, 64, 0.5, 0, 0));
				players.put(words[1].toLowerCase(), joined);
				pluginManager.callEvent(new PlayerJoinEvent(joined));
				break;
			case "op":
				online(words[1]).op = true;
				break;
			case "move":
				Player mover = online(words[1]);
				Location from = mover.getLocation();
				Location to = new Location(from.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
						words.length > 6 ? Float.parseFloat(words[5]) : from.getYaw(), words.length > 6 ? Float.parseFloat(words[6]) : from.getPitch());
				// Handlers run with the player still at from, and the move always takes effect,
				// since this event cannot be cancelled as Bukkit's can.
				pluginManager.callEvent(new PlayerMoveEvent(mover, from, to));
				mover.location = to;
				break;
			case "block":
				worlds.get(0).getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])).setType(Material.valueOf(words[4]));
				break;
			case "hit":
				EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(online(words[1]), online(words[2]));
				pluginManager.callEvent(hit);
				print(hit.isCancelled() ? "golpe cancelado" : words[2] + " levou o dano");
				break;
			case "respawn":
				pluginManager.callEvent(new PlayerRespawnEvent(online(words[1])));
				break;
			case "wait":
				// Ticks pass only on wait lines, all at once, while Bukkit's scheduler runs about
				// twenty ticks a second in real time.
				scheduler.runTicks(Long.parseLong(words[1]));
				break;
			default:
				if (words.length < 2 || !words[1].startsWith("/")) {
					throw new IllegalArgumentException("linha desconhecida");
				}
				String label = words[1].substring(1);
				if (commands.contains(label.toLowerCase())) {
					plugin.onCommand(words[0].equals("console") ? console : online(words[0]), new Command(), label, Arrays.copyOfRange(words, 2, words.length));
				} else {
					print("comando desconhecido: /" + label);
				}
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			print("linha invalida (" + e.getMessage() + "): " + line);
		}
	}

	private Player online(String name) {
		Player player = getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("nenhum jogador online chamado " + name);
		}
		return player;
	}

	public void print(String line) {
		lines.add(line);
		System.out.println(line);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Only the whole name matches, in any case; Bukkit's getPlayer also accepts a name prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
