// Stand-in do Entity do Bukkit: algo do mundo que pode bater e levar dano.
package org.bukkit.entity;

public interface Entity {
}
