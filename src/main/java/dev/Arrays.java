package dev;

import java.util.ArrayList;

import org.bukkit.entity.Player;

/**
 * Static lists shared by every listener; a leaving player must be removed from each one.
 */
public class Arrays {
 
   static ArrayList<Player> inlobby = new ArrayList<Player>();// Lobby
   static ArrayList<Player> intimelobby = new ArrayList<Player>();// Lobby Ingame Time 
   static ArrayList<Player> ingame = new ArrayList<Player>();// Playing the Game Team
   static ArrayList<Player> TeamRed = new ArrayList<Player>();// Playing the Game Team
   static ArrayList<Player> Teamgreen = new ArrayList<Player>();// Playing the Game Team
}
