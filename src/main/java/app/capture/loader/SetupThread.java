package app.capture.loader;

final class SetupThread extends Thread {

  @Override
  public void run() {
    Initializer.start();
  }
}
