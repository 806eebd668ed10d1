// Stand-in for the server API: the tasks and the tick clock; tasks run only when the host advances ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long tick;

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		add(task, delay, 0);
	}

	/** The first run comes delay ticks from now, but never before the next tick; then every period ticks. */
	void add(Runnable task, long delay, long period) {
		tasks.add(new Task(task, tick + Math.max(delay, 1), period));
	}

	/** Advances the clock, running each task that is due, in the order they were added. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			tick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (task.next == tick) {
					if (task.period > 0) {
						task.next += task.period;
					} else {
						tasks.remove(task);
					}
					task.runnable.run();
				}
			}
		}
	}

	private static class Task {
		final Runnable runnable;
		long next;
		final long period;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}
