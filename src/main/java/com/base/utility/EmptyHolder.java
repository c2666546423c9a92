/*
 * Package-private class with no fields or methods.
 */
package com.base.utility;

class EmptyHolder {
}
