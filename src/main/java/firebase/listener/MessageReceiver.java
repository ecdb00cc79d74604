/*
 * Lets callers register a callback paired with an Executor, and receives messages through
 * onMessage.
 */
package firebase.listener;

import com.google.firebase.messaging.t_2;

import java.util.concurrent.Executor;

public interface MessageReceiver {

    public void addListener(Executor executor, ListenerCallback callback);

    public void onMessage(t_2 message);
}
