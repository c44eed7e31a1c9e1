// Starts the stand-in server (StandInServer) before a test run and stops it after; surefire's
// "listener" property names this class.
package stubserver;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

public class ServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        StandInServer.start();
    }

    @Override
    public void testRunFinished(Result result) {
        StandInServer.stop();
    }
}
