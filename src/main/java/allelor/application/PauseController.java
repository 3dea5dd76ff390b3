/*
 * Keeps the start, pause and stop buttons in step with a SignalGate. togglePause flips the gate
 * and swaps the pause button's label between the bundle's pause and continue texts; stop and
 * resetButtons clear a set gate and return the buttons to the idle state, and stop also marks the
 * Controller inactive. All three methods synchronize on the controller, so they never interleave.
 */
package allelor.application;

import java.util.ResourceBundle;

import javax.swing.JButton;

import allelor.model.Controller;

public class PauseController {
  Controller parentWindow;
  protected ResourceBundle bundle;
  SignalGate gate;
  JButton startButton;
  JButton pauseButton;
  JButton stopButton;

  public PauseController(Controller parentWindow, ResourceBundle bundle,
                         SignalGate gate, JButton startButton,
                         JButton pauseButton, JButton stopButton) {
    this.parentWindow = parentWindow;
    this.bundle = bundle;
    this.gate = gate;
    this.startButton = startButton;
    this.pauseButton = pauseButton;
    this.stopButton = stopButton;
  }

  /**
   * The label doubles as the state: if it matches neither bundle text, the gate still flips but
   * the label stays as it was.
   */
  synchronized void togglePause() {
    pauseButton.setEnabled(false);
    String text = pauseButton.getText();
    // The gate flips before the label changes, so "continue" is shown only after signaled has been
    // set.
    gate.signal();
    if (text.equals(bundle.getString("pauseButtonText"))) {
      pauseButton.setText(bundle.getString("continueButtonText"));
    } else if (text.equals(bundle.getString("continueButtonText"))) {
      pauseButton.setText(bundle.getString("pauseButtonText"));
    }
    startButton.setEnabled(false);
    stopButton.setEnabled(true);
    pauseButton.setEnabled(true);
    pauseButton.requestFocusInWindow();
  }

  synchronized void stop() {
    parentWindow.setActive(false);
    //if the current thread was paused, we must signal it to continue so
    // that it can finish.
    if (gate.signaled) {
      gate.signal();
    }
    pauseButton.setText(bundle.getString("pauseButtonText"));
    pauseButton.setEnabled(false);
    stopButton.setEnabled(false);
    startButton.setEnabled(true);
  }

  /**
   * Same button reset as stop, but without changing the Controller's active flag.
   */
  synchronized void resetButtons() {
    if (gate.signaled) {
      gate.signal();
    }
    pauseButton.setText(bundle.getString("pauseButtonText"));
    pauseButton.setEnabled(false);
    stopButton.setEnabled(false);
    startButton.setEnabled(true);
  }
}
