/*
 * Holds a no-op onReturnedString callback that takes a URL string and ignores it.
 */
package jp.ixmevo.android.trampoline.basecode;

class ResultHandler {
	public void onReturnedString(final String url){}
}
