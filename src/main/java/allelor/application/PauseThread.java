/*
 * Runs a single togglePause call on its own thread at priority 3.
 */
package allelor.application;

public class PauseThread extends Thread {
  PauseController controller;

  PauseThread(PauseController controller) {
    this.controller = controller;
    this.setPriority(3);
  }

  public void run() {
    controller.togglePause();
  }
}
