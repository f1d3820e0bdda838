/*
 * Tests drive the plugin through the console-line Server: each test gets a fresh server on a
 * temporary folder, feeds lines through rodar, and compares, in order, exactly the lines printed
 * meanwhile. Expected player lines are rebuilt by msg from the plugin's messages. Utils.semPvp is
 * static and outlives each server, so tests read it directly to check who is protected.
 */
package mellefen.nsp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NSPTest {
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();
	Server servidor;

	@Before
	public void iniciar() throws Exception { // Servidor novo com Ana (operadora) e Bia, as duas protegidas.
		// Cleared before the new server is built, or names protected in an earlier test would
		// remain.
		Utils.semPvp.clear();
		servidor = new Server(pasta.getRoot());
		rodar("join Ana", "op Ana", "join Bia");
	}

	List<String> rodar(String... linhas) { // Roda as linhas no console e devolve o que ele mostrou.
		int antes = servidor.lines.size();
		for (String linha : linhas) {
			servidor.console(linha);
		}
		// A subList view breaks once lines grows, so the slice is copied.
		return new ArrayList<>(servidor.lines.subList(antes, servidor.lines.size()));
	}

	static String msg(String nome, String chave) { // Linha do jogador com a mensagem do messages.yml.
		// Same form as Player.sendMessage: for Ana and a message "&7Oi" it gives "[Ana] " + logo +
		// "§7Oi".
		return "[" + nome + "] " + princ.logo + princ.messages.getString(chave).replace("&", "§");
	}

	@Test
	public void inicia() {
		assertTrue(servidor.lines.contains("§f[NSP] Inicializado com sucesso!"));
		assertTrue(new File(pasta.getRoot(), "plugins/NSP/messages.yml").exists());
		assertEquals("world", princ.config.getString("Spawn.World"));
		assertEquals(0.0, princ.config.getDouble("Spawn.Y"), 0);
	}

	@Test
	public void entraProtegido() {
		princ.config.set("Spawn.World", "world_nether"); // Entra no mundo do spawn.
		// Joining teleports to the configured spawn, here world_nether at 0.0 0.0 0.0, then greets
		// and protects.
		assertEquals(asList("[Cris] teleported to world_nether 0.0 0.0 0.0 0.0 0.0", msg("Cris", "Messages.Join")), rodar("join Cris"));
		assertTrue(Utils.semPvp.contains("Cris"));
	}

	@Test
	public void addprot() {
		Utils.semPvp.clear();
		// The console line prints nothing; a bare /addprot protects Ana and, repeated, reports she
		// is already protected; "bia" finds Bia ignoring case and messages both; repeating it hits
		// If-Exist-Prot; Zeca is offline.
		assertEquals(asList(msg("Ana", "Messages.Protections.AddProt.Add-Sucess"), msg("Ana", "Messages.Protections.AddProt.If-Exist"),
				msg("Bia", "Messages.Protections.Others.Target.Sucess").replace("[nick]", "Ana"), msg("Ana", "Messages.Protections.Others.Sender.Sucess"),
				msg("Ana", "Messages.Protections.Others.If-Exist-Prot"), "[Ana] " + princ.offline),
				rodar("console /addprot Bia", "Ana /addprot", "Ana /addprot", "Ana /addprot bia", "Ana /addprot Bia", "Ana /addprot Zeca"));
	}

	@Test
	public void spawnDepoisDe3Segundos() {
		rodar("move Ana 5.5 64 5.5", "Ana /tirarprot");
		// The move stays in block 5,64,5, so it does not cancel; nothing happens by tick 59, and
		// tick 60 teleports and re-protects.
		assertEquals(asList(msg("Ana", "Messages.Teleports.Teleporting")), rodar("Ana /spawn", "move Ana 5.9 64 5.1", "wait 59"));
		assertFalse(Utils.semPvp.contains("Ana"));
		assertEquals(asList("[Ana] teleported to world 0.0 0.0 0.0 0.0 0.0", msg("Ana", "Messages.Teleports.Teleport-Sucess")), rodar("wait 1"));
		assertTrue(Utils.semPvp.contains("Ana"));
		// Moving to block 1,0,0 cancels, so the 60 ticks bring no teleport.
		assertEquals(asList(msg("Ana", "Messages.Teleports.Teleporting"), msg("Ana", "Messages.Teleports.Teleport-Cancel")),
				rodar("Ana /spawn", "move Ana 1.5 0 0.5", "wait 60"));
	}

	@Test
	public void pcheck() {
		// Bare /pcheck reports Ana, "bia" matches ignoring case, Zeca is offline, and two
		// arguments print usage.
		assertEquals(asList(msg("Ana", "Messages.Status.Positive-Status"), msg("Ana", "Messages.Status.Others.Green-Status").replace("[target]", "Bia"),
				"[Ana] " + princ.offline, "[Ana] " + princ.logo + "§7Use: §b/pcheck <nick>"),
				rodar("Ana /pcheck", "Ana /pcheck bia", "Ana /pcheck Zeca", "Ana /pcheck Bia Cris"));
		Utils.semPvp.clear();
		assertEquals(asList(msg("Ana", "Messages.Status.Negative-Status"), msg("Ana", "Messages.Status.Others.Red-Status").replace("[target]", "Bia")),
				rodar("Ana /pcheck", "Ana /pcheck Bia"));
	}

	@Test
	public void tirarprot() {
		// The second call finds Bia already unprotected; the bare call drops Ana's own protection,
		// emptying the set.
		assertEquals(asList(msg("Ana", "Messages.Sender-Wrong-Protection").replace("[nick]", "Ana"), msg("Bia", "Messages.Wrong-Protection").replace("[target]", "Ana"),
				msg("Ana", "Messages.No-Protection-Comand"), "[Ana] " + princ.offline, msg("Ana", "Messages.Stop-Your-Protection")),
				rodar("Ana /tirarprot Bia", "Ana /tirarprot Bia", "Ana /tirarprot Zeca", "Ana /tirarprot"));
		assertTrue(Utils.semPvp.isEmpty());
	}

	@Test
	public void setspawn() throws Exception {
		assertEquals(asList("[Ana] " + princ.logo + "§7Use §b/setspawn"), rodar("move Ana 10.5 70 -3.5 90 10", "Ana /setspawn aqui"));
		rodar("Ana /setspawn");
		servidor = new Server(pasta.getRoot()); // O spawn salvo vale depois de reiniciar.
		assertEquals("[Cris] teleported to world 10.5 70.0 -3.5 90.0 10.0", rodar("join Cris").get(0));
	}

	@Test
	public void lapisTiraProtecao() {
		rodar("Ana /spawn", "wait 60", "block 3 63 0 LAPIS_BLOCK");
		// Ana was teleported to 0,0,0; moving to 3.5 64 0.5 puts block 3 63 0, the lapis, right
		// below her, which ends her protection.
		assertEquals(asList(msg("Ana", "Messages.Lose-Spawn-Protection"), "[Ana] effect MOBSPAWNER_FLAMES", "[Ana] sound ENDERDRAGON_WINGS",
				msg("Ana", "Messages.Status.Negative-Status")), rodar("move Ana 3.5 64 0.5", "Ana /pcheck"));
		// Stepping on it again while already unprotected prints nothing.
		assertEquals(asList(), rodar("move Ana 3.2 64 0.2"));
	}

	@Test
	public void golpeEmProtegidoCancelado() {
		assertEquals(asList(msg("Bia", "Messages.Player-Hit-If-Spawn-Protection"), "golpe cancelado"), rodar("hit Bia Ana"));
		rodar("Ana /tirarprot");
		// Bia, the attacker, is still protected, yet the hit lands: only the target's protection
		// cancels it.
		assertEquals(asList("Ana levou o dano"), rodar("hit Bia Ana"));
	}

	@Test
	public void respawnProtege() {
		Utils.semPvp.clear();
		assertEquals(asList(msg("Ana", "Messages.Player-Respawn-If-Protection")), rodar("respawn Ana"));
		assertTrue(Utils.semPvp.contains("Ana"));
	}

	@Test
	public void semOpComandosNaoFazemNada() {
		// Without op, Bia's commands print nothing and leave her protected, even after 60 ticks.
		assertEquals(asList(), rodar("Bia /addprot Ana", "Bia /spawn", "Bia /pcheck", "Bia /tirarprot", "Bia /setspawn", "wait 60"));
		assertTrue(Utils.semPvp.contains("Bia"));
	}
}
