/*
 * Empty marker type; only code in this package can create one.
 */
package com.mivorio.dev384657.app365786;

public final class PlaceholderToken { 
	PlaceholderToken() {
		super();
		return;
	}
}
