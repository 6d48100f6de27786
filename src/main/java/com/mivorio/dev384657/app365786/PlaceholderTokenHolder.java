/*
 * Holds one shared PlaceholderToken, created when this class is first initialized.
 */
package com.mivorio.dev384657.app365786;

final class PlaceholderTokenHolder {
	public static final PlaceholderToken instance = new PlaceholderToken();
}
