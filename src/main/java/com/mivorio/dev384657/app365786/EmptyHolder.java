/*
 * Declares an empty final class with no fields or methods.
 */
package com.mivorio.dev384657.app365786;

public final class EmptyHolder {
}
