// Stand-in for the server API: a plugin.yml command as handed to onCommand.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
