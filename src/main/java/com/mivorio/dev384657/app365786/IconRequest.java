/*
 * One queued icon lookup: the array position and the callback to notify.
 */
package com.mivorio.dev384657.app365786;

final class IconRequest {
	public int position;
	public IconCallback callback;
	final IconLoadController owner;
	
	IconRequest(final IconLoadController owner) {
		super();
		this.owner = owner;
		return;
	}
}
