/*
 * Declares an empty package-private class that has no members.
 */
package com.talnetro.hrs100.adapter;

class EmptyPlaceholder {
}
