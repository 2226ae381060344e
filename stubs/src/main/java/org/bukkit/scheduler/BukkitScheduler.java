// Stand-in of the server's scheduler: ticks pass only when the console says so.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long tick;

    private static class Task {
        final Runnable runnable;
        final long period;
        long due;

        Task(Runnable runnable, long due, long period) {
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }
    }

    /** Runs the task delay ticks from now, then every period ticks while period is above 0. */
    public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(task, tick + delay, period));
    }

    /** Lets that many ticks pass, running each task as it falls due; a task's failure is printed. */
    public void tick(long ticks) {
        for (long end = tick + ticks; tick < end; ) {
            tick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.due <= tick) {
                    if (task.period > 0) {
                        task.due += task.period;
                    } else {
                        tasks.remove(task);
                    }
                    try {
                        task.runnable.run();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
