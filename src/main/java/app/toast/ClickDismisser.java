/*
 * Mouse listener that dismisses its toast, hiding the window and stopping its timer, when the
 * label is clicked.
 */
package app.toast;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickDismisser extends MouseAdapter {
  
  private final Toast toast;
  
  ClickDismisser(final Toast toast) {
    this.toast = toast;
  }
  
  @Override
  public void mouseClicked(final MouseEvent event) {
    Toast.dismiss(this.toast);
  }
  
}
