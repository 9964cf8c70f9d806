package app.client.dialogs;

import app.ui.shell.MainFrame;

import javax.swing.JOptionPane;

/**
 * Message boxes over the main window.
 */
public class Dialogs {

    public static void showMessage(String message, String title) {
        JOptionPane.showMessageDialog(MainFrame.instance, message, title, JOptionPane.INFORMATION_MESSAGE);
    }
}
