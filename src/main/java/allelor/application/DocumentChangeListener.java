/*
 * Calls reset on the owning Controller whenever a text is inserted, removed or restyled in any
 * document it listens to.
 */
package allelor.application;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import allelor.model.Controller;

public class DocumentChangeListener
    implements DocumentListener {
  Controller owner;

  public DocumentChangeListener(Controller owner) {
    this.owner = owner;
  }

  public void insertUpdate(DocumentEvent e) {
    owner.reset();
  }

  public void removeUpdate(DocumentEvent e) {
    owner.reset();
  }

  public void changedUpdate(DocumentEvent e) {
    owner.reset();
  }
}
