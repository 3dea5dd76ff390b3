/*
 * signal toggles a flag; await blocks while the flag is set, and clearing it wakes one waiter.
 */
package allelor.application;

public class SignalGate {
  boolean signaled = false;

  synchronized void await() throws InterruptedException {
    if (signaled) {
      wait();
    }
  }

  synchronized void signal() {
    if (signaled) {
      signaled = false;
      notify();
    }
    else {
      signaled = true;
    }
  }
}
