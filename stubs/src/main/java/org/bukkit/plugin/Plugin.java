// Stand-in for the server API: a plug-in, as handed to the server with listeners and tasks.
package org.bukkit.plugin;

public abstract class Plugin {
}
