/*
 * Shows a short text in a borderless window centered on screen until a Swing timer fires or the
 * label is clicked. All calls to show reuse one shared instance, so a new message replaces the
 * current text in the same window.
 */
package app.toast;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.Timer;

public class Toast {
  
  private static Toast instance = new Toast();
  
  static public int stacking = 0;
  
  private JLabel label = new JLabel();
  private JWindow window;
  private Timer timer;
  
  private Toast() {
    this.label.setBorder(BorderFactory.createEtchedBorder());
    this.label.addMouseListener(new ClickDismisser(this));
    this.window = new JWindow();
    this.window.getContentPane().add(this.label);
    this.timer = new Timer(1000, new HideTimerListener(this)); // delay is replaced on each show
  }
  
  private void hide() {
    this.timer.stop();
    this.window.setVisible(false);
  }
  
  private void showText(final String text, final int duration) {
    // Both delays are milliseconds; the timer would repeat, but hide stops it at the first firing.
    this.timer.setInitialDelay(duration);
    this.timer.setDelay(duration);
    
    this.label.setText(text);
    this.window.pack();
    this.window.setLocationRelativeTo(null); // centered on screen
    this.window.setVisible(true);
    // With stacking at zero, a running timer is stopped so start begins a fresh countdown for the
    // new text; otherwise start leaves a running timer on its current countdown.
    if ((this.timer.isRunning()) && (Toast.stacking == 0)) {
      this.timer.stop();
    }
    this.timer.start();
  }
  
  public static void show(final String text, final int duration) {
    Toast.instance.showText(text, duration);
  }
 
  static void dismiss(final Toast toast) {
    toast.hide();
  }
  
}
