/*
 * Timer listener that dismisses its toast when the timer fires, so each message disappears after
 * its duration.
 */
package app.toast;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideTimerListener implements ActionListener {
  
  private final Toast toast;
  
  HideTimerListener(final Toast toast) {
    this.toast = toast;
  }
  
  @Override
  public void actionPerformed(final ActionEvent event) {
    Toast.dismiss(this.toast);
  }
  
}
