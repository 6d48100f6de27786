/*
 * Adds no members beyond those inherited from ClassNamesProvider.
 */
package com.mivorio.dev384657.app365786;

public interface RefreshableView extends ClassNamesProvider {

}
