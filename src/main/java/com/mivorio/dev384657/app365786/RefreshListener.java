/*
 * Declares an interface with no methods.
 */
package com.mivorio.dev384657.app365786;

public interface RefreshListener {

}
