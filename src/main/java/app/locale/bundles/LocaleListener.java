/*
 * Callback contract with one no-argument method, so implementers get no details and must read any
 * changed state themselves.
 */
package app.locale.bundles;

public interface LocaleListener {

	public void notifyChanged();
}
