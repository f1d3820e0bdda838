// Stand-in do FileConfiguration do Bukkit: valores por caminho com pontos (Spawn.X) e seus defaults.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public class FileConfiguration {
	protected final Map<String, Object> values = new LinkedHashMap<>();
	protected final Map<String, Object> defaults = new LinkedHashMap<>();
	protected boolean copyDefaults;

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	/**
	 * Only set or loaded values count here; Bukkit's contains also returns true when just a
	 * default exists.
	 */
	public boolean contains(String path) {
		return values.containsKey(path);
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		return number(path).doubleValue();
	}

	public long getLong(String path) {
		return number(path).longValue();
	}

	private Number number(String path) { // o valor, ou 0 se nao for numero
		Object value = get(path);
		return value instanceof Number ? (Number) value : 0;
	}

	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}
}
