/*
 * Adapts a Runnable into a java.util.TimerTask so that a Timer can run it.
 */
import java.util.TimerTask;

class TaskSwitch extends TimerTask
{
    Runnable runner;
    long lastPhase = -1;

    public TaskSwitch( Runnable runner )
    {
        this.runner = runner;
    }

    public final synchronized void run()
    {
        runner.run();
    }
}
